/*
 * Builds one UpdateStatus from each preferences snapshot and forwards it downstream.
 * lastSyncStatus is parsed inline from its stored name. The successful-sync time uses the same
 * getInstant helper as the single-timestamp collectors. Every per-area status is read through
 * source's getSyncStatus. All reads come from the same snapshot, so the emitted fields are
 * mutually consistent for that moment.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valroro.membertools.shared.sync.SyncResult
import org.valnoria.ldstools.core.data.sync.UpdateStatus
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key

class SyncUpdateStatusFlowCollector<T>(
    private val collector: FlowCollector<UpdateStatus>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<T> {

    /**
     * Each upstream value must be MutablePreferences, otherwise the cast throws ClassCastException
     * before anything is emitted.
     */
    override suspend fun emit(value: T) {
        val preferences = value as MutablePreferences
        // A missing entry and an unrecognised name both fall back to SUCCESS. An absent key yields
        // null and skips the let. A stored name matching no SyncResult constant, say "FOO", makes
        // valueOf throw IllegalArgumentException, which is caught and turned into null, so the
        // elvis still gives SUCCESS.
        val lastSyncStatus = with(source) {
            // Indexing reads the raw stored string. It is never removed or rewritten here, so an
            // unparseable value keeps falling back on every snapshot.
            preferences[Key.LAST_SYNC_STATUS]
                ?.let { try { SyncResult.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                ?: SyncResult.SUCCESS
        }
        // Decoded the same way as the last-app-use, password and sync-prompt timestamps, so a
        // change to getInstant affects all of them together.
        val lastSuccessfulSyncTime = with(source) { preferences.getInstant(Key.LAST_SUCCESSFUL_SYNC_TIME) }
        // Each of these reads pairs one field with its own Key. When adding an area, add the key,
        // a read here and the matching constructor argument below, or the new field never reflects
        // storage.
        val nonCriticalSyncStatus = with(source) { preferences.getSyncStatus(Key.NON_CRITICAL_SYNC_STATUS) }
        val reportsSyncStatus = with(source) { preferences.getSyncStatus(Key.REPORTS_SYNC_STATUS) }
        val personalMinisteringSyncStatus = with(source) { preferences.getSyncStatus(Key.PERSONAL_MINISTERING_SYNC_STATUS) }
        val templeRecommendSyncStatus = with(source) { preferences.getSyncStatus(Key.TEMPLE_RECOMMEND_SYNC_STATUS) }
        val templeSyncStatus = with(source) { preferences.getSyncStatus(Key.TEMPLE_SYNC_STATUS) }
        val missionarySyncStatus = with(source) { preferences.getSyncStatus(Key.MISSIONARY_SYNC_STATUS) }
        val listsSyncStatus = with(source) { preferences.getSyncStatus(Key.LISTS_SYNC_STATUS) }
        val calendarSyncStatus = with(source) { preferences.getSyncStatus(Key.CALENDAR_SYNC_STATUS) }
        val recordAccessSyncStatus = with(source) { preferences.getSyncStatus(Key.RECORD_ACCESS_SYNC_STATUS) }
        val ordinanceRecommendsSyncStatus = with(source) { preferences.getSyncStatus(Key.ORDINANCE_RECOMMENDS_SYNC_STATUS) }
        val notificationsSyncStatus = with(source) { preferences.getSyncStatus(Key.NOTIFICATIONS_SYNC_STATUS) }
        val personalCovenantPathSyncStatus = with(source) { preferences.getSyncStatus(Key.PERSONAL_COVENANT_PATH_SYNC_STATUS) }
        val financesSyncStatus = with(source) { preferences.getSyncStatus(Key.FINANCES_SYNC_STATUS) }
        val financesExpensesSyncStatus = with(source) { preferences.getSyncStatus(Key.FINANCES_EXPENSES_SYNC_STATUS) }
        val financesParticipantsSyncStatus = with(source) { preferences.getSyncStatus(Key.FINANCES_PARTICIPANTS_SYNC_STATUS) }
        val missionLeadersSyncStatus = with(source) { preferences.getSyncStatus(Key.MISSION_LEADERS_SYNC_STATUS) }
        val missionsSyncStatus = with(source) { preferences.getSyncStatus(Key.MISSIONS_SYNC_STATUS) }
        val returnedMissionariesSyncStatus = with(source) { preferences.getSyncStatus(Key.RETURNED_MISSIONARIES_SYNC_STATUS) }
        val countriesSyncStatus = with(source) { preferences.getSyncStatus(Key.COUNTRIES_SYNC_STATUS) }

        // Exactly one UpdateStatus is emitted per snapshot, including snapshots where only
        // unrelated preferences changed. Consumers that react to changes must deduplicate
        // themselves.
        collector.emit(
            UpdateStatus(
                lastSyncStatus = lastSyncStatus,
                lastSuccessfulSyncTime = lastSuccessfulSyncTime,
                nonCriticalSyncStatus = nonCriticalSyncStatus,
                reportsSyncStatus = reportsSyncStatus,
                personalMinisteringSyncStatus = personalMinisteringSyncStatus,
                templeRecommendSyncStatus = templeRecommendSyncStatus,
                templeSyncStatus = templeSyncStatus,
                missionarySyncStatus = missionarySyncStatus,
                listsSyncStatus = listsSyncStatus,
                calendarSyncStatus = calendarSyncStatus,
                recordAccessSyncStatus = recordAccessSyncStatus,
                ordinanceRecommendsSyncStatus = ordinanceRecommendsSyncStatus,
                notificationsSyncStatus = notificationsSyncStatus,
                personalCovenantPathSyncStatus = personalCovenantPathSyncStatus,
                financesSyncStatus = financesSyncStatus,
                financesExpensesSyncStatus = financesExpensesSyncStatus,
                financesParticipantsSyncStatus = financesParticipantsSyncStatus,
                missionLeadersSyncStatus = missionLeadersSyncStatus,
                missionsSyncStatus = missionsSyncStatus,
                returnedMissionariesSyncStatus = returnedMissionariesSyncStatus,
                countriesSyncStatus = countriesSyncStatus,
            )
        )
    }
}
