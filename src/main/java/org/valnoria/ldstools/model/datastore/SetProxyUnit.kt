/*
 * Proxies a unit and clears any proxied user, so the two are not stored together after this call.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

fun MutablePreferences.setProxyUnit(changed: Ref.BooleanRef, unitNumber: Long, unitName: String) {
    // True if a user proxy existed or the unit differs: stored 42 with no user, then 42, gives
    // false; no stored unit gives true.
    changed.element =
        contains(SyncPreferenceDataSource.Key.PROXIED_USER) || get(SyncPreferenceDataSource.Key.PROXIED_UNIT) != unitNumber
    remove(SyncPreferenceDataSource.Key.PROXIED_USER)
    remove(SyncPreferenceDataSource.Key.PROXIED_USER_NAME)

    this[SyncPreferenceDataSource.Key.PROXIED_UNIT] = unitNumber
    this[SyncPreferenceDataSource.Key.PROXIED_UNIT_NAME] = unitName
}
