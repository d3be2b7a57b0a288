/*
 * Records the periodic work scheduler version as an Int, replacing any previously stored version.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setPeriodicWorkSchedulerVersion(version: Int) {
    set(AppPreferenceDataSource.Key.PERIODIC_WORK_SCHEDULER_VERSION, version)
}
