/*
 * Stores, as a Boolean flag, whether the user already knows about the new report.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setUserAwareOfNewReport(aware: Boolean) {
    set(AppPreferenceDataSource.Key.USER_AWARE_OF_NEW_REPORT, aware)
}
