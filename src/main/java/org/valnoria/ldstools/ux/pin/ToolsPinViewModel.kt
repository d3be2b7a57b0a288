/*
 * Holds what the PIN screen reads: the mode from the navigation argument, the current user's
 * profile and the display theme. The profile and theme flows are tied to viewModelScope, so their
 * upstream work ends when the ViewModel is cleared.
 */
package org.valnoria.ldstools.ux.pin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldstools.model.data.profile.ProfileInfo
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.repository.tools.Theme
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ToolsPinViewModel @Inject constructor(
    profileInfoUseCase: ProfileInfoUseCase,
    settingsRepository: SettingsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read under the key PinRoute declares for its argument, so it is the mode segment of the
     * route that opened this screen.
     */
    val mode: PinMode by savedStateHandle.requireSavedState(PinRoute.Arg.MODE)

    val profileInfoFlow: StateFlow<ProfileInfo?> = profileInfoUseCase(viewModelScope)

    /**
     * Holds Theme.DEFAULT until the settings flow first emits.
     */
    val themeFlow: StateFlow<Theme> = settingsRepository.displaySettingsFlow
        .stateInDefault(viewModelScope, Theme.DEFAULT)
}
