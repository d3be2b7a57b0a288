/*
 * Builds the state behind a quarterly report entry's list of individuals. invoke creates a local
 * search-text flow and passes it, with the caller's filter selection and list counts, to two
 * private builders. One queries the repository again whenever the debounced search text, the
 * filters or the remaining count change, and maps the results to UI rows. The other turns the same
 * selection and counts into the included and remaining chips. Row taps either open the
 * individual's profile or show a snackbar, depending on whether the row has a household.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

val individualUiModelEntry = QuarterlyReportEntryIndividualUiModel(
    "",
    0L,
    "John Cena",
    true,
    null,
    "",
    null,
    null,
    null,
)

val tempListOfPeople = listOf(
    individualUiModelEntry,
    individualUiModelEntry.copy(displayName = "Leroy Jankens"),
    individualUiModelEntry.copy(displayName = "Cave Johnson"),
    individualUiModelEntry.copy(displayName = "Fred Flintstone"),
    individualUiModelEntry.copy(displayName = "General Grievous", actual = false),
    individualUiModelEntry.copy(displayName = "Doom Guy", actual = false),
    individualUiModelEntry.copy(displayName = "Wallace'n Gromit", actual = false),
)

/**
 * Holds only injected collaborators and no per-screen state, so each invoke call yields an
 * independent set of flows with its own search text.
 */
