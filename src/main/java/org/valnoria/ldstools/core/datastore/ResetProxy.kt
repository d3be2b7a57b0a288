/*
 * Drops the four stored proxy values from mutable preferences: the proxy UUID and the proxy home,
 * parent and leader parent unit lists.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.PROXY_HOME_UNITS
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.PROXY_LEADER_PARENT_UNITS
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.PROXY_PARENT_UNITS
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.PROXY_UUID

/**
 * Missing keys are skipped silently, so calling this twice leaves the same result.
 */
internal fun MutablePreferences.resetProxy() {
    remove(PROXY_UUID)
    remove(PROXY_HOME_UNITS)
    remove(PROXY_PARENT_UNITS)
    remove(PROXY_LEADER_PARENT_UNITS)
}
