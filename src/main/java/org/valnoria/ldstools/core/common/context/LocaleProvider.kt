/*
 * Declares access to the configured locales, as a list and as one tag string.
 */
package org.valnoria.ldstools.core.common.context

import java.util.Locale

interface LocaleProvider {
    fun getLocaleList(): ArrayList<Locale>

    fun getLocales(): String
}
