/*
 * Edit block that stores the wiped-for-security flag and replaces any earlier value. False is
 * written explicitly rather than removing the key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetWipedForSecurityEdit(
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DevicePreferenceDataSource.Key.WIPED_FOR_SECURITY] = value
    }
}
