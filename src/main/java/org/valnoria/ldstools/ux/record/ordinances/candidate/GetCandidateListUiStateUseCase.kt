/*
 * Builds the UI state for choosing an ordinance candidate. Debounced search text restarts the
 * repository's candidate flow for the ordinance, and each result is turned into Candidate models
 * with photo references. Letter headers are then added to that list, and the list is held as state
 * in the caller's scope. The chosen candidate and the confirmation flag live in local flows, which
 * the returned CandidateListUiState exposes along with lambdas that write to them.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import io.ktor.util.insertSeparators
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.core.common.ext.debounceSearchText
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoUnitSelectionUseCase

class GetCandidateListUiStateUseCase(
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val recordMemberInfoUnitSelectionUseCase: RecordMemberInfoUnitSelectionUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {

    /**
     * Each call creates its own search, candidate and confirmation flows, so two returned states
     * share only the injected use cases.
     */
    operator fun invoke(
        scope: CloseableCoroutineScope,
        ordinance: RecordOrdinanceType,
        onSubmit: (RecordOrdinanceType, CandidateListUiModel.Candidate) -> Unit,
    ): CandidateListUiState {
        val searchText = MutableStateFlow("")

        // This is passed on as the MutableStateFlow itself, so holders of the state can write it,
        // while clearAction resets it to null.
        val candidate = MutableStateFlow<CandidateListUiModel.Candidate?>(null)
        // Null means hidden: confirmAction writes true and dismissAction writes null, so false is
        // never set here.
        val isConfirmShowing = MutableStateFlow<Boolean?>(null)

        val uiModelsFlow = searchText.debounceSearchText()
            .transformLatest {
                emitAll(recordMemberInfoRepository.getCandidatesForOrdinanceFlow(ordinance, it))
            }
            .mapLatest { selectedCandidates ->
                selectedCandidates?.candidates?.map { member ->
                    CandidateListUiModel.Candidate(
                        member,
                        selectedCandidates.isStake,
                        getIndividualPhotoRefUseCase(
                            member.unitNumber,
                            member.uuid,
                            member.proxy,
                        ),
                    )
                } ?: emptyList()
            }

        val uiModelsWithHeadersFlow = uiModelsFlow
            .map { list ->
                // Insert a letter header wherever the uppercased first initial of the display name changes
                list.insertSeparators { prev, next ->
                    val prevHeader = prev?.individual?.displayName?.firstOrNull()?.uppercase(Locale.getDefault())
                    val nextHeader = next?.individual?.displayName?.firstOrNull()?.uppercase(Locale.getDefault())

                    // For example, the names Adam, Anna and Beth get header A before Adam and
                    // header B before Beth. The first item gets a header unless its name is empty.
                    if (nextHeader != null && (prevHeader == null || prevHeader != nextHeader)) {
                        // The header key is built from the uuid of the member that starts the
                        // group.
                        next?.individual?.let { CandidateListUiModel.Header("${it.uuid}-Header", nextHeader) }
                    } else {
                        null
                    }
                }
            }
            .stateInDefault(scope, null)

        val unitSelectionUiState = recordMemberInfoUnitSelectionUseCase(scope, ordinance.permissions)

        return CandidateListUiState(
            unitSelectionUiState = unitSelectionUiState,
            searchText = searchText.asStateFlow(),
            candidate = candidate,
            filteredCandidateListFlow = uiModelsWithHeadersFlow,
            isConfirmShowing = isConfirmShowing.asStateFlow(),
            searchAction = { searchText.value = it },
            submitAction = { candidate.value?.let { onSubmit(ordinance, it) } },
            clearAction = { candidate.value = null },
            dismissAction = { isConfirmShowing.value = null },
            confirmAction = { isConfirmShowing.value = true },
        )
    }
}
