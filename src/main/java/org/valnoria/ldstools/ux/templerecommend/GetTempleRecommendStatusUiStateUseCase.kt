/*
 * Builds the screen state for the temple recommend status list from a set of mutable filter and
 * search flows created fresh on each call. The five filter and search flows feed two places: a
 * paged query of individuals that is restarted on every change, and derived state such as the
 * filter chips and the active-filter flag. Each paged individual is mapped to a row that carries
 * its own flows of recommend details and photo reference, and alphabetical letter headers are
 * inserted between rows. Chip clicks open bottom sheets through one shared sheet-state flow, and
 * those sheets write back into the same filter flows.
 */
package org.valnoria.ldstools.ux.templerecommend

import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.paging.insertSeparators
import androidx.paging.map
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.R as CoreDataR
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendAgeFilter
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendFormatFilter
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendTypeFilter
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.ui.filter.FilterChipState
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.model.repository.report.ReportRepository
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository

/**
 * Turns the injected repositories and use cases into one TempleRecommendStatusUiState; it holds no
 * state of its own, so each call to invoke gets independent filters.
 */
class GetTempleRecommendStatusUiStateUseCase(
    private val templeRecommendRepository: TempleRecommendRepository,
    private val reportRepository: ReportRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
) {
    /**
     * The flows that stay in state are started in coroutineScope, and row clicks launch there too,
     * so the returned state is only live while that scope is open.
     */
    operator fun invoke(
        coroutineScope: CloseableCoroutineScope,
        onIndividualClicked: (RecommendUiModel.Individual) -> Unit,
    ): TempleRecommendStatusUiState {
        // Each flow starts at its no-filter default, so the first query runs with empty search
        // text and every filter set to ALL.
        val searchTextFlow = MutableStateFlow("")
        // Status is a multi-select list; ALL in the list means no status filtering, and the
        // active-filter and chip logic below both test for its presence.
        val selectedStatusesFiltersFlow = MutableStateFlow(listOf(TempleRecommendDetailStatus.ALL))
        val selectedTypeFiltersFlow = MutableStateFlow(TempleRecommendTypeFilter.ALL)
        val selectedAgeGroupFlow = MutableStateFlow(TempleRecommendAgeFilter.ALL)
        val selectedFormatFlow = MutableStateFlow(TempleRecommendFormatFilter.ALL)
        // A null value means no bottom sheet is shown; a non-null value selects which filter sheet
        // is open.
        val bottomSheetState = MutableStateFlow<RecommendStatusBottomSheetState?>(null)

        val unitSelectionUiState = reportUnitSelectionUseCase(
            featureType = FeatureType.TEMPLE_RECOMMEND_STATUS,
            coroutineScope = coroutineScope,
        )

        // The combine lambda gets values in argument order (type, status, age, format, search),
        // then repacks them into Filters starting with searchText, and flatMapLatest reads them
        // back in that same repacked order. flatMapLatest drops the previous repository query
        // whenever any filter or the search text changes.
        val individualDataFlow = combine(
            selectedTypeFiltersFlow,
            selectedStatusesFiltersFlow,
            selectedAgeGroupFlow,
            selectedFormatFlow,
            searchTextFlow,
        ) { typeFilter, statusFilter, ageFilter, format, searchText ->
            Filters(searchText, statusFilter, ageFilter, format, typeFilter)
        }.flatMapLatest { (searchText, statusFilter, ageFilter, formatFilter, typeFilter) ->
            templeRecommendRepository.getRecommendStatusIndividualsFlow(
                searchText,
                statusFilter,
                ageFilter,
                formatFilter,
                typeFilter,
            ).mapLatest { individuals ->
                individuals.pagingData.map {
                    // Inside the details mapping, `it` still refers to the paged individual, not
                    // the details list. An empty details list is replaced by one placeholder entry
                    // with null expiration and status, so every row has at least one status line.
                    val recommendStatusesFlow = templeRecommendRepository.getRecommendDetailsFlow(
                        individualUuid = it.uuid,
                        typeFilter = typeFilter,
                        formatFilter = formatFilter,
                    ).mapLatest { recommendDetailsList ->
                        recommendDetailsList.takeIf { it.isNotEmpty() }
                            ?.map { recommendDetails ->
                                DisplayRecommendDetails(
                                    statusDetail = it.getStatusDetail(
                                        templeRecommendExpiration = recommendDetails.templeRecommendExpiration,
                                        templeRecommendStatus = recommendDetails.templeRecommendStatus,
                                    ),
                                    status = recommendDetails.templeRecommendStatus,
                                )
                            } ?: listOf(
                            DisplayRecommendDetails(
                                statusDetail = it.getStatusDetail(
                                    templeRecommendExpiration = null,
                                    templeRecommendStatus = null,
                                ),
                                status = null,
                            )
                        )
                    }

                    // The photo reference stays a flow and is passed to the row as is, so the
                    // image can resolve after the row is built.
                    val photoRefFlow = getIndividualPhotoRefUseCase(it.uuid, UnitNumber(it.unitNumber))

                    // Age is derived from birthDate and stays null when no birth date is known.
                    RecommendUiModel.Individual(
                        displayName = it.displayName,
                        individualUuid = it.uuid,
                        householdUuid = it.householdUuid,
                        unitNumber = it.unitNumber,
                        unitName = it.unitName,
                        photoRef = photoRefFlow,
                        recommendStatuses = recommendStatusesFlow.stateInDefault(coroutineScope, emptyList()),
                        sex = it.sex,
                        age = it.birthDate?.calculateAge(),
                    )
                }.insertSeparators { before, after ->
                    val beforeHeader = before?.displayName?.let { getFirstCharacter(it) }

                    // Headers compare the upper-cased first character of neighbouring display
                    // names; a null before (list start) always differs from a real letter. For
                    // example, before null and after "adams" give Header("A"), "Adams" then
                    // "allen" give no header, and the last item followed by null gives none.
                    val afterHeader = after?.displayName?.let { getFirstCharacter(it) }

                    // When a display name is empty, getFirstCharacter returns "", which is not
                    // null, so a header with empty text is inserted unless the row before also had
                    // an empty name.
                    if (afterHeader == null || beforeHeader == afterHeader) null else {
                        RecommendUiModel.Header(afterHeader)
                    }
                }
            }
        }

        // Dismissing the sheet only clears bottomSheetState; the filter flows keep whatever was
        // last selected.
        val temporaryViewState = TempleRecommendStatusBottomSheetUiState(
            bottomSheetFlow = bottomSheetState,
            onBottomSheetDismissed = { bottomSheetState.value = null },
        )

        // A status list counts as active only when ALL is missing, so a list like [ALL, X] still
        // reads as no filter. Search text counts as soon as it is non-empty, whitespace included.
        val hasActiveFilters = combine(
            selectedTypeFiltersFlow,
            selectedStatusesFiltersFlow,
            selectedAgeGroupFlow,
            selectedFormatFlow,
            searchTextFlow,
        ) { typeFilter, statusFilters, ageFilter, formatFilter, searchText ->
            (typeFilter != TempleRecommendTypeFilter.ALL
                    || statusFilters.contains(TempleRecommendDetailStatus.ALL).not()
                    || ageFilter != TempleRecommendAgeFilter.ALL
                    || formatFilter != TempleRecommendFormatFilter.ALL
                    || searchText.isNotEmpty())
        }.stateInDefault(coroutineScope, false)

        // Sections never change: the flow emits every TempleRecommendStatusSection entry once.
        val sections = flowOf(TempleRecommendStatusSection.entries).stateInDefault(coroutineScope, emptyList())

        // This single setter is used by every chip and sheet; passing null closes whatever sheet
        // is open.
        val sendBottomSheet: (RecommendStatusBottomSheetState?) -> Unit = { bottomSheetState.value = it }

        // The same MutableStateFlows are handed to FilterManager, so writes through its setters
        // reach the paging query and hasActiveFilters directly.
        val filterManager = FilterManager(
            selectedStatusesFiltersFlow = selectedStatusesFiltersFlow,
            selectedTypeFiltersFlow = selectedTypeFiltersFlow,
            selectedAgeGroupFlow = selectedAgeGroupFlow,
            selectedFormatFlow = selectedFormatFlow,
            setStatusFilter = { selectedStatusesFiltersFlow.value = it },
            setTypeFilter = { selectedTypeFiltersFlow.value = it },
            setAgeFilter = { selectedAgeGroupFlow.value = it },
            setFormatFilter = { selectedFormatFlow.value = it },
        )

        // Four chips are emitted in a fixed order (status, type, age, format) and rebuilt whenever
        // any of those filters changes; search text has no chip.
        val selectedFilters = combine(
            filterManager.selectedTypeFiltersFlow,
            filterManager.selectedStatusesFiltersFlow,
            filterManager.selectedAgeGroupFlow,
            filterManager.selectedFormatFlow,
        ) { typeFilter, statusFilter, ageFilter, formatFilter ->
            listOf(
                FilterChipState(
                    autoSize = true,
                    selected = statusFilter.contains(TempleRecommendDetailStatus.ALL).not(),
                    value = {
                        when {
                            // A status list holding only ALL shows the generic status label. A
                            // single other status shows its own label. With several, the plural
                            // resource gets the count and the first entry's label; for example,
                            // three selected statuses give count 3 with the first status's text.
                            statusFilter.size == 1 && statusFilter.firstOrNull() == TempleRecommendDetailStatus.ALL -> stringResource(
                                R.string.status
                            )

                            statusFilter.size == 1 -> stringResource(
                                statusFilter.firstOrNull()?.let { status ->
                                    when (status) {
                                        TempleRecommendDetailStatus.ALL -> CoreDataR.string.status
                                        else -> status.stringResId
                                    }
                                } ?: R.string.empty_string
                            )
                            else -> pluralStringResource(
                                R.plurals.chip_value_plus_count,
                                statusFilter.size,
                                stringResource(
                                    statusFilter.firstOrNull()?.let { status ->
                                        when (status) {
                                            // With several selections, ALL can be the first entry,
                                            // and in that case the core "status" string is used as
                                            // the label.
                                            TempleRecommendDetailStatus.ALL -> CoreDataR.string.status
                                            else -> status.stringResId
                                        }
                                    } ?: R.string.empty_string
                                ),
                                statusFilter.size,
                            )
                        }
                    },
                    onClick = {
                        sendBottomSheet(
                            RecommendStatusBottomSheetState.Status(
                                TempleRecommendDetailStatus.entries,
                                filterManager.selectedStatusesFiltersFlow,
                                { filterManager.setStatusesFilter(it) },
                                { sendBottomSheet(null) },
                            )
                        )
                    },
                ),
                FilterChipState(
                    autoSize = true,
                    selected = typeFilter != TempleRecommendTypeFilter.ALL,
                    value = {
                        when (typeFilter) {
                            // The label is resolved only when the composable value lambda runs,
                            // not when the chip list is built; ALL shows the generic type label,
                            // and every other choice shows its own resource.
                            TempleRecommendTypeFilter.ALL -> stringResource(CoreDataR.string.type)
                            TempleRecommendTypeFilter.REGULAR,
                            TempleRecommendTypeFilter.LIMITED_USE,
                                -> stringResource(typeFilter.stringResId)
                        }
                    },
                    onClick = {
                        sendBottomSheet(
                            RecommendStatusBottomSheetState.Type(
                                TempleRecommendTypeFilter.entries,
                                filterManager.selectedTypeFiltersFlow,
                                {
                                    // Single-choice sheets close before the new value is stored.
                                    // The status sheet's select callback only stores the value and
                                    // leaves the sheet open, so several statuses can be picked.
                                    sendBottomSheet(null)
                                    filterManager.setTypeFilter(it)
                                },
                                { sendBottomSheet(null) },
                            )
                        )
                    },
                ),
                FilterChipState(
                    autoSize = true,
                    selected = ageFilter != TempleRecommendAgeFilter.ALL,
                    value = {
                        when (ageFilter) {
                            // The age chip follows the same labelling as the type chip: generic
                            // label for ALL, the choice's own label otherwise.
                            TempleRecommendAgeFilter.ALL -> stringResource(CoreDataR.string.age)
                            TempleRecommendAgeFilter.ADULT,
                            TempleRecommendAgeFilter.YOUTH,
                                -> stringResource(ageFilter.stringResId)
                        }
                    },
                    onClick = {
                        sendBottomSheet(
                            RecommendStatusBottomSheetState.AgeGroup(
                                TempleRecommendAgeFilter.entries,
                                filterManager.selectedAgeGroupFlow,
                                {
                                    // As with type, choosing an age group closes the sheet and
                                    // then stores the choice.
                                    sendBottomSheet(null)
                                    filterManager.setAgeFilter(it)
                                },
                                { sendBottomSheet(null) },
                            )
                        )
                    },
                ),
                FilterChipState(
                    autoSize = true,
                    selected = formatFilter != TempleRecommendFormatFilter.ALL,
                    value = {
                        when (formatFilter) {
                            // The format chip follows the same labelling as the type and age
                            // chips.
                            TempleRecommendFormatFilter.ALL -> stringResource(CoreDataR.string.format)
                            TempleRecommendFormatFilter.PRINTED,
                            TempleRecommendFormatFilter.MOBILE,
                                -> stringResource(formatFilter.stringResId)
                        }
                    },
                    onClick = {
                        sendBottomSheet(
                            RecommendStatusBottomSheetState.Format(
                                TempleRecommendFormatFilter.entries,
                                filterManager.selectedFormatFlow,
                                {
                                    // As with type and age, choosing a format closes the sheet and
                                    // then stores the choice.
                                    sendBottomSheet(null)
                                    filterManager.setFormatFilter(it)
                                },
                                { sendBottomSheet(null) },
                            )
                        )
                    },
                )
            )
        }.stateInDefault(coroutineScope, emptyList())

        // Search submissions write straight into searchTextFlow, which restarts the paged query
        // and updates hasActiveFilters.
        return TempleRecommendStatusUiState(
            unitSelectionUiState = unitSelectionUiState,
            temporaryViewState = temporaryViewState,
            hasActiveFilters = hasActiveFilters,
            searchTextFlow = searchTextFlow,
            individualData = individualDataFlow,
            selectedFilters = selectedFilters,
            sections = sections,
            onIndividualClicked = { individual ->
                coroutineScope.launch {
                    // The caller's callback runs only after await returns, so the refresh for the
                    // row's unit finishes first; if await throws, onIndividualClicked is not
                    // called.
                    reportRepository.refreshRecommendStatusIfNeeded(individual.unitNumber).await()
                    onIndividualClicked(individual)
                }
            },
            submitSearch = { searchTextFlow.value = it },
        )
    }

    // Upper-cased first letter of a name, used as the section header key
    private fun getFirstCharacter(value: String): String =
        value.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: ""
}
