/*
 * Wraps the ToolsService calls for missionary referrals, mission boundary images and unit extents.
 * Each call checks connectivity before any request and passes devicePrefs.proxyUsername with it.
 * Referral fetch and post return Store FetcherResult values, so failures come back as Error values
 * rather than being thrown. Delete reports a Boolean, and boundaries and extent return null on
 * failure. Only getReferrals and postReferral switch to Dispatchers.IO; the others run in a
 * coroutineScope on the caller's dispatcher.
 */
package org.valnoria.ldstools.model.webservice.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dropbox.android.external.store4.FetcherResult
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.model.prefs.DevicePrefs
import org.valnoria.ldstools.model.webservice.tools.dto.map.DtoExtent
import org.valnoria.ldstools.model.webservice.tools.dto.missionary.DtoMissionaryReferral
import org.valnoria.ldstools.model.webservice.tools.dto.missionary.DtoNewMissionaryReferral
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil
import timber.log.Timber

@Reusable
class MissionaryRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePrefs: DevicePrefs,
) {

    suspend fun getReferrals(): FetcherResult<List<DtoMissionaryReferral>> = withContext(Dispatchers.IO) {
        // When offline, this returns an Error.Exception holding NetworkDisconnectedException and
        // no request is made.
        if (!networkUtil.isConnected()) {
            return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
        }

        try {
            val response = toolsService.getMissionaryReferrals(devicePrefs.proxyUsername)
            if (response.isSuccessful) {
                // A 2xx response with a null body falls through to the Error.Message below, just
                // like a non-2xx status.
                response.body()?.let {
                    return@withContext FetcherResult.Data(it)
                }
            }
            Timber.w("Failed to fetch Referrals | ${response.code()} ${response.message()}")
            FetcherResult.Error.Message("Failed to fetch Referrals")
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch Referrals")
            FetcherResult.Error.Exception(e)
        }
    }

    /**
     * Follows the same offline, success, message and exception paths as getReferrals, but returns
     * the single referral the server sends back.
     */
    suspend fun postReferral(dtoNewReferral: DtoNewMissionaryReferral): FetcherResult<DtoMissionaryReferral> =
        withContext(Dispatchers.IO) {
            if (!networkUtil.isConnected()) {
                return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
            }

            try {
                val response = toolsService.createReferral(dtoNewReferral, devicePrefs.proxyUsername)
                if (response.isSuccessful) {
                    response.body()?.let {
                        return@withContext FetcherResult.Data(it)
                    }
                }
                Timber.w("Failed to post MissionaryReferral | ${response.code()} ${response.message()}")
                FetcherResult.Error.Message("Failed to post MissionaryReferral")
            } catch (e: Exception) {
                Timber.e(e, "Failed to post MissionaryReferral")
                FetcherResult.Error.Exception(e)
            }
        }

    /**
     * Returns true only when the device is connected and the status is 2xx. The response body is
     * ignored, and thrown exceptions become false.
     */
    suspend fun deleteReferral(uuid: String) = coroutineScope {
        try {
            if (!networkUtil.isConnected()) return@coroutineScope false
            val response = toolsService.deleteMissionaryReferral(uuid, devicePrefs.proxyUsername)

            if (!response.isSuccessful) {
                Timber.e("Failed to remove Missionary Referral ${response.code()} : ${response.message()}")
            }
            return@coroutineScope response.isSuccessful
        } catch (e: Exception) {
            Timber.e(e, "Exception removing Missionary Referrals")
            false
        }
    }

    suspend fun getMissionBoundaries(missionUnitNumber: Long, extent: String, size: String, color: String): Bitmap? =
        coroutineScope {
            if (!networkUtil.isConnected()) return@coroutineScope null

            try {
                // The unit number is sent as its decimal string, so 12345L becomes owner "12345".
                val response = toolsService.getBoundaries(
                    owner = missionUnitNumber.toString(),
                    extent = extent,
                    size = size,
                    color = color,
                    proxyUsername = devicePrefs.proxyUsername,
                )
                // The body is checked before the status, so a null body or a non-2xx status both
                // log and return null.
                response.body()?.let { body ->
                    if (response.isSuccessful) {
                        // use closes the ResponseBody after decoding. BitmapFactory.decodeStream
                        // returns null when the bytes are not a decodable image, so null can also
                        // come from this line.
                        return@coroutineScope body.use { BitmapFactory.decodeStream(it.byteStream()) }
                    }
                }
                Timber.w("Failed to get Mission Boundaries for $missionUnitNumber, ${response.code()} ${response.message()}")
                null
            } catch (e: Exception) {
                Timber.e(e, "Failed to get Mission Boundaries for $missionUnitNumber")
                null
            }
        }

    suspend fun getExtent(unitNumber: Long): DtoExtent? = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope null

        try {
            val response = toolsService.getExtent(unitNumber, devicePrefs.proxyUsername)
            // Returns the parsed extent only when the body is non-null and the status is 2xx. Any
            // other outcome logs and yields null.
            response.body()?.let { body ->
                if (response.isSuccessful) {
                    return@coroutineScope body
                }
            }
            Timber.w("Failed to get Extent for $unitNumber: ${response.code()} ${response.message()}")
            return@coroutineScope null
        } catch (e: Exception) {
            // Exceptions are logged and turned into null, so callers cannot tell an offline
            // device, a bad status and a thrown error apart.
            Timber.e(e, "Failed to get Extent for $unitNumber")
            return@coroutineScope null
        }
    }
}
