/*
 * Stores the given string under APP_INSTANCE_ID, overwriting any earlier value without checking
 * its content.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

internal suspend fun MutablePreferences.setAppInstanceId(appInstanceId: String) {
    this[Key.APP_INSTANCE_ID] = appInstanceId
}
