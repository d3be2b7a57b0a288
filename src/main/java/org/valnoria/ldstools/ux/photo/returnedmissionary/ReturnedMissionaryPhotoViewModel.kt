/*
 * Supplies the photo screen with a returned missionary's image request and display record, both
 * looked up by two ids read from saved navigation arguments. The ids are read once at
 * construction, and each source flow becomes a StateFlow tied to viewModelScope with null as its
 * starting value.
 */
package org.valnoria.ldstools.ux.photo.returnedmissionary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.missionary.returned.DisplayReturnedMissionary
import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ReturnedMissionaryPhotoViewModel @Inject constructor(
    missionaryRepository: MissionaryRepository,
    getReturnedMissionaryImageRequestBuilderUseCase: GetReturnedMissionaryImageRequestBuilderUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * requireNotNull throws when the argument is missing, so the view model fails at creation
     * instead of querying with no id.
     */
    private val missionEraUuid = requireNotNull(savedStateHandle.get<String>("missionEraUuid")?.let { MissionEraUuid(it) })
    private val individualUuid = requireNotNull(savedStateHandle.get<String>("individualUuid")?.let { ReturnedMissionaryUuid(it) })

    /**
     * Stays null until the use case's flow emits, so the screen must handle null.
     */
    val photoUrlFlow: StateFlow<ProfileImageRequestBuilder?> = getReturnedMissionaryImageRequestBuilderUseCase(missionEraUuid.value, individualUuid.value)
        .stateInDefault(viewModelScope, null)
    val missionaryFlow: StateFlow<DisplayReturnedMissionary?> = missionaryRepository.getDisplayReturnedMissionary(missionEraUuid.value, individualUuid.value)
        .stateInDefault(viewModelScope, null)
}
