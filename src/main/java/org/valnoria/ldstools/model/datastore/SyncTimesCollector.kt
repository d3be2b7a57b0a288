package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_CALENDAR_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_COUNTRIES_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_CRITICAL_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_FINANCES_EXPENSES_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_FINANCES_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_LISTS_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_MISSIONARY_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_MISSIONS_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_MISSION_LEADERS_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_NON_CRITICAL_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_NOTIFICATIONS_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_ORDINANCE_RECOMMEND_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_PERSONAL_COVENANT_PATH_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_PERSONAL_MINISTERING_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_RECORD_ACCESS_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_REPORTS_ACCESS_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_REPORTS_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_RETURNED_MISSIONARIES_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_TEMPLE_RECOMMEND_SYNC
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_TEMPLE_SYNC
import org.valnoria.ldstools.model.sync.SyncTimes

/**
 * Adapts a Preferences collector into a SyncTimes collector by reading every sync timestamp from
 * the same snapshot.
 */
class SyncTimesCollector(
    private val collector: FlowCollector<SyncTimes>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // All fields come from one Preferences snapshot, so the emitted SyncTimes never mixes
        // values from two different writes.
        val syncTimes = SyncTimes(
            lastCriticalSync = source.getSyncTime(preferences, LAST_CRITICAL_SYNC),
            lastNonCriticalSync = source.getSyncTime(preferences, LAST_NON_CRITICAL_SYNC),
            lastTempleSync = source.getSyncTime(preferences, LAST_TEMPLE_SYNC),
            lastTempleRecommendSync = source.getSyncTime(preferences, LAST_TEMPLE_RECOMMEND_SYNC),
            lastCallingSync = source.getSyncTime(preferences, LAST_LISTS_SYNC),
            lastCalendarSync = source.getSyncTime(preferences, LAST_CALENDAR_SYNC),
            lastMissionaryDetailSync = source.getSyncTime(preferences, LAST_MISSIONARY_SYNC),
            lastReportsAccessSync = source.getSyncTime(preferences, LAST_REPORTS_ACCESS_SYNC),
            lastReport1FullSync = source.getSyncTime(preferences, LAST_REPORTS_SYNC),
            lastPersonalMinisteringSync = source.getSyncTime(preferences, LAST_PERSONAL_MINISTERING_SYNC),
            lastNotificationsSync = source.getSyncTime(preferences, LAST_NOTIFICATIONS_SYNC),
            lastPersonalCovenantPathSync = source.getSyncTime(preferences, LAST_PERSONAL_COVENANT_PATH_SYNC),
            lastFinancesSync = source.getSyncTime(preferences, LAST_FINANCES_SYNC),
            lastFinancesExpensesSync = source.getSyncTime(preferences, LAST_FINANCES_EXPENSES_SYNC),
            lastRecordAccessSync = source.getSyncTime(preferences, LAST_RECORD_ACCESS_SYNC),
            lastRecommendSync = source.getSyncTime(preferences, LAST_ORDINANCE_RECOMMEND_SYNC),
            lastMissionLeadersSync = source.getSyncTime(preferences, LAST_MISSION_LEADERS_SYNC),
            lastLoadLocalMissionsSync = source.getSyncTime(preferences, LAST_MISSIONS_SYNC),
            lastReturnedMissionariesSync = source.getSyncTime(preferences, LAST_RETURNED_MISSIONARIES_SYNC),
            lastCountriesSync = source.getSyncTime(preferences, LAST_COUNTRIES_SYNC),
        )
        // Emission is suspending, so a slow downstream collector holds upstream until it finishes
        // with the previous snapshot.
        collector.emit(syncTimes)
    }
}