class QuarterlyReportIndividualUseCase @Inject constructor(
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val analytics: Analytics,
) {

    // Selection state stays with the caller. Chip clicks are only reported through onChipClick,
    // and the chips and list change once the caller publishes the new selection on
    // selectedFilterFlow. Navigation and the snackbar are likewise handed off through the passed
    // callbacks.
    operator fun invoke(
        coroutineScope: CoroutineScope,
        entryType: String,
        sectionId: Int,
        reportId: String,
        actualListSize: StateFlow<Int>,
        remainingListSize: StateFlow<Int?>,
        description: StateFlow<String>,
        selectedFilterFlow: StateFlow<List<FilterButton>>,
        navigate: (NavRoute) -> Unit,
        onChipClick: (FilterButton) -> Unit,
        onBottomSheetDismissed: () -> Unit,
        showSnackbar: () -> Unit,
        dismissSnackbar: () -> Unit,
    ): QuarterlyReportIndividualUiState {

        // Search
        val searchTextFlow: MutableStateFlow<String> = MutableStateFlow("")

        // Observes the same mutable flow that onSearchTextChanged writes, so typing triggers a
        // reload once the debounce settles.
        val individualListFlow =
            getIndividualListFlow(
                coroutineScope = coroutineScope,
                searchTextFlow = searchTextFlow,
                selectedFilterFlow = selectedFilterFlow,
                remainingListSize = remainingListSize,
                entryType = entryType,
                sectionId = sectionId,
                reportId = reportId,
            )

        // Read-only view for the UI; its only writer is the onSearchTextChanged callback below.
        val searchTextStateFlow = searchTextFlow.asStateFlow()

        // Chip counts come from the caller's flows, not from the filtered list, so search text
        // plays no part in them here.
        val chipsFlow = getChipsFlow(
            coroutineScope = coroutineScope,
            actualListSize = actualListSize,
            remainingListSize = remainingListSize,
            selectedFilterFlow = selectedFilterFlow,
            onChipClick = onChipClick,
        )

        fun onIndividualClicked(unitNumber: Long, individualUuid: String) {
            navigate(
                IndividualProfileRoute.createRoute(
                    unitNumber = unitNumber,
                    individualUuid = individualUuid,
                )
            )
        }

        // The row callback receives householdUuid, unitNumber and individualUuid in that order,
        // matching the (String, Long, String) type declared in the UI state.
        return QuarterlyReportIndividualUiState(
            searchTextFlow = searchTextStateFlow,
            description = description,
            chipsFlow = chipsFlow,
            individualsFlow = individualListFlow,
            onSearchTextChanged = { searchTextFlow.value = it },
            onIndividualClicked = { householdUuid, unitNumber, individualUuid ->
                if (!householdUuid.isBlank()) {
                    // Clears a snackbar that an earlier tap on a row without a household may have
                    // left.
                    dismissSnackbar()
                    onIndividualClicked(unitNumber, individualUuid)
                } else {
                    // Rows with a blank household do not navigate. Entries whose householdUuid was
                    // null also land here, because the mapper stores null as an empty string,
                    // which isBlank accepts.
                    showSnackbar()
                }
            },
            onBottomSheetDismissed = onBottomSheetDismissed,
        )
    }

    // Any emission of search text, filters or remaining count makes combine query the repository
    // again. The remaining count's value is ignored and only serves as a reload trigger.
    // flatMapLatest drops the previous inner flow. mapLatest cancels a mapping still in progress
    // when the repository emits again, which matters because every row waits on a thumbnail
    // lookup.
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getIndividualListFlow(
        coroutineScope: CoroutineScope,
        searchTextFlow: Flow<String>,
        selectedFilterFlow: StateFlow<List<FilterButton>>,
        remainingListSize: StateFlow<Int?>,
        entryType: String,
        sectionId: Int,
        reportId: String,
    ): StateFlow<List<QuarterlyReportEntryIndividualUiModel>> =
        combine(
            searchTextFlow.debounceSearchText(),
            selectedFilterFlow,
            remainingListSize,
        ) { searchText, quarterlyReportSectionFilterList, _ ->
            quarterlyReportRepository.getQuarterlyReportEntryIndividuals(
                searchText = searchText,
                selectedFilters = quarterlyReportSectionFilterList,
                entryType = entryType,
                sectionId = sectionId,
                reportId = reportId,
            )
        }
            .flatMapLatest { individualListFlow ->
                individualListFlow.mapLatest { individuals ->
                    individuals.mapNotNull { individual ->
                        if (individual.uuid != null && individual.displayName != null) {
                            // A row is built only when uuid and displayName are both present;
                            // other entries are dropped, so the list can be shorter than the
                            // repository result. The thumbnail is the first value of the
                            // image-request flow, or null if that flow completes empty.
                            QuarterlyReportEntryIndividualUiModel(
                                uuid = individual.uuid,
                                unitNumber = individual.unitNumber,
                                displayName = individual.displayName,
                                actual = individual.actual,
                                thumbnail = getIndividualProfileImageRequestBuilderUseCase(
                                    individualUuid = individual.uuid,
                                    unitNumber = individual.unitNumber,
                                ).firstOrNull(),
                                householdUuid = individual.householdUuid ?: "",
                                lat = individual.lat,
                                lng = individual.lng,
                                address = individual.address,
                            )
                        } else null
                    }
                }
            }
            .stateInDefault(coroutineScope, listOf())

    // Emits a chip list for each combination of selection and counts. Example: selection [ACTUAL],
    // actual 5 and remaining null gives an empty list. With remaining 3 it gives two chips, the
    // first selected and labelled with 5.
    private fun getChipsFlow(
        coroutineScope: CoroutineScope,
        actualListSize: StateFlow<Int>,
        remainingListSize: StateFlow<Int?>,
        selectedFilterFlow: StateFlow<List<FilterButton>>,
        onChipClick: (FilterButton) -> Unit,
    ): StateFlow<List<FilterChipState>> = combine(
        selectedFilterFlow,
        actualListSize,
        remainingListSize,
    ) { filterList, actualListSize, remainingListSize ->
        if (remainingListSize != null) {
            // The text lambdas capture this emission's counts and resolve the strings only when
            // the chip is composed. Each click logs its analytics event before handing the toggle
            // to onChipClick.
            listOf(
                FilterChipState(
                    showDropdown = false,
                    selected = filterList.contains(FilterButton.ACTUAL),
                    text = { stringResource(R.string.included, actualListSize) },
                    onClick = {
                        analytics.logEvent("Quarterly Report Actual Tapped")
                        onChipClick(FilterButton.ACTUAL)
                    },
                ),
                FilterChipState(
                    showDropdown = false,
                    selected = filterList.contains(FilterButton.REMAINING),
                    text = { stringResource(R.string.remaining, remainingListSize) },
                    onClick = {
                        analytics.logEvent("Quarterly Report Remaining Tapped")
                        onChipClick(FilterButton.REMAINING)
                    },
                ),
            )
        } else {
            // Matches the initial value given to stateInDefault, so the chip row is empty both
            // before the first emission and whenever remaining is null.
            emptyList()
        }
    }.stateInDefault(coroutineScope, listOf())
}
