/*
 * Builds a SyncTimes from every Preferences value the upstream emits and passes it to the
 * downstream collector. It reads twenty keys through the source's getSyncTime. SyncTimesFlow
 * creates one instance per collection, and the instance keeps nothing between emissions beyond its
 * two constructor references.
 */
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
 * collector receives the built SyncTimes. source is used only for its getSyncTime member
 * extension, which each with(source) block brings into scope.
 */
class SyncTimesCollector(
    private val collector: FlowCollector<SyncTimes>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<Preferences> {
    /**
     * Runs once for each upstream Preferences value. A new SyncTimes is emitted even when none of
     * the twenty keys changed, because nothing here compares it with the previous snapshot.
     */
    override suspend fun emit(preferences: Preferences) {
        // The arguments are named, so each key pairs with its field by name, not by position. Keys
        // and field names do not follow one pattern: LAST_TEMPLE_SYNC fills temples, and
        // LAST_ORDINANCE_RECOMMEND_SYNC fills ordinanceRecommends. Check each pairing when
        // editing. A field added to SyncTimes without a default also needs a line here reading its
        // key.
        val syncTimes = SyncTimes(
            critical = with(source) { preferences.getSyncTime(LAST_CRITICAL_SYNC) },
            noncritical = with(source) { preferences.getSyncTime(LAST_NON_CRITICAL_SYNC) },
            temples = with(source) { preferences.getSyncTime(LAST_TEMPLE_SYNC) },
            templeRecommend = with(source) { preferences.getSyncTime(LAST_TEMPLE_RECOMMEND_SYNC) },
            lists = with(source) { preferences.getSyncTime(LAST_LISTS_SYNC) },
            calendar = with(source) { preferences.getSyncTime(LAST_CALENDAR_SYNC) },
            missionary = with(source) { preferences.getSyncTime(LAST_MISSIONARY_SYNC) },
            reportsAccess = with(source) { preferences.getSyncTime(LAST_REPORTS_ACCESS_SYNC) },
            reports = with(source) { preferences.getSyncTime(LAST_REPORTS_SYNC) },
            personalMinistering = with(source) { preferences.getSyncTime(LAST_PERSONAL_MINISTERING_SYNC) },
            notifications = with(source) { preferences.getSyncTime(LAST_NOTIFICATIONS_SYNC) },
            personalCovenantPath = with(source) { preferences.getSyncTime(LAST_PERSONAL_COVENANT_PATH_SYNC) },
            finances = with(source) { preferences.getSyncTime(LAST_FINANCES_SYNC) },
            financesExpenses = with(source) { preferences.getSyncTime(LAST_FINANCES_EXPENSES_SYNC) },
            recordAccess = with(source) { preferences.getSyncTime(LAST_RECORD_ACCESS_SYNC) },
            ordinanceRecommends = with(source) { preferences.getSyncTime(LAST_ORDINANCE_RECOMMEND_SYNC) },
            missionLeaders = with(source) { preferences.getSyncTime(LAST_MISSION_LEADERS_SYNC) },
            missions = with(source) { preferences.getSyncTime(LAST_MISSIONS_SYNC) },
            returnedMissionaries = with(source) { preferences.getSyncTime(LAST_RETURNED_MISSIONARIES_SYNC) },
            countries = with(source) { preferences.getSyncTime(LAST_COUNTRIES_SYNC) },
        )
        // This call suspends until the downstream collector returns, so the upstream emission that
        // delivered these preferences does not finish before then.
        collector.emit(syncTimes)
    }
}
