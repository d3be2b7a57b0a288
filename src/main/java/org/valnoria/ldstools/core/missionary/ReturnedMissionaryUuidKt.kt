/*
 * Wraps any string as a ReturnedMissionaryUuid unchanged, with no format check.
 */
@file:JvmName("ReturnedMissionaryUuidKt")

package org.valnoria.ldstools.core.missionary

fun String.asReturnedMissionaryUuid(): ReturnedMissionaryUuid {
    return ReturnedMissionaryUuid(this)
}
