/*
 * Clears the four proxy keys (uuid, home, parent and leader parent units); absent keys are
 * ignored, and the PROXY_USER, PROXY_UNIT and PROXY_EDIT flags stay.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

internal suspend fun MutablePreferences.resetProxy() {
    remove(Key.PROXY_UUID)
    remove(Key.PROXY_HOME_UNITS)
    remove(Key.PROXY_PARENT_UNITS)
    remove(Key.PROXY_LEADER_PARENT_UNITS)
}
