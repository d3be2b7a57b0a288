/*
 * Decodes the stored directory sort order from each preference snapshot and emits exactly one
 * DirectorySort per snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.data.prefs.DirectorySort

class DirectorySortCollector(private val collector: FlowCollector<DirectorySort>, private val source: AppPreferenceDataSource) : FlowCollector<MutablePreferences> {
    override suspend fun emit(preferences: MutablePreferences) {
        // Missing or unknown stored values fall back to HOUSEHOLD_ASC
        val directoryType = preferences[AppPreferenceDataSource.Key.DIRECTORY_SORT]
            ?.let {
                // valueOf matches the stored string exactly against constant names and throws for
                // anything else.
                try {
                    DirectorySort.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    // Returning null instead of rethrowing lets the elvis below supply the
                    // default, so an unrecognised stored value does not fail the whole flow.
                    null
                }
            } ?: DirectorySort.HOUSEHOLD_ASC
        collector.emit(directoryType)
    }
}
