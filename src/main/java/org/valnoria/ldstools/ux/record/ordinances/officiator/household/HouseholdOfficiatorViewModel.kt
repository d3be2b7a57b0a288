/*
 * Backs a screen for choosing an ordinance officiator from an individual's household, with the
 * individual, unit and ordinance read from saved state. Three StateFlows feed the screen: the
 * officiant candidates with dividers between head groups, the household photo and the household
 * itself. Picking an officiant sends a Result event for the caller to read before popping, and
 * closing pops the back stack through the delegated ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.household

import org.valnoria.ldstools.R
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.database.member.entities.individual.ListIndividual
import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.directory.profile.contact.PhotoUiModel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class HouseholdOfficiatorViewModel @Inject constructor(
    recordMemberInfoRepository: RecordMemberInfoRepository,
    directoryRepository: DirectoryRepository,
    getHouseholdProfileImageRequestBuilderUseCase: GetHouseholdProfileImageRequestBuilderUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts as null and only carries a value after onOfficiantClick sends one.
     */
    private val _setResultAndPopFlow = MutableEventStateFlow<Result?>(null)
    val setResultAndPopFlow: EventStateFlow<Result?> = _setResultAndPopFlow

    /**
     * These three saved-state values key every repository and use-case flow below.
     */
    private val individualUuid: String by savedStateHandle.requireSavedState()
    private val unitNumber: Long by savedStateHandle.requireSavedState()
    private val ordinance: RecordOrdinanceType by savedStateHandle.requireSavedState()

    /**
     * A null repository result becomes an empty list, and each candidate copies the result's
     * single photoEnabled flag; for heads A, A, B the list becomes Officiant, Officiant, Divider,
     * Officiant, with no divider at either end because before or after is null there.
     */
    val officiantsFlow = recordMemberInfoRepository
        .getOfficiantsForOrdinanceAndIndividualsHouseholdFlow(ordinance, unitNumber, individualUuid)
        .mapLatest { officiants -> officiants?.candidates?.map { UiModel.Officiant(it, officiants.photoEnabled) } ?: emptyList() }
        .mapLatest { list ->
            // Insert a divider wherever the head value differs between neighbouring officiants
            list.insertSeparators<UiModel.Officiant, UiModel> { before, after -> if (before != null && after != null && before.individual.head != after.individual.head) UiModel.Divider else null }
        }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * A null request builder yields no photo; otherwise the photo is not private, has no click
     * action, and resolves its description string during composition.
     */
    val householdPhotoFlow: StateFlow<PhotoUiModel?> = getHouseholdProfileImageRequestBuilderUseCase(individualUuid, unitNumber)
        .mapLatest { imageReqBuilder -> imageReqBuilder?.let { PhotoUiModel(imageRequestBuilder = it, isPrivate = false, contentDescription = { stringResource(R.string.household_photo) }, onClick = null) } }
        .stateInDefault(viewModelScope, null)

    /**
     * Emits null until the repository delivers a household.
     */
    val householdFlow = directoryRepository.getHouseholdByIndividualUuidFlow(unitNumber, individualUuid)
        .stateInDefault(viewModelScope, null)

    /**
     * An officiant without an mrn is ignored, so no result is sent.
     */
    fun onOfficiantClick(officiant: UiModel.Officiant) {
        officiant.individual.mrn?.let { mrn -> _setResultAndPopFlow.send(Result(mrn, officiant.individual.unitNumber)) }
    }

    fun onCloseClick() {
        popBackStack()
    }

    /**
     * Carries the officiant's own unit number, not the saved-state one.
     */
    data class Result(val mrn: String, val unitNumber: Long)

    sealed class UiModel {
        class Officiant(val individual: ListIndividual, val photosEnabled: Boolean) : UiModel()
        data object Divider : UiModel()
    }
}
