/*
 * Builds a SyncTimes value from each preferences snapshot the upstream flow emits, reading twenty
 * sync-time keys through the data source. Collecting SyncTimesFlow collects upstream with a fresh
 * Collector. That Collector reads every key from the same MutablePreferences value, so all fields
 * of one emitted SyncTimes come from a single snapshot. Emissions follow upstream one for one. Any
 * exception from getSyncTime or from the downstream collector propagates out of collect.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.data.sync.SyncTimes
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_CALENDAR_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_COUNTRIES_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_CRITICAL_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_FINANCES_EXPENSES_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_FINANCES_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_LISTS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_MISSIONARY_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_MISSIONS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_MISSION_LEADERS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_NON_CRITICAL_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_NOTIFICATIONS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_ORDINANCE_RECOMMEND_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_PERSONAL_COVENANT_PATH_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_PERSONAL_MINISTERING_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_RECORD_ACCESS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_REPORTS_ACCESS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_REPORTS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_RETURNED_MISSIONARIES_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_TEMPLE_RECOMMEND_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_TEMPLE_SYNC

/**
 * Nothing is read until collect runs, and each collect call collects upstream again, so two
 * collectors each get their own sequence of SyncTimes.
 */
internal class SyncTimesFlow(
    private val upstream: Flow<MutablePreferences>,
    private val dataSource: SyncPreferenceDataSource,
) : Flow<SyncTimes> {
    /**
     * Returns only when upstream.collect returns or throws. The collector passed in receives one
     * SyncTimes per upstream value.
     */
    override suspend fun collect(collector: FlowCollector<SyncTimes>) {
        upstream.collect(Collector(collector, dataSource))
    }

    /**
     * Adapter from preferences snapshots to SyncTimes. It holds only the downstream collector and
     * the data source and keeps nothing between emissions.
     */
    private class Collector(
        private val collector: FlowCollector<SyncTimes>,
        private val dataSource: SyncPreferenceDataSource,
    ) : FlowCollector<MutablePreferences> {
        /**
         * Runs once per upstream value. The downstream emit suspends this call, so upstream does
         * not deliver the next snapshot until downstream has taken this one.
         */
        override suspend fun emit(value: MutablePreferences) {
            // Each named argument is paired with the key of the matching name, so argument order
            // does not matter. A new sync area needs a key import and a line here. Leaving a
            // SyncTimes parameter out compiles only if that parameter has a default.
            collector.emit(
                SyncTimes(
                    lastCriticalSync = dataSource.getSyncTime(value, LAST_CRITICAL_SYNC),
                    lastNonCriticalSync = dataSource.getSyncTime(value, LAST_NON_CRITICAL_SYNC),
                    lastTempleSync = dataSource.getSyncTime(value, LAST_TEMPLE_SYNC),
                    lastTempleRecommendSync = dataSource.getSyncTime(value, LAST_TEMPLE_RECOMMEND_SYNC),
                    lastListsSync = dataSource.getSyncTime(value, LAST_LISTS_SYNC),
                    lastCalendarSync = dataSource.getSyncTime(value, LAST_CALENDAR_SYNC),
                    lastMissionarySync = dataSource.getSyncTime(value, LAST_MISSIONARY_SYNC),
                    lastReportsAccessSync = dataSource.getSyncTime(value, LAST_REPORTS_ACCESS_SYNC),
                    lastReportsSync = dataSource.getSyncTime(value, LAST_REPORTS_SYNC),
                    lastPersonalMinisteringSync = dataSource.getSyncTime(value, LAST_PERSONAL_MINISTERING_SYNC),
                    lastNotificationsSync = dataSource.getSyncTime(value, LAST_NOTIFICATIONS_SYNC),
                    lastPersonalCovenantPathSync = dataSource.getSyncTime(value, LAST_PERSONAL_COVENANT_PATH_SYNC),
                    lastFinancesSync = dataSource.getSyncTime(value, LAST_FINANCES_SYNC),
                    lastFinancesExpensesSync = dataSource.getSyncTime(value, LAST_FINANCES_EXPENSES_SYNC),
                    lastRecordAccessSync = dataSource.getSyncTime(value, LAST_RECORD_ACCESS_SYNC),
                    lastOrdinanceRecommendSync = dataSource.getSyncTime(value, LAST_ORDINANCE_RECOMMEND_SYNC),
                    lastMissionLeadersSync = dataSource.getSyncTime(value, LAST_MISSION_LEADERS_SYNC),
                    lastMissionsSync = dataSource.getSyncTime(value, LAST_MISSIONS_SYNC),
                    lastReturnedMissionariesSync = dataSource.getSyncTime(value, LAST_RETURNED_MISSIONARIES_SYNC),
                    lastCountriesSync = dataSource.getSyncTime(value, LAST_COUNTRIES_SYNC),
                )
            )
        }
    }
}
