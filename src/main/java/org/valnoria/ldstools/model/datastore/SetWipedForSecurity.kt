/*
 * Stores the given Boolean under WIPED_FOR_SECURITY, replacing any previous value; false is
 * written, not removed.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setWipedForSecurity(wipedForSecurity: Boolean) {
    set(DevicePreferenceDataSource.Key.WIPED_FOR_SECURITY, wipedForSecurity)
}
