/*
 * Writes the given app instance id into preferences, replacing any value stored earlier.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.APP_INSTANCE_ID

internal fun MutablePreferences.setAppInstanceId(appInstanceId: String) {
    this[APP_INSTANCE_ID] = appInstanceId
}
