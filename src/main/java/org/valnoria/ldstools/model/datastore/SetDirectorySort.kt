/*
 * Writes the chosen directory sort as its enum constant name, so renaming a constant changes what
 * gets stored.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import org.valnoria.ldstools.core.data.prefs.DirectorySort

internal suspend fun MutablePreferences.setDirectorySort(sort: DirectorySort) {
    set(AppPreferenceDataSource.Key.DIRECTORY_SORT, sort.name)
}
