/*
 * Deletes the stored directory filters entry from the preferences being edited.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.clearDirectoryFilters() {
    remove(AppPreferenceDataSource.Key.DIRECTORY_FILTERS)
}
