/*
 * Turns one ministering type's organization data from the repository into screen state with
 * read-only flows and click callbacks. invoke subscribes to the repository stream and copies each
 * response's fetcher-loading status into a refreshing flag. It keeps only data responses and, in a
 * coroutine launched in the caller's scope, sorts each snapshot's entries into district, report
 * and graph flows. The returned callbacks start forced refreshes in that same scope or pass
 * clicked items to the caller's lambdas, so all the work stops when the scope is cancelled.
 */
package org.valnoria.ldstools.ux.ministering.organization

import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.ministering.MinisteringReportType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgData
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgEntry
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

typealias DistrictUUID = String

class MinisteringOrganizationUseCase @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val ministeringRepository: MinisteringRepository,
) {
    /**
     * Each call creates fresh flows and starts a new collector, so calling it twice with one scope
     * subscribes to the repository twice.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        type: MinisteringType,
        navigate: (NavRoute) -> Unit,
        selectReport: (MinisteringReportType) -> Unit,
        selectDistrict: (DistrictUUID) -> Unit,
    ): MinisteringOrganizationUiState {
        val isRefreshingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val districtsFlow: MutableStateFlow<List<District>> = MutableStateFlow(listOf())
        val reportsFlow: MutableStateFlow<List<MinisteringOrgEntry.MinisteringReportEntry>> = MutableStateFlow(listOf())
        val graphDataFlow: MutableStateFlow<ProgressData?> = MutableStateFlow(null)
        val isLoadingFlow = MutableStateFlow(false)
        // onEach runs before the type filter so loading and error responses still update the
        // refreshing flag even though only data responses continue; the state starts as null until
        // the first data arrives.
        val ministeringData = ministeringRepository.getMinisteringOrgData(type)
            .onEach {
                isRefreshingFlow.setRefreshingIndicator(it)
            }
            .filterIsInstance<StoreResponse.Data<MinisteringOrgData>>()
            .mapLatest { it.value }
            .stateInDefault(coroutineScope, null)

        coroutineScope.launch {
            // collectLatest cancels work on an older snapshot when a newer one arrives, which
            // matters because mapping districts suspends on supervisor and photo lookups.
            ministeringData
                .collectLatest { data: MinisteringOrgData? ->
                    districtsFlow.value = listOf()
                    reportsFlow.value = listOf()
                    graphDataFlow.value = null
                    data ?: return@collectLatest
                    val entries = data.entries ?: return@collectLatest
                    // Entries keep their order in each list, but the graph holds a single value,
                    // so with entries [stake graph, ward graph] the ward values end up in
                    // graphDataFlow.
                    entries.forEach { entry ->
                        when (entry) {
                            is MinisteringOrgEntry.MinisteringDistrictEntry -> districtsFlow.value += entry.mapDistrict()
                            is MinisteringOrgEntry.MinisteringReportEntry -> reportsFlow.value += entry
                            is MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry -> graphDataFlow.value = ProgressData(
                                entry.quarter,
                                entry.percent,
                                entry.actual,
                                entry.potential,
                            )
                            is MinisteringOrgEntry.MinisteringWardInterviewGraphEntry -> graphDataFlow.value = ProgressData(
                                entry.quarter,
                                entry.percent,
                                entry.actual,
                                entry.potential,
                            )
                        }
                    }
                }
        }

        // Only read-only views of the flows are handed out, so just this use case can write them.
        return MinisteringOrganizationUiState(
            ministeringType = type,
            showBottomSheetFlow = isLoadingFlow.asStateFlow(),
            districtsFlow = districtsFlow.asStateFlow(),
            reportsFlow = reportsFlow.asStateFlow(),
            graphDataFlow = graphDataFlow.asStateFlow(),
            isRefreshingFlow = isRefreshingFlow.asStateFlow(),
            refreshData = {
                refreshData(coroutineScope, type, isRefreshingFlow)
            },
            onReportClicked = {
                reportClicked(selectReport, it)
            },
            onDistrictClicked = {
                districtClicked(selectDistrict, it)
            },
            onSupervisorClicked = {
                navigate(IndividualProfileRoute.createRoute(it.unitNumber, it.individualUuid))
            },
        )
    }

    private fun reportClicked(
        selectReport: (MinisteringReportType) -> Unit,
        reportEntry: MinisteringOrgEntry.MinisteringReportEntry,
    ) {
        selectReport(reportEntry.reportType)
    }

    /**
     * Only the district uuid is passed on to the callback, whatever its parameter name.
     */
    private fun districtClicked(
        selectReport: (DistrictUUID) -> Unit,
        district: District,
    ) {
        selectReport(district.uuid)
    }

    private fun refreshData(
        coroutineScope: CoroutineScope,
        type: MinisteringType,
        isRefreshingFlow: MutableStateFlow<Boolean>,
    ) {
        // The refresh runs in the screen's scope with force set, and its own responses also drive
        // the shared refreshing flag.
        coroutineScope.launch {
            ministeringRepository.refreshMinisteringOrgData(type, force = true)
                .collectRefreshFlow {
                    isRefreshingFlow.setRefreshingIndicator(it)
                }
        }
    }

    private fun MutableStateFlow<Boolean>.setRefreshingIndicator(it: StoreResponse<MinisteringOrgData>) {
        // The flag takes whatever isLoadingFromFetcher reports for each response, so a later
        // non-loading response clears it again.
        value = it.isLoadingFromFetcher()
    }

    /**
     * Suspends once per district to look up its supervisor by uuid; when none is found the
     * district is built with a null supervisor and no photo lookup happens.
     */
    private suspend fun MinisteringOrgEntry.MinisteringDistrictEntry.mapDistrict() =
        District(
            supervisor = ministeringRepository.getMinisteringDistrictSupervisor(uuid)?.let { supervisor ->
                DistrictSupervisor(
                    displayName = supervisor.displayName,
                    individualUuid = supervisor.individualUuid,
                    householdUuid = supervisor.householdUuid,
                    unitNumber = supervisor.unitNumber,
                    thumbnail = getIndividualPhotoRefUseCase(supervisor.unitNumber, supervisor.individualUuid),
                )
            },
            uuid = uuid,
            type = type,
            unitNumber = unitNumber,
            name = name,
        )
}
