/*
 * Reads both views from the application's current resource configuration.
 */
package org.valnoria.ldstools.core.common.context

import android.app.Application
import java.util.Locale

class LocaleProviderImpl(private val application: Application) : LocaleProvider {
    override fun getLocaleList(): ArrayList<Locale> {
        val systemLocaleList = application.resources.configuration.locales
        val localeCount = systemLocaleList.size()
        // Presized to the locale count, so the copy loop never grows it.
        val localeList = ArrayList<Locale>(localeCount)
        repeat(localeCount) {
            localeList.add(systemLocaleList[it])
        }
        return localeList
    }

    /**
     * Joins the tags with commas in preference order, e.g. "en-US,fr-FR".
     */
    override fun getLocales(): String =
        application.resources.configuration.locales.toLanguageTags()
}
