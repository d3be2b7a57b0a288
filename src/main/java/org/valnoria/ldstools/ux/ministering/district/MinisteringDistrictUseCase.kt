/*
 * Builds the reactive state for a ministering district screen from a district UUID flow, a
 * ministering type and a quarter. The district page data feeds both the filter chips and the
 * completion graph. The companionship list is queried again whenever the selected page, the
 * debounced search text or the district changes. Three mutable flows are created fresh on each
 * call and shared between the returned callbacks and the derived flows: chip clicks write the
 * page, the search callback writes the text, and both the companionship query and a manual refresh
 * write the refreshing flag. Every derived flow is held as state in the caller's scope.
 */
package org.valnoria.ldstools.ux.ministering.district

import androidx.compose.ui.res.stringResource
import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.ministering.MinisteringInterviewResult
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrictData
import org.valnoria.ldstools.database.member.entities.ministeringinterview.getStatus
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault

class MinisteringDistrictUseCase @Inject constructor(
    private val ministeringRepository: MinisteringRepository,
    private val dateUtil: DateUtil,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        type: MinisteringType,
        districtUuidFlow: StateFlow<String>,
        quarter: Quarter,
        onCompanionshipClicked: (String) -> Unit,
    ): MinisteringDistrictUiState {
        // Starts empty, so the first companionship query uses no search filter.
        val searchTextFlow = MutableStateFlow("")
        // The ALL page is selected until a chip is clicked.
        val districtPageFlow = MutableStateFlow(DistrictPage.ALL)
        val isRefreshingFlow = MutableStateFlow(false)

        // flatMapLatest drops the previous district's query when the UUID changes, and the state
        // stays null until the first result arrives.
        val districtPageDataFlow = districtUuidFlow.flatMapLatest { districtUuid ->
            ministeringRepository.findMinisteringDistrictPageDataFlow(uuid = districtUuid, type = type)
        }.stateInDefault(coroutineScope, null)

        // A change to any of the three inputs restarts the repository query with the latest
        // values. Every response, including loading ones, sets the refreshing flag before non-Data
        // responses are filtered out. The state stays Loading until the first Data response.
        val companionshipsFlow = combine(
            districtPageFlow,
            searchTextFlow.debounceSearchText(),
            districtUuidFlow,
        ) { districtPage, searchText, districtUuid ->
            Triple(districtPage, searchText, districtUuid)
        }.flatMapLatest { (districtPage, searchText, districtUuid) ->
            ministeringRepository.getCompanionshipsForDistrictAndPage(
                ministeringType = type,
                districtUuid = districtUuid,
                page = districtPage,
                searchText = searchText,
            )
        }.onEach { result ->
            isRefreshingFlow.value = result.isLoadingFromFetcher()
        }.filterIsInstance<StoreResponse.Data<MinisteringDistrictData>>()
            .mapLatest { data -> CompanionshipsState.Data(data.value) }
            .stateInDefault(coroutineScope, CompanionshipsState.Loading)

        // Builds one chip per page entry, marked selected when it matches the current page.
        // Clicking a chip writes the page flow, which restarts the companionship query above.
        // While the page data is null, the chip list is empty.
        val districtPageSelectFlow = combine(districtPageDataFlow, districtPageFlow) { districtPageData, districtPage ->
            districtPageData?.districtPageList?.map { districtPageInfo ->
                FilterChipState(
                    false,
                    selected = districtPageInfo.districtPage == districtPage,
                    text = { stringResource(districtPageInfo.districtPage.pageTitle, districtPageInfo.count) },
                    onClick = {
                        districtPageFlow.value = districtPageInfo.districtPage
                    },
                )
            }.orEmpty()
        }.stateInDefault(coroutineScope, emptyList())

        val graphDataFlow = districtPageDataFlow.mapLatest { districtPageData ->
            val total = districtPageData?.districtPageList?.firstOrNull { it.districtPage == DistrictPage.ALL }?.count ?: 0
            val interviewed = districtPageData?.districtPageList?.firstOrNull { it.districtPage == DistrictPage.INTERVIEWED }?.count ?: 0
            // Integer division truncates. For example, 30 interviewed of 40 gives 75, and 1 of 3
            // gives 33. A zero or missing ALL count yields 0 rather than dividing by zero.
            val percentCompleted = if (total == 0) 0 else (interviewed * 100 / total)
            GraphData(percentCompleted, quarter.quarterValue, interviewed, total)
        }.stateInDefault(coroutineScope, null)

        // The callbacks close over the flows created in this call, so each call's state is
        // independent of the others.
        return MinisteringDistrictUiState(
            companionshipsFlow = companionshipsFlow,
            pageDataFlow = districtPageDataFlow,
            searchTextFlow = searchTextFlow,
            isRefreshingFlow = isRefreshingFlow.asStateFlow(),
            chipsStateFlow = districtPageSelectFlow,
            graphDataFlow = graphDataFlow,
            onSearchTextChanged = { searchTextFlow.value = it },
            onCompanionshipClicked = onCompanionshipClicked,
            refreshData = { refreshData(coroutineScope, type, isRefreshingFlow) },
            getInterviewStatus = { companionship -> getInterviewStatus(companionship) },
            getFormattedDate = { epochTime -> epochTime?.let { dateUtil.formatDateTime(it) } },
        )
    }

    // Counts the companions that have at least one completed interview
    private fun getInterviewStatus(companionship: MinisteringCompanionship): Pair<InterviewStatus, Int> {
        var interviewCount = 0

        // The break stops at the first finished interview, so each companion adds at most one to
        // the count.
        companionship.companions.forEach { companion ->
            val isEditable = companion.editable

            val interviews = companion.interviews
            for (interview in interviews) {
                // The status depends on the companion's editable flag and the interview's
                // yearMonth. Both DONE and DONE_DISABLED count as finished.
                val interviewResult = interview.getStatus(isEditable, interview.yearMonth)
                if (interviewResult == MinisteringInterviewResult.DONE || interviewResult == MinisteringInterviewResult.DONE_DISABLED) {
                    interviewCount++
                    break
                }
            }
        }

        // The size check comes first, so a companionship with no companions counts as
        // FULLY_INTERVIEWED. With two companions and one of them done, the result is PARTIALLY
        // paired with 1.
        val status = when {
            companionship.companions.size == interviewCount -> InterviewStatus.FULLY_INTERVIEWED
            interviewCount == 0 -> InterviewStatus.NOT_INTERVIEWED
            else -> InterviewStatus.PARTIALLY
        }
        return status to interviewCount
    }

    private fun refreshData(coroutineScope: CoroutineScope, type: MinisteringType, isRefreshingFlow: MutableStateFlow<Boolean>) {
        // Runs in the screen's scope with force set, passing only the type and not the district or
        // page. The refreshing flag follows the fetcher's loading state for each response.
        coroutineScope.launch {
            ministeringRepository.refreshCompanionshipsForDistrictAndPage(ministeringType = type, force = true).collectRefreshFlow { response ->
                isRefreshingFlow.value = response.isLoadingFromFetcher()
            }
        }
    }
}
