/*
 * Saves the given Long time under the update-info last-hidden key of a mutable preferences
 * snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

internal fun MutablePreferences.setUpdateInfoLastHidden(time: Long) {
    set(Key.UPDATE_INFO_LAST_HIDDEN, time)
}
