/*
 * Parses an exact, case-sensitive enum name into EmailType, returning null when no constant
 * matches.
 */
@file:JvmName("EmailTypeKt")

package org.valnoria.ldstools.core.data.email

fun String.toEmailType(): EmailType? {
    return try {
        EmailType.valueOf(this)
    } catch (e: Exception) {
        null
    }
}
