/*
 * Regexes for a hyphenated 3-4-4 alphanumeric pattern and for any non-alphanumeric character.
 */
package org.valnoria.ldstools.util

internal object MrnUtil {
    val MRN_REGEX = "[a-zA-Z0-9]{3}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}".toRegex()
    val NON_MRN_CHARACTERS = "[^a-zA-Z0-9]".toRegex()
}
