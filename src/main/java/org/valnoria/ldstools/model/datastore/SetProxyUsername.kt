/*
 * Null deletes the username key rather than storing a value; an empty string is still stored as
 * given.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setProxyUsername(proxyUsername: String?) {
    if (proxyUsername == null) remove(DevicePreferenceDataSource.Key.PROXY_USERNAME)
    else set(DevicePreferenceDataSource.Key.PROXY_USERNAME, proxyUsername)
}
