/*
 * Builds the state for picking an officiant from a unit's members for one ordinance. Typed search
 * text drives a repository query, and each candidate list becomes officiant rows with photo
 * references, separated by headers and held as state in the caller's scope. Unit selection state
 * comes from the shared selection use case, limited by the ordinance's permissions.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.common.ext.debounceSearchText
import org.valnoria.ldstools.core.common.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoUnitSelectionUseCase
import org.valnoria.ldstools.ux.record.ordinances.officiator.UnitOfficiantUiState
import org.valnoria.ldstools.ux.record.ordinances.officiator.UnitOfficiantUiModel

class GetUnitOfficiantUiStateUseCase @Inject constructor(
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val recordMemberInfoUnitSelectionUseCase: RecordMemberInfoUnitSelectionUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    /**
     * Each call makes a fresh search flow and starts collections in the given scope, so the
     * returned state lasts only as long as that scope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        scope: CloseableCoroutineScope,
        ordinance: RecordOrdinanceType,
        onOfficiant: (MemberSummarySimple) -> Unit,
    ): UnitOfficiantUiState {

        // Starts empty, so before any typing the repository is queried with empty text once it
        // passes debounceSearchText.
        val searchState = MutableStateFlow("")

        // flatMapLatest drops the previous repository flow when the query changes, and mapLatest
        // cancels photo lookups for a superseded list. A null result or null candidates yields an
        // empty list.
        return UnitOfficiantUiState(

            unitSelectionUiState = recordMemberInfoUnitSelectionUseCase(
                scope = scope,
                permissions = ordinance.permissions,
            ),

            searchState = searchState,

            officiantsState = searchState.debounceSearchText().flatMapLatest { query ->
                recordMemberInfoRepository.getOfficiantsForOrdinanceAndUnitFlow(ordinance, query)
            }
                .mapLatest { ordinanceCandidates ->
                    ordinanceCandidates?.candidates?.map {
                        // isStake is read from the whole result, so all rows in one emission share
                        // it.
                        UnitOfficiantUiModel.Officiant(
                            officiant = it,
                            isStake = ordinanceCandidates.isStake,
                            photoRef = getIndividualPhotoRefUseCase(
                                unitNumber = it.unitNumber,
                                individualId = it.uuid,
                                proxy = it.proxy,
                            )
                        )
                    }.orEmpty()
                }
                .mapLatest { list -> list.insertSeparators { UnitOfficiantUiModel.Header(it) } }
                .stateInDefault(scope = scope, initialValue = null),

            onSearchTextChange = { searchState.value = it },

            onOfficiant = onOfficiant,
        )
    }
}
