/*
 * Gathers the data shown for a single temple by running several manager lookups at the same time
 * and packing the results into aggregate objects. It also runs both temple syncs in parallel and
 * fills in missing coordinates from a maps web service. The three aggregate methods start their
 * async blocks on the caller's context plus the common pool from cc. They then await each deferred
 * in constructor-argument order, so the total wait is about the slowest lookup rather than the sum
 * of all of them. getAllTempleData calls getTempleClosureInformation for its closure part.
 * addLatLong saves through templeDetailsManager only after it receives a usable coordinate pair.
 */
package org.valnoria.ldstools.util

import kotlin.coroutines.experimental.CoroutineContext
import kotlinx.coroutines.experimental.async
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.temple.AllTempleData
import org.valnoria.ldstools.domain.temple.TempleClosureInformation
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewManager
import org.valnoria.ldstools.domain.templededication.TempleDedicationManager
import org.valnoria.ldstools.domain.templedetails.TempleDetails
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager
import org.valnoria.ldstools.domain.templescheduleinfo.TempleScheduleInfoManager
import org.valnoria.ldstools.sync.AllTempleDetailsSync
import org.valnoria.ldstools.sync.AllTempleSchedulesSync
import org.valnoria.ldstools.sync.TempleDataRefreshResult
import org.valnoria.ldstools.webservice.map.LDSMapsService
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class TemplesUtil(
    private val templeDetailsManager: TempleDetailsManager,
    private val templeClosureSummaryViewManager: TempleClosureSummaryViewManager,
    private val templeOrdinanceScheduleManager: TempleOrdinanceScheduleManager,
    private val templeScheduleInfoManager: TempleScheduleInfoManager,
    private val templeDedicationManager: TempleDedicationManager,
    private val allTempleSchedulesSync: AllTempleSchedulesSync,
    private val allTempleDetailsSync: AllTempleDetailsSync,
    private val ldsMapsService: LDSMapsService,
    private val cc: CoroutineContextProvider,
    private val webserviceUtil: WebserviceUtil
) {

    /**
     * All six lookups are started before the first await, so they overlap instead of running one
     * after another.
     */
    suspend fun getAllTempleData(context: CoroutineContext, templeId: Long): AllTempleData {
        val detailsDeferred = async(context + cc.commonPool) { templeDetailsManager.findByTempleId(templeId) }
        val infoDeferred = async(context + cc.commonPool) { templeScheduleInfoManager.findByTempleId(templeId) }
        val timeDeferred = async(context + cc.commonPool) { templeOrdinanceScheduleManager.getLastAvailableOrdinanceDate(templeId) }
        val closureListDeferred = async(context + cc.commonPool) { templeClosureSummaryViewManager.findAllUpcomingByTempleId(templeId) }
        val dedicationListDeferred = async(context + cc.commonPool) { templeDedicationManager.findAllByTempleId(templeId) }
        // The nested call gets this async block's own coroutineContext, so its four inner lookups
        // are started from that context rather than from the caller's context.
        val closureInfoDeferred = async(context + cc.commonPool) { getTempleClosureInformation(coroutineContext, templeId) }

        return AllTempleData(
            detailsDeferred.await(),
            infoDeferred.await(),
            timeDeferred.await(),
            closureListDeferred.await(),
            dedicationListDeferred.await(),
            closureInfoDeferred.await()
        )
    }

    suspend fun getTempleClosureInformation(context: CoroutineContext, templeId: Long): TempleClosureInformation {
        val statusDeferred = async(context + cc.commonPool) { templeDetailsManager.findTempleStatus(templeId) }
        val closureDeferred = async(context + cc.commonPool) { templeClosureSummaryViewManager.findTodaysClosure(templeId) }
        val ordinancesDeferred = async(context + cc.commonPool) {
            // The count is queried from local midnight of the current day. Any positive count
            // gives true and zero gives false.
            val today = DateTime.now().withTimeAtStartOfDay()
            templeOrdinanceScheduleManager.findCount(templeId, today) > 0
        }
        val schedulePublicDeferred = async(context + cc.commonPool) {
            // Both a missing schedule-info record and a null schedulePublic value give false.
            templeScheduleInfoManager.findByTempleId(templeId)?.schedulePublic ?: false
        }

        return TempleClosureInformation(
            statusDeferred.await(),
            closureDeferred.await(),
            ordinancesDeferred.await(),
            schedulePublicDeferred.await()
        )
    }

    /**
     * Both syncs get the same forceCheck flag and run at the same time. The result holds the
     * details outcome first and the schedule outcome second.
     */
    suspend fun getRefreshResult(context: CoroutineContext, forceCheck: Boolean): TempleDataRefreshResult {
        val detailsSyncDeferred = async(context + cc.commonPool) { allTempleDetailsSync.sync(forceCheck) }
        val scheduleSyncDeferred = async(context + cc.commonPool) { allTempleSchedulesSync.sync(forceCheck) }

        return TempleDataRefreshResult(
            detailsSyncDeferred.await(),
            scheduleSyncDeferred.await()
        )
    }

    suspend fun addLatLong(details: TempleDetails): TempleDetails {
        // Only the exact pair (0.0, 0.0) counts as missing. A temple at lat 40.7 and lng 0.0 skips
        // the service call and is returned unchanged.
        if (details.lat == 0.0 && details.lng == 0.0) {
            val templeLocationCall = ldsMapsService.locationDetails(details.unitNumber.toString())
            val yousRet = webserviceUtil.executeServiceCall(templeLocationCall)
            // A null call result or an unsuccessful response leaves details unchanged and unsaved.
            if (yousRet != null && yousRet.isSuccessful) {
                val body = yousRet.body()
                // coordinates arrive as [longitude, latitude]
                body?.coordinates?.takeIf { it.size == 2 }?.let {
                    // The size check rejects malformed arrays. For example, [-111.9, 40.7] sets
                    // lng to -111.9 and lat to 40.7 before saving.
                    details.lng = it[0]
                    details.lat = it[1]
                    templeDetailsManager.save(details)
                }
            }
        }
        // The same instance is returned. It has been changed in place only when the lookup
        // succeeded.
        return details
    }
}
