/*
 * Proxies a user and clears any proxied unit, so the two are not stored together after this call.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

fun MutablePreferences.setProxyUser(changed: Ref.BooleanRef, username: String, preferredName: String) {
    // True if a unit proxy existed or the username differs: the same stored username with no unit
    // gives false.
    changed.element =
        contains(SyncPreferenceDataSource.Key.PROXIED_UNIT) || get(SyncPreferenceDataSource.Key.PROXIED_USER) != username
    remove(SyncPreferenceDataSource.Key.PROXIED_UNIT)
    remove(SyncPreferenceDataSource.Key.PROXIED_UNIT_NAME)

    this[SyncPreferenceDataSource.Key.PROXIED_USER] = username
    this[SyncPreferenceDataSource.Key.PROXIED_USER_NAME] = preferredName
}
