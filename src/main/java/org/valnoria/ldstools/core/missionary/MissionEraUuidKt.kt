/*
 * Wraps any string as a MissionEraUuid unchanged, with no format check.
 */
@file:JvmName("MissionEraUuidKt")

package org.valnoria.ldstools.core.missionary

fun String.asMissionEraUuid(): MissionEraUuid {
    return MissionEraUuid(this)
}
