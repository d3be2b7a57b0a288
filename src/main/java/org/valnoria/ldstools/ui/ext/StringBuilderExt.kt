/*
 * StringBuilder helpers that skip null or blank values, so parts can be joined without checking
 * each one first.
 */
@file:JvmName("StringBuilderExt")

package org.valnoria.ldstools.ui.ext

inline fun StringBuilder.appendWithPrefix(
    prefix: String,
    value: String?
): StringBuilder {
    if (value.isNullOrBlank()) return this

    // The prefix is only written when something came before, so appending "a" and then "b" with ",
    // " gives "a, b" with no leading separator.
    if (length > 0) {
        append(prefix)
        append(value)
    } else {
        append(value)
    }

    return this
}

inline fun StringBuilder.appendIfNotEmpty(value: String?): StringBuilder {
    if (value.isNullOrBlank()) return this

    append(value)

    return this
}

inline fun String.nullIfBlank() = takeIf { it.isNotBlank() }
