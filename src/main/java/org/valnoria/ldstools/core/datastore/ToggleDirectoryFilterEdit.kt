/*
 * Toggles one directory filter within a preferences edit: it reads the current filters through the
 * data source, removes the given filter if present or adds it otherwise, then writes the result
 * back as JSON.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter

class ToggleDirectoryFilterEdit(
    private val source: AppPreferenceDataSource,
    private val filter: DirectoryFilter,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {

        // Remove the filter if it is set, otherwise add it
        val filters = source.getDirectoryFilters(preferences).toMutableList()
        if (!filters.remove(filter)) {
            filters.add(filter)
        }
        val json: Json = source.json
        // Converting to a set drops duplicates before encoding, and the data source's own Json
        // instance does the encoding.
        preferences[AppPreferenceDataSource.Key.DIRECTORY_FILTERS] =
            json.encodeToString(SetSerializer(DirectoryFilter.serializer()), filters.toSet())
    }
}
