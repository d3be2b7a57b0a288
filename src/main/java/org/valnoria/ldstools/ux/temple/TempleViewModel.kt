/*
 * Drives the temple screens by turning the user's temple choice into a single unit-number stream.
 * Clicks from the list and nearest-temples use cases write into a nullable selection, and the
 * details use case can clear it. That selection is resolved into a shared unit number, which feeds
 * the details and list states. Back handling returns to the user's own temple before leaving the
 * screen. The app bar shows a reminder bell that reflects and toggles the recommend reminder
 * setting.
 */
package org.valnoria.ldstools.ux.temple

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsUiState
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsUseCase
import org.valnoria.ldstools.ux.temple.list.AllTemplesListUseCase
import org.valnoria.ldstools.ux.temple.list.AllTemplesUiState
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUiState
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUseCase
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class TempleViewModel @Inject constructor(
    private val templeRepository: TempleRepository,
    val templeRecommendRepository: TempleRecommendRepository,
    templeDetailsUseCase: TempleDetailsUseCase,
    allTemplesListUseCase: AllTemplesListUseCase,
    nearestTemplesUseCase: NearestTemplesUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Read from the "page" saved-state entry and passed only to the all-temples list use case.
     */
    private val initialPage by savedStateHandle.requireSavedState<TemplePages>("page")

    val detailsUiState: TempleDetailsUiState
    /**
     * Shared eagerly with replay 1, so the details and list states that collect it later get the
     * current unit number at once.
     */
    private val templeUnitNumberFlow: SharedFlow<Long>

    /**
     * Null means nothing is chosen, so the fallback lookup below applies.
     */
    private val selectedTempleUnitFlow = MutableStateFlow<Long?>(null)

    val allTemplesUiState: AllTemplesUiState
    val nearestTemplesUiState: NearestTemplesUiState

    init {
        // Without a selection, fall back to the first assigned temple, then to the Salt Lake Temple
        templeUnitNumberFlow =
            selectedTempleUnitFlow
                .mapLatest {
                    // With mapLatest, a newer selection cancels a pending lookup. first() takes
                    // one value from the repository, so a later change to the assigned temple is
                    // only picked up when the selection next changes.
                    it ?: templeRepository
                        .getFirstAssignedTempleFlow()
                        .mapLatest { it ?: SALT_LAKE_TEMPLE_UNIT_NUMBER }
                        .first()
                }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

        // Clearing the selection here makes templeUnitNumberFlow fall back to the assigned or
        // default temple again.
        detailsUiState = templeDetailsUseCase(
            coroutineScope = viewModelScope,
            templeUnitNumberFlow = templeUnitNumberFlow,
            navigate = { navigate(it) },
            navigateIntent = { navigate(it) },
            resetSelectedUnit = {
                selectedTempleUnitFlow.value = null
            })

        allTemplesUiState = allTemplesListUseCase(
            scope = viewModelScope,
            initialPage = initialPage,
            onTempleClicked = { selectedTempleUnitFlow.value = it },
            templeUnitNumberFlow = templeUnitNumberFlow,
        )

        nearestTemplesUiState = nearestTemplesUseCase(
            coroutineScope = viewModelScope,
            updateSelectedTemple = { selectedTempleUnitFlow.value = it },
        )
    }

    /**
     * Backs out in two steps when a different temple is shown: first to the user's own temple,
     * then off the screen.
     */
    fun onBack() {
        val myTemple = allTemplesUiState.myTempleFlow.value
        val selectedUnitNumber = allTemplesUiState.selectedUnitNumberFlow.value
        // Example: my temple is unit 5 and unit 7 is selected, so unit 5 is shown instead of
        // leaving. If the selection is 0 or already 5, or there is no own temple, the back stack
        // is popped.
        if (myTemple != null && myTemple.unitNumber != selectedUnitNumber && selectedUnitNumber != 0L) {
            allTemplesUiState.onTempleClicked(myTemple)
        } else {
            popBackStack()
        }
    }

    /**
     * Starts as an empty list until the repository emits the first reminder value.
     */
    val menuActionsFlow: StateFlow<List<AppBarMenuItem.Icon>> = templeRecommendRepository.reminderEnabledFlow
        .mapLatest { reminderEnabled ->
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = when (reminderEnabled) {
                        // Only true shows the active bell, so false and null both show it off.
                        true -> Icons.Filled.NotificationsActive
                        else -> Icons.Filled.NotificationsOff
                    },
                    text = {
                        when (reminderEnabled) {
                            // Resolved in composition, so the label follows the current locale.
                            true -> stringResource(R.string.notifications_turned_on)
                            else -> stringResource(R.string.notifications_turned_off)
                        }
                    },
                    action = {
                        templeRecommendRepository.toggleReminderEnabledAsync()
                    }
                ),
            )
        }.stateInDefault(viewModelScope, emptyList())

    companion object {
        // Last resort when no temple is selected and none is assigned.
        const val SALT_LAKE_TEMPLE_UNIT_NUMBER = 790834L
    }
}
