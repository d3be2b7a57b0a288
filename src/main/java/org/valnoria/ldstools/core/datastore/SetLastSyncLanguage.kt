/*
 * Saves or clears the two parts of the last sync language separately. A null argument removes both
 * keys, and a null field removes only its own key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

fun MutablePreferences.setLastSyncLanguage(language: SyncPreferenceDataSource.LastSyncLanguage?) {
    if (language?.contentLocale != null) {
        set(SyncPreferenceDataSource.Key.LAST_SYNC_LOCALE, language.contentLocale)
    } else {
        remove(SyncPreferenceDataSource.Key.LAST_SYNC_LOCALE)
    }
    // The device language list is kept as a JSON array string, so listOf("en", "fr") is stored as
    // ["en","fr"].
    if (language?.deviceLanguageList != null) {
        set(
            SyncPreferenceDataSource.Key.LAST_SYNC_DEVICE_LANGUAGE_LIST,
            Json.encodeToString(ListSerializer(String.serializer()), language.deviceLanguageList)
        )
    } else {
        remove(SyncPreferenceDataSource.Key.LAST_SYNC_DEVICE_LANGUAGE_LIST)
    }
}
