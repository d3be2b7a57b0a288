/*
 * Stores the periodic work scheduler version Int in the edited preferences, replacing any previous
 * value.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun applyPeriodicWorkSchedulerVersion(prefs: MutablePreferences, version: Int) {
    prefs[AppPreferenceDataSource.Key.PERIODIC_WORK_SCHEDULER_VERSION] =
        version
}
