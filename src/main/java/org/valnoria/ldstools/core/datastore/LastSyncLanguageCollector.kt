/*
 * Turns each stored Preferences snapshot into a LastSyncLanguage and passes it straight to the
 * downstream collector, once per upstream emission.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.LastSyncLanguage

internal class LastSyncLanguageCollector(
  private val collector: FlowCollector<LastSyncLanguage>,
  private val source: SyncPreferenceDataSource
) : FlowCollector<Preferences> {
  public override suspend fun emit(value: Preferences) {
    val locale = value[Key.LAST_SYNC_LOCALE]
    // The list is stored as a JSON string array, e.g. ["en","fr"] decodes to listOf("en", "fr");
    // an absent key gives an empty list, while malformed JSON throws out of emit.
    val deviceLanguageList = value[Key.LAST_SYNC_DEVICE_LANGUAGE_LIST]
      ?.let { Json.decodeFromString(ListSerializer(String.serializer()), it) }
      ?: emptyList()
    val lastSyncLanguage = LastSyncLanguage(locale, deviceLanguageList)
    collector.emit(lastSyncLanguage)
  }
}
