package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.dto.DtoHouseholdPrivacy
import org.valroro.membertools.shared.sync.dto.DtoHouseholdUpdate
import org.valroro.membertools.shared.sync.dto.DtoIndividualUpdate
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.member.household.HouseholdPrivacy
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

@Reusable
class ToolsRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val toolsConfig: ToolsConfig,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val json: Json,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) {


    /**
     * Runs on the IO dispatcher and never throws; every outcome is returned as an
     * UpdateHouseholdResponse.
     */
    suspend fun updateHouseholdPrivacy(
        householdUuid: String,
        unitNumber: Long,
        householdPrivacy: HouseholdPrivacy,
        proxy: Boolean,
        attempt: Int,
    ): UpdateHouseholdResponse = withContext(ioDispatcher) {
        // Connectivity is checked before any preference read or request, so an offline device
        // returns NoNetwork without touching the service.
        if (!networkUtil.isConnected()) return@withContext UpdateHouseholdResponse.Error.NoNetwork

        try {

            // Only the first value of each preference flow is taken, so the request uses a
            // snapshot of the proxy settings at call time.
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(proxy)
            // A username from the proxy data takes precedence; the device-level proxy username is
            // read only when getProxyUser returns null.
            val proxyUsername = proxyData.getProxyUser(proxy)
                ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            // The household UUID goes both in the path and in the body, while the unit sent
            // alongside the proxy username comes from proxy data, not from the unitNumber
            // argument, which only goes into the body.
            val response = toolsService.updateHousehold(
                householdUuid = householdUuid,
                params = DtoHouseholdUpdate(
                    householdUuid = householdUuid,
                    unitNumber = unitNumber,
                    privacy = householdPrivacy.toDtoPrivacy()
                ),
                unitNumber = proxyUnit,
                proxyUsername = proxyUsername,
                attempt = attempt
            )

            val body = response.body()
            // A successful status with an empty body is not treated as success; it falls through
            // to the code mapping below, where a 2xx code maps to Unknown.
            if (response.isSuccessful && body != null) return@withContext UpdateHouseholdResponse.Success(body)
            Logger.e(CrashLogException("HouseholdInfo")) { "Failed to update household info for $householdUuid: ${response.message()}" }
            // Specific codes are checked before the ranges, so 403, 426, 480 and 482 get their own
            // errors even though they also fall in the client error range.
            when (response.code()) {
                403 -> UpdateHouseholdResponse.Error.NoPermission
                480 -> UpdateHouseholdResponse.Error.NoToken
                482 -> UpdateHouseholdResponse.Error.Device
                426 -> UpdateHouseholdResponse.Error.UpgradeRequired
                in HttpStatusCode.serverError -> UpdateHouseholdResponse.Error.Server
                in HttpStatusCode.clientError -> UpdateHouseholdResponse.Error.Request
                else -> UpdateHouseholdResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to update household info for $householdUuid" }
            // Any exception thrown while reading preferences or calling the service, including I/O
            // failures, is reported as a Device error rather than rethrown, so callers see only
            // the response types.
            UpdateHouseholdResponse.Error.Device
        }
    }

    suspend fun updateIndividual(
        individualUuid: String,
        householdUuid: String,
        dto: DtoIndividualUpdate,
        proxy: Boolean,
        attempt: Int,
    ): UpdateIndividualResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) return@withContext UpdateIndividualResponse.Error.NoNetwork

        try {

            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNumber = proxyData.getProxyUnit(proxy)
            val proxyUsername = proxyData.getProxyUser(proxy)
                ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val response = toolsService.updateIndividual(
                householdUuid = householdUuid,
                memberUuid = individualUuid,
                params = dto,
                unitNumber = unitNumber,
                proxyUsername = proxyUsername,
                attempt = attempt
            )

            val body = response.body()
            if (response.isSuccessful && body != null) return@withContext UpdateIndividualResponse.Success(body)
            Logger.e(CrashLogException("IndividualInfo")) { "Failed to update individual info for $individualUuid: ${response.message()}" }
            // Uses the same code-to-error mapping as the household update, so the two should be
            // kept in step.
            when (response.code()) {
                403 -> UpdateIndividualResponse.Error.NoPermission
                480 -> UpdateIndividualResponse.Error.NoToken
                482 -> UpdateIndividualResponse.Error.Device
                426 -> UpdateIndividualResponse.Error.UpgradeRequired
                in HttpStatusCode.serverError -> UpdateIndividualResponse.Error.Server
                in HttpStatusCode.clientError -> UpdateIndividualResponse.Error.Request
                else -> UpdateIndividualResponse.Error.Unknown
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to update individual info for $individualUuid" }
            UpdateIndividualResponse.Error.Device
        }
    }

    /**
     * Each privacy setting is sent by its enum constant name, so renaming a constant changes the
     * value the service receives.
     */
    private fun HouseholdPrivacy.toDtoPrivacy(): DtoHouseholdPrivacy =
        DtoHouseholdPrivacy(
            addressPrivacy = addressPrivacy.name,
            coordinatesPrivacy = coordinatesPrivacy.name,
            photoPrivacy = photoPrivacy.name,
        )

    companion object {
        const val UPGRADE_HEADER = "Upgrade"
    }
}
