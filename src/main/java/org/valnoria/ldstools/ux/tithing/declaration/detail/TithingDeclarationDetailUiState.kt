/*
 * Describes what the detail pane can show: either a household's members or a paged, searchable
 * list of entries behind a graph. Both kinds carry selectedIndividualFlow, so the last chosen
 * individual is known in either mode. The values are flows and callbacks that the screen collects
 * and invokes, rather than plain snapshots.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationListEntryUiModel

/**
 * Sealed, so the detail screen's when over this type and null covers every case.
 */
sealed interface TithingDeclarationDetailUiState {
    /**
     * The uuid and unit of the last selected individual.
     */
    val selectedIndividualFlow: StateFlow<Pair<IndividualUuid, UnitNumber>?>

    /**
     * getAge takes a birth date and returns null when no age is shown.
     */
    data class HouseholdDetailUiState(
        val entriesFlow: StateFlow<List<DisplayDeclarationMemberEntry>>,
        val editableFlow: StateFlow<Boolean>,
        val initialIndexFlow: StateFlow<Int>,
        val actionsFlow: StateFlow<List<AppBarMenuItem>>,
        override val selectedIndividualFlow: StateFlow<Pair<IndividualUuid, UnitNumber>?>,
        val onIndividualClicked: (IndividualUuid, UnitNumber) -> Unit,
        val getAge: (PartialDate?) -> Int?,
    ) : TithingDeclarationDetailUiState

    /**
     * entriesFlow is a plain Flow of PagingData rather than a StateFlow; the search text goes out
     * through onSearchTextChanged and is read back through searchTextFlow.
     */
    data class GraphDetail(
        val title: String,
        val filterText: String?,
        val searchTextFlow: StateFlow<String>,
        val onSearchTextChanged: (String) -> Unit,
        val entriesFlow: Flow<PagingData<TithingDeclarationListEntryUiModel>>,
        val onEntryClicked: (TithingDeclarationListEntryUiModel.Person) -> Unit,
        override val selectedIndividualFlow: StateFlow<Pair<IndividualUuid, UnitNumber>?>,
    ) : TithingDeclarationDetailUiState

}
