/*
 * Text helpers that strip accents, by splitting characters into base letters and combining marks,
 * and that turn newlines into spaces.
 */
package org.valnoria.ldstools.core.common.ext

import java.text.Normalizer

fun String.stripAccents(): String {
    val tempString = Normalizer.normalize(this, Normalizer.Form.NFD)
    return tempString.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}

fun String?.toSingleLine(): String? {
    return this?.replace('\n', ' ')
}
