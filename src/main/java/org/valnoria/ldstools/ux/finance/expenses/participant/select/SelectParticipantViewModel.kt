/*
 * Lets the user pick a participant from a paged, searchable list that can be filtered by church
 * unit. The search text and the filter state are combined into a ParticipantFilterState, which
 * drives the use case's paged query. The results become Participant rows with letter headers
 * between them and are cached in viewModelScope. A bottom sheet and the filter chips both read and
 * update the same filterFlow. Subclasses supply the click handling and the two string resources.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.annotation.StringRes
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant
import org.valnoria.ldstools.domain.finance.participant.GetParticipantsUseCase
import org.valnoria.ldstools.domain.finance.participant.ParticipantFilterState
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.ext.stateInDefault

abstract class SelectParticipantViewModel(
    getParticipantsUseCase: GetParticipantsUseCase,
    getUnitsFlow: () -> Flow<List<ChurchUnit>>,
    getSubtitleFlow: () -> StateFlow<String?> = { MutableStateFlow(null) },
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    // Starts empty; onSearchTextChanged in uiState is the only writer.
    private val searchTextFlow = MutableStateFlow("")
    // Starts with no units selected and out-of-unit off; the bottom sheet and the chips both
    // change it through copy.
    private val filterFlow = MutableStateFlow(FilterData(emptyList(), false))

    // flatMapLatest drops the previous paged query as soon as the search text or the filter
    // changes, so only results for the latest state are emitted.
    private val participantsFlow = combine(
        searchTextFlow,
        filterFlow
    ) { searchText, filterData ->
        filterData.asParticipantFilterState(searchText)
    }.flatMapLatest { filterState: ParticipantFilterState ->
        getParticipantsUseCase(filterState)
    }.mapLatest { pagingData: PagingData<DisplayParticipant> ->
        pagingData.map { participant: DisplayParticipant ->
            UiModel.Participant(participant)
        }.insertSeparators<UiModel.Participant, UiModel> { before, after ->
            // Insert a header whenever the first letter of the name changes
            val beforeInitial = before?.participant?.name?.firstOrNull()?.uppercase()
            // Initials are uppercased, so "adam" followed by "Amy" stays under one "A" header.
            val afterInitial = after?.participant?.name?.firstOrNull()?.uppercase()
            // The header id borrows the following participant's id, which keeps it unique per
            // group; with no id, no header is made.
            val afterId = after?.participant?.let { it.participantId ?: it.memberUuid }
            val headerId = "HEADER_$afterId"
            // A header is added before the first row and wherever the initial changes, e.g.
            // "alice" then "Bob" gives Header("HEADER_<Bob's id>", "B"); at the list end after is
            // null, so nothing is added.
            if (afterInitial != null && afterId != null && (beforeInitial == null || beforeInitial != afterInitial)) {
                UiModel.Header(headerId, afterInitial)
            } else {
                null
            }
        }
    }.cachedIn(viewModelScope)

    private val showBottomSheetFilterFlow = MutableStateFlow(false)
    // Emits an empty list while the sheet is hidden. Once showBottomSheetFilterFlow is true it
    // emits the Existing option, selected when no unit is chosen, followed by every unit flagged
    // by whether filterFlow contains it.
    private val bottomSheetUnitFlow = combine(
        showBottomSheetFilterFlow,
        getUnitsFlow(),
        filterFlow,
    ) { show, units, filter ->
        if (show.not()) return@combine emptyList()
        listOf(SelectableFilter.Existing(existingFilterText, filter.units.isEmpty())) +
                units.map { SelectableFilter.UnitFilter(it, filter.units.contains(it)) }
    }.stateInDefault(
        viewModelScope,
        emptyList()
    )

    val unitFilterUiState = UnitFilterUiState(
        unitsFlow = bottomSheetUnitFlow,
        onFilterClicked = ::onBottomSheetFilterClicked,
        onBottomSheetDismissed = { showBottomSheetFilterFlow.value = false }
    )

    // Rebuilt on every filter change. The Existing chip opens the sheet, and the out-of-unit chip
    // flips outOfUnit in place.
    private val chipsFlow = filterFlow.map { filter ->
        filter.flatMapToFilterChips(
            onExisting = { showBottomSheetFilterFlow.value = true },
            onOutOfUnit = {
                filterFlow.update { state ->
                    state.copy(outOfUnit = state.outOfUnit.not())
                }
            }
        )
    }.stateInDefault(viewModelScope, emptyList())

    val subtitleFlow = getSubtitleFlow()

    abstract fun onParticipantClicked(participant: UiModel.Participant)

    val uiState = SelectParticipantUiState(
        searchTextFlow = searchTextFlow.asStateFlow(),
        payeesFlow = participantsFlow,
        chipsFlow = chipsFlow,
        onSearchTextChanged = { searchText -> searchTextFlow.value = searchText },
        onPayeeClicked = ::onParticipantClicked,
    )

    // Existing clears every unit, while a UnitFilter adds or removes that one unit; the sheet
    // closes in both cases.
    private fun onBottomSheetFilterClicked(filter: SelectableFilter) {
        if (filter is SelectableFilter.Existing) {
            filterFlow.update { state ->
                state.copy(units = emptyList())
            }
        } else if (filter is SelectableFilter.UnitFilter) {
            filterFlow.update { state ->
                state.copy(
                    units = state.units.toggle(filter.churchUnit)
                )
            }
        }
        showBottomSheetFilterFlow.value = false
    }

    @get:StringRes
    abstract val existingFilterText: Int

    @get:StringRes
    abstract val existingChipText: Int

    private data class FilterData(
        val units: List<ChurchUnit>,
        val outOfUnit: Boolean,
    )

    sealed class UiModel {
        /**
         * Defaults to the id-plus-unit key built by the adapterId extension at the end of this
         * file.
         */
        data class Participant(val participant: DisplayParticipant, val adapterId: String = participant.adapterId) : UiModel()
        data class Header(val adapterId: String, val text: String) : UiModel()
    }

    private fun FilterData.asParticipantFilterState(searchText: String) =
        ParticipantFilterState(
            searchText = searchText,
            units = units.map { it.unitNumber },
            includeOutOfUnit = outOfUnit
        )

    private fun FilterData.flatMapToFilterChips(
        onExisting: () -> Unit,
        onOutOfUnit: () -> Unit,
    ) = buildList {
        // With no units chosen there are two chips: the dropdown and an out-of-unit toggle. Once
        // units are chosen, only the dropdown chip shows, but outOfUnit keeps its value and still
        // goes to the query.
        if (units.isEmpty()) {
            add(
                FilterChipState(
                    showDropdown = true,
                    selected = false,
                    text = { stringResource(existingChipText) },
                    onClick = onExisting
                )
            )
            add(
                FilterChipState(
                    showDropdown = false,
                    selected = outOfUnit,
                    text = {
                        stringResource(R.string.out_of_unit)
                    },
                    onClick = onOutOfUnit
                )
            )
        } else {
            // Names the first chosen unit plus a count of the rest, e.g. three units give "<first
            // name> +2".
            val text = buildString {
                append(units.first().name)
                if (units.size > 1) {
                    append(" +${units.size - 1}")
                }
            }
            add(
                FilterChipState(
                    showDropdown = true,
                    selected = true,
                    text = { text },
                    onClick = onExisting
                )
            )
        }
    }

    // selected drives how each sheet row is marked.
    sealed class SelectableFilter(val selected: Boolean) {
        class Existing(@StringRes val textId: Int, selected: Boolean) : SelectableFilter(selected)
        class UnitFilter(val churchUnit: ChurchUnit, selected: Boolean) : SelectableFilter(selected)
    }
}

/**
 * Returns a new list and leaves the receiver unchanged: [a, b] toggled by b gives [a], and toggled
 * by c gives [a, b, c]. Only the first equal element is removed.
 */
private fun <E> List<E>.toggle(
    e: E,
): List<E> = toMutableList().apply {
    if (remove(e).not()) add(e)
}.toList()

/**
 * Pairs the participant or member id with unitNumber. Throws IllegalStateException when both ids
 * are null.
 */
private val DisplayParticipant.adapterId: String
    get() = "${participantId ?: memberUuid ?: error("ParticipantId and MemberUuid cannot both be null")}-$unitNumber"
