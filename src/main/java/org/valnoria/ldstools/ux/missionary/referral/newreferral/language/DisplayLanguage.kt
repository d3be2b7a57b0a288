/*
 * Models the rows of a language list, where each row exposes headerText for grouping.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.language

import java.util.Locale
import org.valnoria.languages.LDSLanguage

sealed class DisplayLanguage(val headerText: String) {
    data class Header(val value: String) : DisplayLanguage(value)
    /**
     * The header is the name's first letter in upper case under the default locale, so "spanish"
     * gives "S" and an empty name gives an empty header.
     */
    data class Language(val value: LDSLanguage, val name: String) : DisplayLanguage((name.firstOrNull()?.toString() ?: "").uppercase(Locale.getDefault()))
}
