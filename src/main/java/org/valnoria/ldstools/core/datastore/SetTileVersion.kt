/*
 * Writes the given tile version into a mutable preferences snapshot, replacing any stored number.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key

internal fun MutablePreferences.setTileVersion(version: Int) {
    set(Key.TILE_VERSION, version)
}
