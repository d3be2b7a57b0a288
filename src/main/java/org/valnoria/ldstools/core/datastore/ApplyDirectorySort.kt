/*
 * Writes the chosen directory sort into the preferences being edited, stored by its name string.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.data.prefs.DirectorySort

internal fun applyDirectorySort(prefs: MutablePreferences, sort: DirectorySort) {
    prefs[AppPreferenceDataSource.Key.DIRECTORY_SORT] = sort.name
}
