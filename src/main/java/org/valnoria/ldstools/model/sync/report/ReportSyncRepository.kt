/*
 * Refreshes report sync data for the user's current unit by downloading a reports file and passing
 * it to a file processor. refreshReports returns a state flow at once and does the work on the
 * application scope with the IO dispatcher. That work picks the units to sync: either the current
 * unit alone, or the non-stake units with reports under it when it is a parent unit.
 * syncReportsForUnits then downloads into a file chosen by the proxy flag. It processes that file
 * only when the download reports success and the coroutine is still active.
 */
package org.valnoria.ldstools.model.sync.report

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.db.sync.SyncLocalSource
import org.valnoria.ldstools.model.repository.report.ReportRepository
import org.valnoria.ldstools.model.webservice.sync.SyncRemoteSource

@Reusable
class ReportSyncRepository @Inject constructor(
    private val syncRemoteSource: SyncRemoteSource,
    private val syncLocalSource: SyncLocalSource,
    private val reportRepository: ReportRepository,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val fileUtil: FileUtil2,
    private val toolsConfig: ToolsConfig,
    private val reportsFileProcessorProvider: Provider<ReportsFileProcessor>,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) {
    fun refreshReports(): StateFlow<StoreResponse<Boolean>> {
        // Each call makes its own flow, so separate refreshes never share state. Callers see
        // Loading until the launched job sets Data or an error.
        val state = MutableStateFlow<StoreResponse<Boolean>>(StoreResponse.Loading(ResponseOrigin.Fetcher))
        appScope.launch(ioDispatcher) {
            // During maintenance the refresh is reported as a success, and nothing is downloaded.
            if (toolsConfig.isInMaintenance()) {
                state.value = StoreResponse.Data(true, ResponseOrigin.Fetcher)
                return@launch
            }
            val unitNumber = userPreferenceDataSource.currentUnitNumberFlow.first()
            val isParentUnit = unitNumber?.let { syncLocalSource.isParentUnit(it) }
            val isProxyUnit = unitNumber?.let { syncLocalSource.isProxyUnit(it) }
            // No current unit, or a null from either lookup, means the unit is not known locally;
            // this is reported as Data(false) rather than as an error.
            if (unitNumber == null || isParentUnit == null || isProxyUnit == null) {
                state.value = StoreResponse.Data(false, ResponseOrigin.Fetcher)
                return@launch
            }

            // For example, a non-parent unit 123 syncs just [123]. For a parent unit, the list
            // comes from the report repository instead, and it may be empty.
            val result = if (!isParentUnit) {
                syncReportsForUnits(
                    unitNumbers = listOf(unitNumber),
                    manual = true,
                    proxy = isProxyUnit,
                )
            } else {
                val unitsWithReports = reportRepository.getNonStakeUnitsWithReportsForParentUnits(listOf(unitNumber))
                syncReportsForUnits(
                    unitNumbers = unitsWithReports,
                    manual = true,
                    proxy = isProxyUnit,
                )
            }
            // A false from the sync becomes an error message, not Data(false). That false can come
            // from a failed download, an inactive scope, a processing failure or a caught
            // exception.
            state.value = if (result) {
                StoreResponse.Data(true, ResponseOrigin.Fetcher)
            } else {
                StoreResponse.Error.Message("Failed to refresh Reports", ResponseOrigin.Fetcher)
            }
        }
        return state
    }

    /**
     * Returns true only when the remote download and the file processing both report success. Any
     * exception is logged and turned into false. The refreshReports path always passes manual as
     * true and leaves force, trace and runAttempt at their defaults.
     */
    private suspend fun syncReportsForUnits(
        unitNumbers: List<Long>,
        force: Boolean? = null,
        manual: Boolean? = null,
        trace: String? = null,
        runAttempt: Int = 0,
        proxy: Boolean,
    ): Boolean {
        return coroutineScope {
            try {
                val outputFile = getReportsFile(proxy)

                val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
                val proxyUnit = proxyData.getProxyUnit(proxy)
                // The proxy user from sync preferences is used when present. Otherwise the
                // username from device preferences is the fallback.
                val proxyUser = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

                if (!syncRemoteSource.getReports(
                        force = force,
                        manual = manual,
                        trace = trace,
                        runAttempt = runAttempt,
                        outputFile = outputFile,
                        proxyUnit = proxyUnit,
                        proxyUser = proxyUser,
                        unitNumbers = unitNumbers,
                    )
                ) {
                    return@coroutineScope false
                }

                // Skips processing if the scope was cancelled while the download was running.
                if (!isActive) {
                    return@coroutineScope false
                }

                // The provider is asked for a processor on every sync.
                val fileProcessor = reportsFileProcessorProvider.get()
                return@coroutineScope fileProcessor.processSyncFile(outputFile, unitNumbers)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to Sync Reports for Units: $unitNumbers" }
                return@coroutineScope false
            }
        }
    }

    /**
     * Proxy and non-proxy syncs use different file names, so a download of one kind does not
     * overwrite the file of the other.
     */
    private fun getReportsFile(proxy: Boolean) = fileUtil.getSyncFile(if (proxy) "proxy_reports.json" else "reports.json")

}
