/*
 * Ends proxy mode in stored preferences by deleting the proxy flag along with the proxied user and
 * unit identifiers and their display names.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.PROXIED_UNIT
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.PROXIED_UNIT_NAME
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.PROXIED_USER
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.PROXIED_USER_NAME
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.PROXY

/**
 * Reset Proxy
 */
internal fun MutablePreferences.resetProxy() {
    // Clearing all five keys in one edit means no proxied name is left behind without its
    // identifier.
    remove(PROXY)
    remove(PROXIED_USER)
    remove(PROXIED_USER_NAME)
    remove(PROXIED_UNIT)
    remove(PROXIED_UNIT_NAME)
}
