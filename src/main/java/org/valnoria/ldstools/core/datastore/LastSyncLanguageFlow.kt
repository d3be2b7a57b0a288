/*
 * Exposes a Preferences flow as a cold Flow<LastSyncLanguage>: each collect subscribes to upstream
 * anew and maps every snapshot through LastSyncLanguageCollector, so a repeated value is emitted
 * again rather than filtered.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.LastSyncLanguage

internal class LastSyncLanguageFlow(
  private val upstream: Flow<Preferences>,
  private val source: SyncPreferenceDataSource
) : Flow<LastSyncLanguage> {
  public override suspend fun collect(collector: FlowCollector<LastSyncLanguage>) {
    upstream.collect(LastSyncLanguageCollector(collector, source))
  }
}
