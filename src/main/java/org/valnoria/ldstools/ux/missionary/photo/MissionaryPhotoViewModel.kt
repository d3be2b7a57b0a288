/*
 * Backs a missionary photo screen. It reads the missionary UUID from the route argument in saved
 * state, then exposes the photo reference and the missionary name from the repository as state
 * flows in the view model scope, each starting as null.
 */
package org.valnoria.ldstools.ux.missionary.photo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MissionaryPhotoViewModel
@Inject
constructor(
    missionaryRepository: MissionaryRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    // The key is MissionaryPhotoRoute.Arg.UUID, so this reads the value that createRoute put into
    // the path.
    private var missionaryUuid: String by savedStateHandle.savedState("", MissionaryPhotoRoute.Arg.UUID)

    // The UUID is read once here, so both flows stay bound to the missionary present at
    // construction.
    val photoRefFlow = missionaryRepository.getMissionaryPhotoRefFlow(missionaryUuid)
        .stateInDefault(viewModelScope, null)

    val missionaryNameFlow = missionaryRepository.getMissionaryNameFlow(missionaryUuid)
        .stateInDefault(viewModelScope, null)
}
