/*
 * Builds a full UpdateStatus from each Preferences snapshot and passes it downstream. The overall
 * status comes from getLastSyncStatus, the last successful sync time comes from getInstant, and
 * each per-area status comes from getSyncStatus with its own key. All three readers are called
 * with source as the receiver. A new snapshot always produces a whole new UpdateStatus, so a
 * change to any single key re-emits every field.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.CALENDAR_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.COUNTRIES_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.FINANCES_EXPENSES_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.FINANCES_PARTICIPANTS_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.FINANCES_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LAST_SUCCESSFUL_SYNC_TIME
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.LISTS_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.MISSIONARY_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.MISSIONS_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.MISSION_LEADERS_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.NON_CRITICAL_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.NOTIFICATIONS_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.ORDINANCE_RECOMMENDS_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.PERSONAL_COVENANT_PATH_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.PERSONAL_MINISTERING_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.RECORD_ACCESS_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.REPORTS_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.RETURNED_MISSIONARIES_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.TEMPLE_RECOMMEND_SYNC_STATUS
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.TEMPLE_SYNC_STATUS
import org.valnoria.ldstools.model.sync.UpdateStatus

/**
 * Holds no state between emissions, so one instance can see any number of snapshots, and each flow
 * collection creates its own instance.
 */
internal class SyncStatusFlowCollector(
    private val collector: FlowCollector<UpdateStatus>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {

        // Every field reads the same snapshot, so the emitted UpdateStatus is consistent with one
        // stored state and never mixes values from two writes. The named arguments make the order
        // of fields irrelevant. Adding a sync area means importing its Key constant and adding one
        // getSyncStatus line here.
        val updateStatus = UpdateStatus(
            status = with(source) { value.getLastSyncStatus() },
            lastSuccessfulSync = with(source) { value.getInstant(LAST_SUCCESSFUL_SYNC_TIME) },
            nonCritical = with(source) { value.getSyncStatus(NON_CRITICAL_SYNC_STATUS) },
            reports = with(source) { value.getSyncStatus(REPORTS_SYNC_STATUS) },
            personalMinistering = with(source) { value.getSyncStatus(PERSONAL_MINISTERING_SYNC_STATUS) },
            templeRecommend = with(source) { value.getSyncStatus(TEMPLE_RECOMMEND_SYNC_STATUS) },
            temples = with(source) { value.getSyncStatus(TEMPLE_SYNC_STATUS) },
            missionaries = with(source) { value.getSyncStatus(MISSIONARY_SYNC_STATUS) },
            lists = with(source) { value.getSyncStatus(LISTS_SYNC_STATUS) },
            calendar = with(source) { value.getSyncStatus(CALENDAR_SYNC_STATUS) },
            recordAccess = with(source) { value.getSyncStatus(RECORD_ACCESS_SYNC_STATUS) },
            ordinanceRecommends = with(source) { value.getSyncStatus(ORDINANCE_RECOMMENDS_SYNC_STATUS) },
            notifications = with(source) { value.getSyncStatus(NOTIFICATIONS_SYNC_STATUS) },
            personalCovenantPath = with(source) { value.getSyncStatus(PERSONAL_COVENANT_PATH_SYNC_STATUS) },
            finances = with(source) { value.getSyncStatus(FINANCES_SYNC_STATUS) },
            financesExpenses = with(source) { value.getSyncStatus(FINANCES_EXPENSES_SYNC_STATUS) },
            financesParticipants = with(source) { value.getSyncStatus(FINANCES_PARTICIPANTS_SYNC_STATUS) },
            missionLeaders = with(source) { value.getSyncStatus(MISSION_LEADERS_SYNC_STATUS) },
            missions = with(source) { value.getSyncStatus(MISSIONS_SYNC_STATUS) },
            returnedMissionaries = with(source) { value.getSyncStatus(RETURNED_MISSIONARIES_SYNC_STATUS) },
            countries = with(source) { value.getSyncStatus(COUNTRIES_SYNC_STATUS) },
        )

        // emit suspends until the downstream collector has handled the value. The upstream
        // Preferences flow therefore cannot deliver the next snapshot to this collector before
        // then.
        collector.emit(updateStatus)
    }
}
