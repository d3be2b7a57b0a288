/*
 * Turns a flow of mutable preferences into a flow of directory units. Collect subscribes upstream
 * lazily and hands each value to the matching collector, adding no filtering.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceDataSourceMapDistinct9(
  private val upstream: Flow<MutablePreferences>,
  private val source: UserPreferenceDataSource,
): Flow<DirectoryUnit> {
  override suspend fun collect(collector: FlowCollector<DirectoryUnit>) {
    upstream.collect(UserPreferenceDataSourceMapDistinct9Collector(collector, source))
  }
}
