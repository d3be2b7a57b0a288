/*
 * Provides preference helpers: one turns null, empty or whitespace-only strings into null, and one
 * logs every stored key and value at info level.
 */
@file:JvmName("OauthPrefsKt")

package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import co.touchlab.kermit.Logger

internal fun String?.nullIfBlank() = if (this.isNullOrBlank()) null else this

fun showAllPrefKeyValues(data: Preferences) {
    data.asMap().forEach {
        val key = it.key
        val value = it.value
        Logger.i { "$key -> $value" }
    }
}
