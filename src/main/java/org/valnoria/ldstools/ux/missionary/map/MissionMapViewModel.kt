/*
 * Holds the state for a mission map screen. It reads the mission unit number and mission name from
 * saved state, exposes the decoded name, and offers one overflow menu item per map type. Picking
 * an item writes that type into a private flow. That flow is passed read-only to the use case,
 * together with the unit number and the view model scope, to build uiState.
 */
package org.valnoria.ldstools.ux.missionary.map

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldstools.decodeArg
import org.valnoria.ldstools.prefs.MapTypePref
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.navigation.RouteUtil

@HiltViewModel
class MissionMapViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle,
    missionMapUseCase: MissionMapUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private var missionUnitNumber: Long by savedStateHandle.requireSavedState("missionUnitNumber")
    private var missionName: String by savedStateHandle.requireSavedState("missionName")

    // The name argument goes through RouteUtil.decodeArg once, at construction; if that returns
    // null, the flow holds null.
    private val _missionNameFlow: MutableStateFlow<String?> = MutableStateFlow(RouteUtil.decodeArg(missionName)?.toString())
    val missionNameFlow = _missionNameFlow.asStateFlow()

    // Stays null until the user picks a map type from the overflow menu.
    private val selectedMapTypeFlow: MutableStateFlow<MapTypePref?> = MutableStateFlow(null)
    // Builds one item per MapTypePref entry, in enum order. The label is a composable lambda
    // because stringResource can only resolve inside composition.
    val topBarItemsFlow: MutableStateFlow<List<AppBarMenuItem>> =
        MutableStateFlow(
            MapTypePref.entries.map { mapType ->
                AppBarMenuItem.OverflowItem(
                    text = { stringResource(mapType.stringResId) },
                    action = {
                        selectedMapTypeFlow.value = mapType
                    }
                )
            }
        )

    // The unit number is passed as a plain value read at construction, so later changes to the
    // saved entry do not reach the use case.
    val uiState = missionMapUseCase(
        coroutineScope = viewModelScope,
        missionUnitNumber = missionUnitNumber,
        selectedMapType = selectedMapTypeFlow.asStateFlow(),
    )
}
