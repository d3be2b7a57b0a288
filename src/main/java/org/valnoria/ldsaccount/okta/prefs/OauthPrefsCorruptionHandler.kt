/*
 * Logs unreadable preferences storage as an error and replaces it with empty preferences, so every
 * earlier stored value is lost.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import co.touchlab.kermit.Logger

private val OauthPrefsCorruptionHandler: (CorruptionException) -> Preferences = {
    Logger.e(it) { "OAuthPrefs Corrupted" }
    emptyPreferences()
}
