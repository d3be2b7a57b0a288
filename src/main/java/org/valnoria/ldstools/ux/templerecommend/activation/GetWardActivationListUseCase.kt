/*
 * Builds the state for a paged, searchable list of individuals to activate, grouped under
 * household headers. The search text and the currently selected unit are combined, and each change
 * restarts the repository's paging query. Each page is mapped to row models, and a header is
 * inserted wherever the household changes. The result is cached in the caller's scope and returned
 * with callbacks that hand clicks and navigation back to the caller's lambdas.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.database.member.entities.directory.RecommendActivationIndividual
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.ux.templerecommend.activation.list.RecommendActivationUnitSelectionUseCase

class GetWardActivationListUseCase @Inject constructor(
    private val directoryRepository: DirectoryRepository,
    private val recommendActivationUnitSelectionUseCase: RecommendActivationUnitSelectionUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    /**
     * Each call makes a new search state and unit selection bound to parentCoroutineScope. The
     * paged list is cached in that scope, so it lives only as long as the scope does.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        parentCoroutineScope: CoroutineScope,
        selectedFlow: StateFlow<RecommendSelection?>,
        selectIndividual: (RecommendSelection) -> Unit,
        showMembership: () -> Unit,
    ): TempleRecommendActivationListUiState.WardActivationListUiState {
        val scope = parentCoroutineScope
        // Starts empty, so the first list is built with an empty search string; each keystroke
        // replaces the value through onSearchTextChanged.
        val searchQueryFlow = MutableStateFlow("")

        // The unit selection runs in the same scope. Its currentUnitFlow is the second input to
        // the list query below.
        val unitSelectionUiState = recommendActivationUnitSelectionUseCase(scope)
        // The combine emits once both inputs have a value, then again on every change to either.
        // flatMapLatest cancels the previous repository flow, so results for an outdated query or
        // unit are never delivered.
        val individualsFlow: Flow<PagingData<WardActivationListUiModel>> =
            searchQueryFlow.combine(unitSelectionUiState.currentUnitFlow) { searchInput, unit ->
                searchInput to unit
            }.flatMapLatest { (query, backdropUnit) ->
                directoryRepository.getRecommendActivationIndividualsFlow(query, backdropUnit)
            }.mapLatest { pagingData: PagingData<RecommendActivationIndividual> ->
                pagingData.map { individual ->
                    WardActivationListUiModel.Entry(
                        displayName = individual.displayName,
                        adapterId = individual.uuid.value,
                        // The photo is looked up when the row collects it
                        photoUriFlow = flow {
                            // The lookup runs on each collection of this flow, so a row that is
                            // collected again looks its photo up again.
                            emit(getIndividualPhotoRefUseCase(unitNumber = individual.unitNumber.value, memberUuid = individual.uuid.value))
                        },
                        familyName = individual.familyName,
                        sex = individual.sex,
                        age = individual.birthDate?.calculateAge(),
                        householdUuid = individual.householdUuid,
                        unitNumber = individual.unitNumber,
                        individualUuid = individual.uuid,
                    )
                }.insertSeparators { entry1: WardActivationListUiModel?, entry2: WardActivationListUiModel? ->
                    // A header goes in front of each new household
                    val header1 = (entry1 as? WardActivationListUiModel.Entry)?.let { WardActivationListUiModel.Header(it.familyName, it.householdUuid.value) }
                    // The header's adapterId is the household uuid, so households are told apart
                    // by uuid, not by family name. Only adjacent rows are compared, so a household
                    // that shows up again further down gets another header.
                    val header2 = (entry2 as? WardActivationListUiModel.Entry)?.let { WardActivationListUiModel.Header(it.familyName, it.householdUuid.value) }
                    when {
                        // Nothing goes after the last row, where entry2 is null.
                        header2 == null -> null
                        // Before the first row, entry1 is null, so the list starts with that row's
                        // household header.
                        header1 == null -> WardActivationListUiModel.Header(text = header2.text, adapterId = header2.adapterId)
                        // Example: a row from household A followed by a row from household B puts
                        // B's header between them. Two rows from A in a row get no header.
                        header1.adapterId != header2.adapterId -> WardActivationListUiModel.Header(text = header2.text, adapterId = header2.adapterId)
                        else -> null
                    }
                }
            }.cachedIn(scope)

        // The returned searchTextFlow is the same flow that drives the query, so edits passed to
        // onSearchTextChanged re-run the paging.
        return TempleRecommendActivationListUiState.WardActivationListUiState(
            unitSelectionUiState = unitSelectionUiState,
            individualListFlow = individualsFlow,
            selectedRecommendFlow = selectedFlow,
            searchTextFlow = searchQueryFlow,
            onSearchTextChanged = { newValue -> searchQueryFlow.update { newValue } },
            onIndividualClicked = selectIndividual,
            onNavigateUp = showMembership,
        )
    }
}
