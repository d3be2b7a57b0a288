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
 * Adapts a flow of DataStore Preferences into UpdateStatus values for a downstream collector. Each
 * Preferences snapshot becomes exactly one UpdateStatus, emitted in the same order it arrived.
 */
internal class SyncStatusFlowCollector(
    private val collector: FlowCollector<UpdateStatus>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<Preferences> {
    /**
     * Runs once per snapshot from the upstream flow. Every field is read from this same snapshot,
     * so a single UpdateStatus never mixes values from two different writes.
     */
    override suspend fun emit(value: Preferences) {

        // Building the whole object before emitting means a downstream collector never sees a
        // partly filled status. When a key is added to SyncPreferenceDataSource.Key, it has to be
        // mapped here too, or its status never reaches UpdateStatus.
        val updateStatus = UpdateStatus(
            lastSyncStatus = source.getLastSyncStatus(value),
            lastSuccessfulSyncTime = source.getInstant(value, LAST_SUCCESSFUL_SYNC_TIME),
            nonCriticalSyncStatus = source.getSyncStatus(value, NON_CRITICAL_SYNC_STATUS),
            reportsSyncStatus = source.getSyncStatus(value, REPORTS_SYNC_STATUS),
            personalMinisteringSyncStatus = source.getSyncStatus(value, PERSONAL_MINISTERING_SYNC_STATUS),
            templeRecommendSyncStatus = source.getSyncStatus(value, TEMPLE_RECOMMEND_SYNC_STATUS),
            templeSyncStatus = source.getSyncStatus(value, TEMPLE_SYNC_STATUS),
            missionarySyncStatus = source.getSyncStatus(value, MISSIONARY_SYNC_STATUS),
            listsSyncStatus = source.getSyncStatus(value, LISTS_SYNC_STATUS),
            calendarSyncStatus = source.getSyncStatus(value, CALENDAR_SYNC_STATUS),
            recordAccessSyncStatus = source.getSyncStatus(value, RECORD_ACCESS_SYNC_STATUS),
            ordinanceRecommendsSyncStatus = source.getSyncStatus(value, ORDINANCE_RECOMMENDS_SYNC_STATUS),
            notificationsSyncStatus = source.getSyncStatus(value, NOTIFICATIONS_SYNC_STATUS),
            personalCovenantPathSyncStatus = source.getSyncStatus(value, PERSONAL_COVENANT_PATH_SYNC_STATUS),
            financesSyncStatus = source.getSyncStatus(value, FINANCES_SYNC_STATUS),
            financesExpensesSyncStatus = source.getSyncStatus(value, FINANCES_EXPENSES_SYNC_STATUS),
            financesParticipantsSyncStatus = source.getSyncStatus(value, FINANCES_PARTICIPANTS_SYNC_STATUS),
            missionLeadersSyncStatus = source.getSyncStatus(value, MISSION_LEADERS_SYNC_STATUS),
            missionsSyncStatus = source.getSyncStatus(value, MISSIONS_SYNC_STATUS),
            returnedMissionariesSyncStatus = source.getSyncStatus(value, RETURNED_MISSIONARIES_SYNC_STATUS),
            countriesSyncStatus = source.getSyncStatus(value, COUNTRIES_SYNC_STATUS),
        )

        // This suspends until the downstream collector finishes, so a slow consumer holds back
        // reading of the next snapshot.
        collector.emit(updateStatus)
    }
}
