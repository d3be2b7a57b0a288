package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoPrayerRollUpdate
import org.valroro.membertools.shared.sync.dto.DtoPrivacyAcknowledgement
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportUpdate
import org.valroro.membertools.shared.sync.dto.DtoSettings
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

/**
 * Every method checks connectivity first and turns failures into return values instead of
 * throwing, apart from cancellation of the calling coroutine.
 */
@Reusable
class ToolsRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) {

    suspend fun postPrayerRollNames(names: List<String>): Boolean = coroutineScope {
        // Offline calls return false at once without touching the service, the same result as a
        // failed post.
        if (!networkUtil.isConnected()) return@coroutineScope false

        try {
            val result = toolsService.postPrayerRollNames(
                DtoPrayerRollUpdate(names = names),
                proxyUsername = devicePreferenceDataSource.getProxyUsernameFlow().first(),
            )

            if (result.isSuccessful) {
                return@coroutineScope true
            } else {
                Logger.e(CrashLogException("PrayerRoll")) {
                    "Failed to post PrayerRoll Names: ${result.code()} : ${result.message()} | Trace: ${result.headers()["X-Trace"]}"
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post PrayerRoll Names" }
        }

        false
    }

    suspend fun submitQuarterlyReport(
        dto: DtoQuarterlyReportUpdate,
        proxy: Boolean,
        attempt: Int,
    ): SubmitQuarterlyReportResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) return@withContext SubmitQuarterlyReportResponse.Error.NoNetwork

        try {
            val proxyData = syncPreferenceDataSource.getProxyDataFlow().first()
            // The unit sent as proxyUnitNumber comes from proxy data and depends on the proxy
            // flag, while the path uses the unit number inside the dto.
            val unitNumber = proxyData.getProxyUnit(proxy)
            // A proxy user from the sync proxy data wins; the device-level proxy username is read
            // only when that lookup gives null.
            val proxyUsername = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.getProxyUsernameFlow().first()

            val response = toolsService.putQuarterlyReport(
                unitNumber = dto.unitNumber,
                year = dto.year,
                quarterNumber = dto.quarter,
                dto = dto,
                proxyUnitNumber = unitNumber,
                proxyUsername = proxyUsername,
                attempt = attempt,
            )
            val body = response.body()
            when {
                // A successful status with a null body is not treated as success; it drops to the
                // code checks and, if no range matches, ends as Error.Unknown.
                response.isSuccessful && body != null -> SubmitQuarterlyReportResponse.Success(body)
                response.code() == 403 -> SubmitQuarterlyReportResponse.Error.NoPermission
                // Order matters: 403, 480 and 482 are matched before the clientError range check,
                // so these specific codes never fall through to Error.Request.
                response.code() == 480 -> SubmitQuarterlyReportResponse.Error.NoToken
                response.code() == 482 -> SubmitQuarterlyReportResponse.Error.Device
                response.code() in HttpStatusCode.serverError -> SubmitQuarterlyReportResponse.Error.Server
                response.code() in HttpStatusCode.clientError -> SubmitQuarterlyReportResponse.Error.Request
                else -> SubmitQuarterlyReportResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to submit QuarterlyReport" }
            // Any thrown exception, including IO failures while reading preferences or calling the
            // service, is reported as Error.Device rather than a network or server error.
            SubmitQuarterlyReportResponse.Error.Device
        }
    }

    suspend fun sendVisibilityOnboardingComplete(
        uuid: String,
        name: String,
        date: PartialDate,
        attempt: Int,
        proxyUser: String,
    ): VisibilityOnboardingCompleteResponse = coroutineScope {
        if (!networkUtil.isConnected()) return@coroutineScope VisibilityOnboardingCompleteResponse.Error.NoNetwork

        try {
            // Sends a single privacy acknowledgement inside the settings update; the name argument
            // is sent as deviceId.
            val response = toolsService.updateSettings(
                dto = DtoSettings(
                    privacyAcknowledgements = listOf(
                        DtoPrivacyAcknowledgement(
                            privacyVersionGuid = uuid,
                            timestamp = date,
                            deviceId = name,
                        )
                    )
                ),
                proxyUsername = proxyUser,
                attempt = attempt,
            )
            val body = response.body()
            when {
                response.isSuccessful && body != null -> VisibilityOnboardingCompleteResponse.Success(body)
                response.code() == 403 -> VisibilityOnboardingCompleteResponse.Error.NoPermission
                response.code() == 480 -> VisibilityOnboardingCompleteResponse.Error.NoToken
                response.code() == 482 -> VisibilityOnboardingCompleteResponse.Error.Device
                response.code() in HttpStatusCode.serverError -> VisibilityOnboardingCompleteResponse.Error.Server
                response.code() in HttpStatusCode.clientError -> VisibilityOnboardingCompleteResponse.Error.Request
                else -> VisibilityOnboardingCompleteResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post Acknowledgement" }
            // Exceptions map to Error.Device here too, mirroring the quarterly report handling.
            VisibilityOnboardingCompleteResponse.Error.Device
        }
    }

    companion object
}
