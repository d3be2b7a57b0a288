/*
 * Stores a caller-supplied Long time as the update info's last-hidden value in a preferences edit,
 * replacing any earlier value.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.UPDATE_INFO_LAST_HIDDEN

internal class SetUpdateInfoLastHiddenEdit(private val time: Long) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UPDATE_INFO_LAST_HIDDEN] = time
    }
}
