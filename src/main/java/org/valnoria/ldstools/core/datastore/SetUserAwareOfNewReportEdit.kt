/*
 * Suspending edit block that writes the given flag under USER_AWARE_OF_NEW_REPORT, replacing any
 * earlier value; usable wherever a suspend (MutablePreferences) -> Unit is expected.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetUserAwareOfNewReportEdit(private val aware: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferenceDataSource.Key.USER_AWARE_OF_NEW_REPORT] = aware
    }
}
