/*
 * Turns each Preferences snapshot into a DirectorySort with getDirectorySort from the data
 * source's scope, then emits it to the wrapped collector once per snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.prefs.DirectorySort

internal class DirectorySortCollector(
    private val collector: FlowCollector<DirectorySort>,
    private val source: AppPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        with(source) { value.getDirectorySort() }.let { collector.emit(value = it) }
    }
}
