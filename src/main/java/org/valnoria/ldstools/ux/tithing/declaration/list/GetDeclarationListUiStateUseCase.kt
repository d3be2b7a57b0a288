/*
 * Builds the UI state for a paged tithing-declaration member list from caller-supplied flows and
 * callbacks. Each call creates its own state flows for the search text, the status filter and the
 * open bottom sheet. It wires three bottom sheets whose callbacks apply the choice and then close
 * the sheet, and it turns year, sort and status into filter chips. The member list reruns a
 * repository query whenever search, unit, year, sort or status changes, maps the rows to person
 * models and inserts header separators. Flows are converted with stateInDefault and the paging
 * data is cached in the given mainScope, so that scope bounds the lifetime of everything returned.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.ui.res.stringResource
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import javax.inject.Inject
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.SortBottomSheet
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.StatusFilterBottomSheet
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.YearFilterBottomSheet

/**
 * The repository supplies the paged rows, stringResources formats the subtitles, and fileUtil2
 * resolves each member's photo URI.
 */
class GetDeclarationListUiStateUseCase @Inject constructor(
    private val stringResources: StringResources,
    private val tithingDeclarationRepository: TithingDeclarationRepository,
    private val fileUtil2: FileUtil2,
) {

    /**
     * No search, status or sheet state is shared between two calls, because each call creates
     * fresh flows.
     */
    operator fun invoke(
        mainScope: CoroutineScope,
        declared: Boolean,
        currentUnitFlow: StateFlow<ChurchUnit?>,
        statsFlow: Flow<DeclarationProgress?>,
        statsDataVisibleFlow: Flow<LocalDate?>,
        pendingFlow: Flow<Boolean>,
        yearFilterParameters: YearFilterParameters,
        sortFilterParameters: SortFilterParameters,
        onOption: (TithingDeclarationListEntryUiModel) -> Unit,
    ): DeclarationListUiState {
        // The search starts empty, so the first query runs with no search text.
        val searchText = MutableStateFlow("")
        // Null means no status filter, so the repository receives a null status and a null
        // declarer.
        val filterFlow = MutableStateFlow<TithingDeclarationSummaryType?>(null)
        // Null means no sheet is shown. Chip clicks set one of the three sheet states, and every
        // selection or dismiss sets it back to null.
        val bottomSheetState = MutableStateFlow<TithingDeclarationBottomSheetUiState?>(null)

        // The chosen sort is not stored here but forwarded to onSortClicked. The list and chips
        // change only when the caller's sortFlow emits the new value.
        val sortFilterBottomSheetUiState = SortBottomSheet(
            currentSortFlow = sortFilterParameters.sortFlow.stateInDefault(mainScope, null),
            onSortSelected = {
                sortFilterParameters.onSortClicked(it)
                bottomSheetState.value = null
            },
            dismiss = { bottomSheetState.value = null },
        )

        // The year choice is forwarded to onYearClicked in the same way. The list waits for
        // selectedYearFlow to emit.
        val yearFilterBottomSheetUiState = YearFilterBottomSheet(
            availableYearsFlow = yearFilterParameters.availableYearsFlow.stateInDefault(mainScope, emptyList()),
            selectedYearFlow = yearFilterParameters.selectedYearFlow.stateInDefault(mainScope, null),
            onYearSelected = {
                yearFilterParameters.onYearClicked(it)
                bottomSheetState.value = null
            },
            dismiss = { bottomSheetState.value = null },
        )

        // Unlike sort and year, the status choice is written straight into the local filterFlow,
        // which immediately reruns both the chip list and the list query.
        val filterBottomSheetState = StatusFilterBottomSheet(
            currentStatusFlow = filterFlow.asStateFlow(),
            onStatusSelected = {
                filterFlow.value = it
                bottomSheetState.value = null
            },
            dismiss = { bottomSheetState.value = null },
            showLeaderDeclaredOption = true,
        )

        // combine emits nothing until each of the four flows has emitted once, so the chip list
        // stays at its empty initial value until then.
        val filterChipListState = combine(
            yearFilterParameters.availableYearsFlow,
            yearFilterParameters.selectedYearFlow,
            sortFilterParameters.sortFlow,
            filterFlow,
        ) { availableYears, selectedYear, sort, status ->
            buildList {
                // The year chip is present only when a year is selected. It is disabled when fewer
                // than two years are available: an availableYears list with one element gives
                // enabled = false.
                if (selectedYear != null) {
                    add(
                        FilterChipState(
                            showDropdown = true,
                            selected = false,
                            enabled = availableYears.size > 1,
                            text = {
                                selectedYear.toString()
                            },
                            onClick = { bottomSheetState.value = yearFilterBottomSheetUiState },
                        )
                    )
                }

                // The sort chip is always present. Its text is a lambda because stringResource can
                // only be resolved during composition.
                add(
                    FilterChipState(
                        showDropdown = true,
                        selected = false,
                        text = {
                            stringResource(sort.stringId)
                        },
                        onClick = { bottomSheetState.value = sortFilterBottomSheetUiState },
                    )
                )

                // When shown, the status chip is marked selected once any status is chosen. Its
                // label falls back to R.string.status when status is null or has no stringRes.
                if (declared) {
                    // Add the status filter only when showing declared members
                    add(
                        FilterChipState(
                            showDropdown = true,
                            selected = status != null,
                            text = {
                                (status?.stringRes?.let { stringResource(it) } ?: stringResource(R.string.status))
                            },
                            onClick = { bottomSheetState.value = filterBottomSheetState },
                        )
                    )
                }
            }
        }.stateInDefault(mainScope, emptyList())

        // Because flatMapLatest cancels the previous repository flow whenever any of the five
        // inputs changes, each edit to the search text starts a new query.
        val listFlow = combine(
            searchText,
            currentUnitFlow,
            yearFilterParameters.selectedYearFlow,
            sortFilterParameters.sortFlow,
            filterFlow,
        ) { searchText, unit, year, sort, status ->
            DeclarationListArgs(searchText, unit, year, sort, status)
        }.flatMapLatest { (searchText, unit, year, sort, status) ->
            if (unit == null || year == null) return@flatMapLatest emptyFlow()

            // The early return above yields emptyFlow, so no paging data is emitted until both a
            // unit and a year exist. The leader declarer is requested only for DECLARED_BY_BISHOP,
            // and memberFilter is always ALL.
            tithingDeclarationRepository.getMemberListFlow(
                isProxy = unit.proxy,
                declared = declared,
                unitNumber = UnitNumber(unit.unitNumber),
                year = year,
                searchText = searchText,
                sort = sort,
                status = status?.status,
                memberFilter = TithingDeclarationStatType.ALL,
                declarer = if (status == TithingDeclarationSummaryType.DECLARED_BY_BISHOP) Declarer.LEADER else null,
            )
                .mapLatest {
                    // Each PagingData is mapped lazily row by row. The photo URI uses the current
                    // unit's proxy flag, and a null householdHeader becomes an empty string.
                    it
                        .map { pagedListData ->
                            TithingDeclarationListEntryUiModel.Person(
                                uuid = pagedListData.memberUuid,
                                householdId = pagedListData.householdId,
                                unitNumber = pagedListData.unitNumber,
                                name = pagedListData.displayName,
                                subtitle = getSubtitle(pagedListData.sex, pagedListData.birthDate),
                                photoRef = fileUtil2.getIndividualPhotoUri(pagedListData.unitNumber, pagedListData.memberUuid, unit.proxy),
                                status = pagedListData.status,
                                declarer = pagedListData.declarer,
                                householdHeader = pagedListData.householdHeader ?: "",
                            )
                        }
                        .insertSeparators<TithingDeclarationListEntryUiModel.Person, TithingDeclarationListEntryUiModel> { before, after ->
                            val beforeHeader = before?.getHeader(sort)
                            // beforeHeader is null at the top of the list, so the first item
                            // always gets its header. afterHeader is null past the last item, so
                            // nothing is appended at the end.
                            val afterHeader = after?.getHeader(sort)
                            // A header is inserted only when the ids differ. For example, before
                            // id 1 "Smith" and after id 2 "Jones" take the first branch, while two
                            // ids both with text "S" take the copy branch. An equal id gives no
                            // separator.
                            if (afterHeader == null) null
                            else if (beforeHeader == null) afterHeader
                            else if (
                                beforeHeader.id != afterHeader.id &&
                                (beforeHeader.text != afterHeader.text || afterHeader.text.length > 1)
                            ) {
                                // Texts differ, or the text is longer than one character, so the
                                // new header is emitted as is.
                                afterHeader
                            } else if (beforeHeader.id != afterHeader.id) {
                                // Same short text but a different id: emit a copy of the header
                                afterHeader.copy()
                            } else null
                        }
                }
        }.cachedIn(mainScope)

        // The arguments are positional, so their order must match the DeclarationListUiState
        // constructor.
        return DeclarationListUiState(
            declared,
            searchText.asStateFlow(),
            { searchText.value = it },
            statsFlow.stateInDefault(mainScope, null),
            listFlow,
            statsDataVisibleFlow.stateInDefault(mainScope, null),
            pendingFlow.stateInDefault(mainScope, false),
            filterChipListState,
            bottomSheetState.asStateFlow(),
            onOption,
        )
    }

    /**
     * A known sex and age are joined through R.string.sex_age_hyphen. Only one known part gives
     * that part alone, and neither gives an empty string. For example, an unknown sex with age 34
     * returns "34".
     */
    private fun getSubtitle(gender: Sex?, age: PartialDate?): String {
        val genderString = gender?.let { stringResources.getString(it.stringId()) }
        val ageNumber = age?.calculateAge()
        return when {
            genderString != null && ageNumber != null -> stringResources.getString(R.string.sex_age_hyphen, genderString, ageNumber)
            genderString != null -> genderString
            ageNumber != null -> ageNumber.toString()
            else -> ""
        }
    }

    /**
     * Being a data class lets the flatMapLatest lambda destructure it by component order, so the
     * field order here must match the destructuring list.
     */
    data class DeclarationListArgs(
        val searchText: String,
        val unit: ChurchUnit?,
        val year: Int?,
        val sort: TithingDeclarationSort,
        val statusFilter: TithingDeclarationSummaryType?,
    )
}
