package org.valnoria.ldstools.ux.tithing.declaration.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Each variant carries its own flows and callbacks, so the screen needs no view model reference.
 */
internal sealed interface TithingDeclarationDetailUiState {
    /**
     * The MemberInfo of the last selected individual.
     */
    val selectedIndividualFlow: StateFlow<MemberInfo?>

    /**
     * getAge takes a string key and returns null when no age is shown.
     */
    data class HouseholdDetailUiState(
        val entriesFlow: StateFlow<List<HouseholdDetailTabEntry>>,
        val editableFlow: StateFlow<Boolean>,
        val initialIndexFlow: StateFlow<Int>,
        val actionsFlow: StateFlow<List<IndividualActionState>>,
        override val selectedIndividualFlow: StateFlow<MemberInfo?>,
        val onIndividualClicked: (MemberInfo?, String?) -> Unit,
        val getAge: (String) -> String?,
    ) : TithingDeclarationDetailUiState

    /**
     * entriesFlow is a plain Flow, not a StateFlow, so it has no current value until it emits.
     */
    data class GraphDetail(
        val title: String,
        val filterText: String?,
        val searchTextFlow: StateFlow<String?>,
        val onSearchTextChanged: (String?) -> Unit,
        val entriesFlow: Flow<List<TithingDeclarationCardEntry>>,
        val onEntryClicked: (TithingDeclarationCardEntry) -> Unit,
        override val selectedIndividualFlow: StateFlow<MemberInfo?>,
    ) : TithingDeclarationDetailUiState

}
