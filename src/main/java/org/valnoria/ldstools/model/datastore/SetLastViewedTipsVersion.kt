/*
 * Overwrites the last viewed tips version with the given string, stored exactly as passed.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setLastViewedTipsVersion(version: String) {
    set(AppPreferenceDataSource.Key.LAST_VIEWED_TIPS_VERSION, version)
}
