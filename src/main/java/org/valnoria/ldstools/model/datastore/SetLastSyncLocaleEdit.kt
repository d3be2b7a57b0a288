/*
 * Stores only the language code of the sync locale, so country and variant are not kept.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.util.Locale

internal suspend fun setLastSyncLocaleEdit(preferences: MutablePreferences, locale: Locale) {
    preferences.set(SyncPreferenceDataSource.Key.LAST_SYNC_LOCALE, locale.language)
}
