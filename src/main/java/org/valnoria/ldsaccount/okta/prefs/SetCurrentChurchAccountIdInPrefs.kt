/*
 * Stores the given id as the current account id in the caller's mutable preferences, without
 * checking it against the stored account list.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun OauthPrefsImpl.setCurrentChurchAccountIdInPrefs(
    preferences: MutablePreferences,
    churchAccountId: String,
) {
    preferences[authManagerKeys.currentChurchAccountId] = churchAccountId
}
