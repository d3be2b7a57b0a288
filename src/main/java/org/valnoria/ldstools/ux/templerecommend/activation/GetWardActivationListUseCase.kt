package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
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

internal class GetWardActivationListUseCase @Inject constructor(
    private val directoryRepository: DirectoryRepository,
    private val recommendActivationUnitSelectionUseCase: RecommendActivationUnitSelectionUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    operator fun invoke(
        scope: CoroutineScope,
        refreshSharedFlow: MutableStateFlow<String?>,
        onRefresh: (isRefreshing: Boolean) -> Unit,
        openMemberProfile: (memberUuid: String) -> Unit,
    ): TempleRecommendActivationListUiState.WardActivationListUiState {
        // Starts empty, so the first list is built with an empty search string; each keystroke
        // replaces the value through onSearchValueChange.
        val searchQueryFlow = MutableStateFlow("")

        val unitSelectionUiState = recommendActivationUnitSelectionUseCase(scope)
        // flatMapLatest drops the previous query's paging stream whenever the search text or
        // selected unit changes. cachedIn keeps loaded pages in scope so collectors share them and
        // survive recollection.
        val individualsFlow: Flow<PagingData<WardActivationListUiModel>> =
            searchQueryFlow.combine(unitSelectionUiState.currentUnitFlow) { searchInput, unit ->
                searchInput to unit
            }.flatMapLatest { (query, backdropUnit) ->
                directoryRepository.getRecommendActivationIndividualsFlow(query, backdropUnit)
            }.mapLatest { pagingData: PagingData<RecommendActivationIndividual> ->
                pagingData.map { individual ->
                    WardActivationListUiModel.Entry(
                        fullName = individual.displayName,
                        memberUnitCombinedUuid = individual.uuid,
                        photoRef = getIndividualPhotoRefUseCase(
                            memberUuid = individual.uuid,
                            unitNum = individual.unitNumber,
                        ),
                        familyName = individual.familyName,
                        sex = individual.sex,
                        age = individual.birthDate?.calculateAge(),
                        householdUuid = individual.householdUuid,
                        unitNumber = individual.unitNumber,
                        memberUuid = individual.uuid,
                    )
                }.insertSeparators { entry1, entry2 ->
                    // A header goes in front of each new household
                    val header1 = entry1?.familyName?.let { WardActivationListUiModel.Header(it, entry1.householdUuid) }
                    val header2 = entry2?.familyName?.let { WardActivationListUiModel.Header(it, entry2.householdUuid) }
                    when {
                        // No header after the last entry or before an entry with no family name;
                        // such entries join the group above.
                        header2 == null -> null
                        // First entry, or the one after a nameless entry, gets a header.
                        header1 == null -> WardActivationListUiModel.Header(text = header2.text, adapterId = header2.adapterId)
                        // Rows are assumed grouped by household: comparing household ids rather
                        // than names gives two households sharing a family name separate headers.
                        header1.adapterId != header2.adapterId -> WardActivationListUiModel.Header(text = header2.text, adapterId = header2.adapterId)
                        else -> null
                    }
                }
            }.cachedIn(scope)

        return TempleRecommendActivationListUiState.WardActivationListUiState(
            unitSelectionUiState = unitSelectionUiState,
            itemListFlow = individualsFlow,
            refreshSharedFlow = refreshSharedFlow,
            searchQueryFlow = searchQueryFlow,
            onSearchValueChange = { newValue -> searchQueryFlow.update { newValue } },
            onRefresh = { isRefreshing -> onRefresh(isRefreshing) },
            openMemberProfile = openMemberProfile,
        )
    }
}
