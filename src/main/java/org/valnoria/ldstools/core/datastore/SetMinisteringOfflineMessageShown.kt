/*
 * Writes the shown flag for the ministering offline message into a mutable preferences snapshot,
 * replacing any earlier value.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

internal fun MutablePreferences.setMinisteringOfflineMessageShown(shown: Boolean) {
    set(Key.MINISTERING_OFFLINE_MESSAGE_SHOWN, shown)
}
