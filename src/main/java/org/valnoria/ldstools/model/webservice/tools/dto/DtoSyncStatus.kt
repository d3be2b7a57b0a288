/*
 * Holds one sync status reply, with defaults that treat a missing field as authorized and
 * available but with nothing to refresh. Each sync method requires authorized and is then true
 * when syncAll forces a full refresh or when its own flag is set or its own id list is non-empty.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

import java.time.OffsetDateTime

import org.valnoria.ldstools.model.sync.ext.containsAny

data class DtoSyncStatus(
    val appSupported: Boolean = true,
    val authorized: Boolean = true,
    val automaticAvailable: Boolean = true,
    val automaticRetry: OffsetDateTime? = null,
    val covenantPathRefresh: Boolean = false,
    val epochSupported: Boolean = false,
    val epochsSupported: List<DtoEpochSupport> = listOf(),
    val failures: List<SyncType> = listOf(),
    val fromEpoch: Long = 0,
    val householdsRefresh: List<Long> = listOf(),
    val householdsSync: List<Long> = listOf(),
    val listsSync: Boolean = false,
    val manualAvailable: Boolean = true,
    val manualRetry: OffsetDateTime? = null,
    val ministeringRefresh: Boolean = false,
    val missionariesAssignedRefresh: List<Long> = listOf(),
    val missionariesServingRefresh: List<Long> = listOf(),
    val notificationsRefresh: Boolean = false,
    val organizationsRefresh: List<Long> = listOf(),
    val registered: Boolean = false,
    val reportsAccessRefresh: Boolean = false,
    val reportsRefresh: List<Long> = listOf(),
    val templeSchedulesRefresh: List<Long> = listOf(),
    val templesRefresh: List<Long> = listOf(),
    val toEpoch: Long = 0,
    val unitSubscriptionsRefresh: Boolean = false,
    val unitsRefresh: Boolean = false,
    val userRefresh: Boolean = false,
    val uuid: String = "",
) {
    /**
     * With an empty epochsSupported list, none() is true, so an authorized status with no listed
     * epochs always means a full refresh.
     */
    fun syncAll(epoch: Long?) = if (authorized) {
        // if units change or the cached epoch is not supported - then the entire model will be refreshed
        unitsRefresh ||
                epochsSupported.none { it.epoch == epoch && it.supported }
    } else {
        // An unauthorized status never triggers a full refresh, and every other sync method also
        // checks authorized on its own.
        false
    }

    fun syncLists(epoch: Long?) = authorized && (syncAll(epoch) || listsSync)
    fun syncTemples(epoch: Long?) = authorized && (syncAll(epoch) || templesRefresh.isNotEmpty())
    fun syncTempleSchedules(epoch: Long?) = authorized && (syncAll(epoch) || templeSchedulesRefresh.isNotEmpty())
    /**
     * Unit subscriptions are refreshed as well when units or the user change, not only when their
     * own flag is set.
     */
    fun syncUnitSubscriptions(epoch: Long?) =
        authorized && (syncAll(epoch) || unitSubscriptionsRefresh || unitsRefresh || userRefresh)

    fun syncUser(epoch: Long?) = authorized && (syncAll(epoch) || userRefresh)

    fun syncUnits(epoch: Long?) = authorized && (syncAll(epoch) || unitsRefresh)
    /**
     * Either missionary id list being non-empty is enough, for example assigned [7] with serving
     * [] still returns true.
     */
    fun syncMissionaries(epoch: Long?) =
        authorized && (syncAll(epoch) || missionariesAssignedRefresh.isNotEmpty() || missionariesServingRefresh.isNotEmpty())

    fun syncMinistering(epoch: Long?) = authorized && (syncAll(epoch) || ministeringRefresh)
    fun syncReportsAccess(epoch: Long?) = authorized && (syncAll(epoch) || reportsAccessRefresh)
    /**
     * Even a full refresh is skipped unless the caller passes hasReportsAccess, and a change in
     * reports access refreshes reports as well.
     */
    fun syncReports(hasReportsAccess: Boolean, epoch: Long?) =
        authorized && hasReportsAccess && (syncAll(epoch) || reportsAccessRefresh || reportsRefresh.isNotEmpty())

    fun syncCovenantPath(epoch: Long?) = authorized && (syncAll(epoch) || covenantPathRefresh)

    fun hasFailuresForTypes(types: List<SyncType>) = failures.containsAny(types)
}
