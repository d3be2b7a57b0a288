/*
 * Removes the proxy username key; DEV_MODE and HTTP_LOG_LEVEL are left untouched.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.resetDevSettings() {
    remove(DevicePreferenceDataSource.Key.PROXY_USERNAME)
}
