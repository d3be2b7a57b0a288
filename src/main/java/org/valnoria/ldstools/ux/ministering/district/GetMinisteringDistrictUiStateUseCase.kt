package org.valnoria.ldstools.ux.ministering.district

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.dropbox.android.external.store4.StoreResponse
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.date.Quarter
import org.valnoria.ldstools.core.common.ext.collectRefreshFlow
import org.valnoria.ldstools.core.common.ext.debounceSearchText
import org.valnoria.ldstools.core.common.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.data.ministering.MinisteringInterviewResult
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.ui.filter.FilterChipState
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrictData
import org.valnoria.ldstools.database.member.entities.ministeringinterview.getStatus
import org.valnoria.ldstools.database.member.ministeringdistrict.DistrictPage
import org.valnoria.ldstools.model.data.ministering.district.MinisteringDistrictPageData
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository

/**
 * Builds the ministering district screen state for one ministering type. It turns repository and
 * feature-access flows into StateFlows and adds the callbacks the screen uses to change the search
 * text, the selected page and the refresh state.
 */
class GetMinisteringDistrictUiStateUseCase
constructor(
    private val ministeringRepository: MinisteringRepository,
    private val featureRepository: FeatureRepository,
    private val dateUtil: DateUtil,
) {
    // Each flow is started with stateInDefault in nestedScope, so the returned state only stays
    // live while that scope is open. The value in companionshipIdFlow is passed to the repository
    // as the district id, so changing it switches the district the screen shows.
    operator fun invoke(
        nestedScope: CloseableCoroutineScope,
        type: MinisteringType,
        companionshipIdFlow: MutableStateFlow<String?>,
        quarters: List<Quarter>,
        onNavigateToCompanionship: (navParams: MinisteringNavParams) -> Unit,
    ): MinisteringDistrictUiState {
        // Holds the raw search input. Only the debounced copy of it reaches the companionship
        // query.
        val searchFilterFlow: MutableStateFlow<String> = MutableStateFlow("")

        // The selected page starts as ALL. Both the filter chips and the companionship query read
        // it.
        val selectedFilterFlow = MutableStateFlow(DistrictPage.ALL)

        // Two writers set this flag: the companionship store responses and the manual refresh.
        // Whichever writes last decides the value.
        val isRefreshingFlow = MutableStateFlow(false)
        // transformLatest cancels the previous district's repository flow when the id changes. The
        // state is null until the first page data arrives.
        val districtPageDataFlow: StateFlow<MinisteringDistrictPageData?> = companionshipIdFlow.transformLatest {
            emitAll(ministeringRepository.findMinisteringDistrictPageDataFlow(districtId = it, ministeringType = type))
        }.stateInDefault(nestedScope, null)

        // A change to the page, the debounced search or the district cancels the running query and
        // starts a new one. onEach runs before filterIsInstance, so loading responses still update
        // the refreshing flag even though they are dropped from the state. The state stays Loading
        // until the first Data response.
        val companionshipsFlow: StateFlow<CompanionshipsState> =
            combine(selectedFilterFlow, searchFilterFlow.debounceSearchText(), companionshipIdFlow) { districtPage, searchFilter, districtId ->
                Triple(districtPage, searchFilter, districtId)
            }.transformLatest { (districtPage, searchFilter, districtId) ->
                emitAll(
                    ministeringRepository.getCompanionshipsForDistrictAndPage(
                        ministeringType = type,
                        districtId = districtId,
                        districtPage = districtPage,
                        searchText = searchFilter
                    )
                )
            }.onEach {
                isRefreshingFlow.value = it.isLoadingFromFetcher()
            }.filterIsInstance<StoreResponse.Data<MinisteringDistrictData>>().mapLatest { storeResponse ->
                CompanionshipsState.Data(storeResponse.value)
            }.stateInDefault(nestedScope, CompanionshipsState.Loading)

        // Builds one chip per page entry, and an empty list while the page data is still null.
        // Clicking a chip writes selectedFilterFlow, which starts a new companionshipsFlow query.
        val filterChipStateFlow =
            districtPageDataFlow.combine(selectedFilterFlow) { districtPageData, districtPage ->
                districtPageData?.districtPageList?.map {
                    val selected = it.districtPage == districtPage
                    FilterChipState(
                        false,
                        selected = selected,
                        labelContent = {
                            stringResource(it.districtPage.pageTitle, it.count)
                        },
                        onClick = {
                            selectedFilterFlow.value = it.districtPage
                        },
                    )
                } ?: emptyList()
            }.stateInDefault(nestedScope, emptyList())

        // For UNKNOWN the access flow only ever emits false, so graphDataFlow emits null for it.
        val submitInterviewFeatureAccess: Flow<Boolean> =
            when (type) {
                MinisteringType.BROTHERS -> featureRepository.hasAccessFlow(FeatureType.MINISTERING_BROTHERS_INTERVIEWS)
                MinisteringType.SISTERS -> featureRepository.hasAccessFlow(FeatureType.MINISTERING_SISTERS_INTERVIEWS)
                MinisteringType.UNKNOWN -> flowOf(false)
            }

        // The graph is only shown when the user may submit interviews
        val graphDataFlow = combine(submitInterviewFeatureAccess, districtPageDataFlow) { submitInterviewFeatureAccess, districtPageData ->
            if (!submitInterviewFeatureAccess) return@combine null
            // Both counts come from the page list. A page that is missing counts as 0.
            val totalCount: Int =
                districtPageData?.districtPageList?.find { it.districtPage == DistrictPage.ALL }?.count ?: 0
            val interviewedCount =
                districtPageData?.districtPageList?.find { it.districtPage == DistrictPage.INTERVIEWED }?.count ?: 0
            // The zero check matters because a float 0/0 is NaN, and roundToInt throws on NaN.
            // Example: 3 of 8 interviewed gives 37.5, which rounds to 38.
            val percentInterviewed = if (totalCount != 0) interviewedCount.toFloat() * 100 / totalCount else 0f
            // Uses the first quarter in the list, or 0 when the list is empty.
            val selectedQuarter =
                quarters.firstOrNull()?.quarterValue ?: 0
            GraphData(
                percent = percentInterviewed.roundToInt(),
                quarter = selectedQuarter,
                actual = interviewedCount,
                potential = totalCount,
            )
        }.stateInDefault(nestedScope, null)

        // The refreshing flag is exposed read-only, so only this use case can set it.
        return MinisteringDistrictUiState(
            companionshipsState = companionshipsFlow,
            districtPageDataFlow = districtPageDataFlow,
            searchFilterFlow = searchFilterFlow,
            refreshingFlow = isRefreshingFlow.asStateFlow(),
            districtPageListFlow = filterChipStateFlow,
            graphDataFlow = graphDataFlow,
            onSearchTextChange = { searchFilterFlow.value = it },
            onNavigateToCompanionship = onNavigateToCompanionship,
            onRefresh = {
                nestedScope.launch {
                    // The refresh is launched in nestedScope, so closing the scope cancels it.
                    // While it runs, its loading state drives the same refreshing flag that the
                    // store responses also write.
                    ministeringRepository.refreshCompanionshipsForDistrictAndPage(type)
                        .collectRefreshFlow {
                            isRefreshingFlow.value = it.isLoadingFromFetcher()
                        }
                }
            },
            getDistrictCompanionshipUiState = { companionship: MinisteringCompanionship ->
                with(dateUtil) {
                    // Every companion counts toward the total, whatever their interview results.
                    val maxCount = companionship.companions.size
                    // A companion counts as interviewed when any of their interviews is done
                    val interviewedCount = companionship.companions.count { companion ->
                        companion.interviews.any { interview ->
                            val interviewResult = interview.getStatus(companion.editable, interview.yearMonth)
                            // The when covers every result value with no else branch, so adding a
                            // new MinisteringInterviewResult value forces this mapping to be
                            // updated.
                            when (interviewResult) {
                                MinisteringInterviewResult.DONE,
                                MinisteringInterviewResult.DONE_DISABLED -> true

                                MinisteringInterviewResult.NOT_DONE,
                                MinisteringInterviewResult.PENDING,
                                MinisteringInterviewResult.NOT_DONE_DISABLED -> false
                            }
                        }
                    }
                    // The order of the branches matters. With 2 companions, 2 interviewed gives
                    // FULLY_INTERVIEWED, 1 gives PARTIALLY and 0 gives NOT_INTERVIEWED. A
                    // companionship with no companions has 0 == 0, so it hits the first branch and
                    // counts as FULLY_INTERVIEWED.
                    val status = when {
                        interviewedCount == maxCount -> InterviewStatus.FULLY_INTERVIEWED
                        interviewedCount != 0 -> InterviewStatus.PARTIALLY
                        else -> InterviewStatus.NOT_INTERVIEWED
                    }

                    // Returns the status together with the raw count, so the caller can show both.
                    status to interviewedCount
                }
            },
            formatDateTime = { it?.let { dateUtil.formatDateTime(it) } },
        )
    }
}
