/*
 * Wraps the tools web service calls for missionary referrals, mission boundaries and mission
 * extents. Each call first checks the network, then reads the current proxy username from device
 * preferences before making the request. Because the username is taken fresh from the first value
 * of its flow on every call, a preference change applies to the next request. The delete, boundary
 * and extent calls log failures and turn them into false or null. The referral fetch and post
 * calls run on the IO dispatcher and return FetcherResult values, which separate data from message
 * errors and exception errors.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.dto.DtoBoundary
import org.valroro.membertools.shared.sync.dto.DtoExtent
import org.valroro.membertools.shared.sync.dto.DtoReferral
import org.valroro.membertools.shared.sync.dto.DtoReferralUpdate
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.toServiceParam
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class MissionaryRemoteSource @Inject constructor(
   private val toolsService: ToolsService,
   private val networkUtil: NetworkUtil,
   private val devicePreferenceDataSource: DevicePreferenceDataSource,
) {

   /**
    * Returns true only when connected and the server answers with a successful status; an
    * unsuccessful response is logged as a crash-log error and returns false, and any thrown
    * exception also yields false.
    */
   suspend fun deleteReferral(uuid: String): Boolean = coroutineScope {
      if (networkUtil.isConnected()) {
         try {
            toolsService.deleteMissionaryReferral(uuid, devicePreferenceDataSource.proxyUsernameFlow.first())
               .also { response ->
                  if (!response.isSuccessful) {
                     Logger.e(CrashLogException("Missionary Remote Source")) {
                        "Failed to remove Missionary Referral ${response.code()} : ${response.message()}"
                     }
                  }
                  // Returns from the whole coroutineScope, so the trailing false below is only
                  // reached when offline.
                  return@coroutineScope response.isSuccessful
               }
         } catch (e: Exception) {
            Logger.e(e) { "Exception removing Missionary Referrals" }
            return@coroutineScope false
         }
      }

      // Reached only when there is no connection.
      false
   }

   /**
    * Gets the mission boundaries for the given [units]
    */
   suspend fun getMissionBoundaries(units: List<Long>): List<DtoBoundary>? = coroutineScope {
      // Offline returns null without logging, unlike the failure paths below.
      if (!networkUtil.isConnected()) {
         return@coroutineScope null
      }

      try {
         // Units are passed through toServiceParam before being sent.
         val response = toolsService.getBoundaries(units.toServiceParam(), devicePreferenceDataSource.proxyUsernameFlow.first())
         val body = response.body()
         // A successful status with a null body still counts as failure and returns null.
         if (response.isSuccessful && body != null) {
            body
         } else {
            Logger.w { "Failed to get Boundaries for $units, ${response.code()} ${response.message()}" }
            null
         }
      } catch (e: Exception) {
         Logger.e(e) { "Failed to get Boundaries for $units" }
         null
      }
   }

   /**
    * Gets Extent for a mission
    */
   suspend fun getExtent(unitNumber: Long): DtoExtent? = coroutineScope {
      if (!networkUtil.isConnected()) {
         return@coroutineScope null
      }

      try {
         // The unit number is sent as its decimal string, so 12345L becomes "12345".
         val response = toolsService.getExtent(unitNumber.toString(), devicePreferenceDataSource.proxyUsernameFlow.first())
         val body = response.body()
         if (response.isSuccessful && body != null) {
            body
         } else {
            Logger.w { "Failed to get Extent for $unitNumber: ${response.code()} ${response.message()}" }
            null
         }
      } catch (e: Exception) {
         Logger.e(e) { "Failed to get Extent for $unitNumber" }
         null
      }
   }

   /**
    * Offline is reported as an exception error wrapping NetworkDisconnectedException rather than
    * as a message, so callers can tell no connection apart from a server refusal.
    */
   suspend fun getReferrals(): FetcherResult<List<DtoReferral>> = withContext(Dispatchers.IO) {
      if (!networkUtil.isConnected()) {
         return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
      }

      try {
         val response = toolsService.getMissionaryReferrals(devicePreferenceDataSource.proxyUsernameFlow.first())
         // An unsuccessful status and a successful status with a null body both fall through to
         // the same message error.
         if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
               return@withContext FetcherResult.Data(body)
            }
         }
         Logger.w { "Failed to fetch Referrals | ${response.code()} ${response.message()}" }
         return@withContext FetcherResult.Error.Message("Failed to fetch Referrals")
      } catch (e: Exception) {
         // Thrown exceptions, such as I/O failures, are logged and passed through as exception
         // errors.
         Logger.e(e) { "Failed to fetch Referrals" }
         return@withContext FetcherResult.Error.Exception(e)
      }
   }

   /**
    * Sends the update DTO to create a referral and returns the server's resulting referral,
    * mapping errors the same way as getReferrals.
    */
   suspend fun postReferral(dtoNewReferral: DtoReferralUpdate): FetcherResult<DtoReferral> = withContext(Dispatchers.IO) {
      if (!networkUtil.isConnected()) {
         return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
      }

      try {
         val response = toolsService.createReferral(dtoNewReferral, devicePreferenceDataSource.proxyUsernameFlow.first())
         if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
               return@withContext FetcherResult.Data(body)
            }
         }
         Logger.w { "Failed to post MissionaryReferral | ${response.code()} ${response.message()}" }
         return@withContext FetcherResult.Error.Message("Failed to post MissionaryReferral")
      } catch (e: Exception) {
         Logger.e(e) { "Failed to post MissionaryReferral" }
         return@withContext FetcherResult.Error.Exception(e)
      }
   }
}
