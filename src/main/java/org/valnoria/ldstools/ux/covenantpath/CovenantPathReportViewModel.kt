/*
 * Backs the covenant path progress report screen, which has two sections: new members and people
 * being taught. The selected unit drives both sections, because it decides whether unit names
 * appear. Each section's summary state is built by the same use case with shared navigation and
 * snackbar callbacks. Dialog, snackbar and bottom-sheet visibility live in private mutable flows
 * that are exposed read-only. Notification and network state come from outside flows held in the
 * view model scope.
 */
package org.valnoria.ldstools.ux.covenantpath

import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathSection
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.covenantpath.summary.CovenantPathSummaryUiState
import org.valnoria.ldstools.ux.covenantpath.summary.CovenantPathSummaryUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.ConnectionInfo
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@HiltViewModel
class CovenantPathReportViewModel @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    private val analytics: Analytics,
    covenantPathSummaryUseCase: CovenantPathSummaryUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
    networkUtil: NetworkUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val _dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
    val dialogFlow: StateFlow<DialogUiState<*>?> = _dialogFlow.asStateFlow()

    /**
     * Single slot shared by both sections' snackbar callbacks, so a newer message replaces one not
     * yet dismissed, and null means nothing is shown.
     */
    private val _snackbarFlow = MutableStateFlow<String?>(null)
    val snackbarFlow: StateFlow<String?> = _snackbarFlow.asStateFlow()

    /**
     * Set true by the app bar notification icon and reset by dismissBottomSheet.
     */
    private val _showNotificationBottomSheetFlow = MutableStateFlow(false)
    val showNotificationBottomSheetFlow = _showNotificationBottomSheetFlow.asStateFlow()

    /**
     * Holds null until the repository's first value arrives, and toggleAllNotifications treats
     * that null as unknown and does nothing.
     */
    val notificationsEnabledFlow = covenantPathRepository.globalNotificationsEnabledFlow
        .stateInDefault(viewModelScope, null)

    /**
     * Connection info holds null until the first emission.
     */
    val networkFlow = networkUtil.connectionInfoFlow()
        .stateInDefault(viewModelScope, null)

    /**
     * Rebuilds the one-item app bar menu whenever the setting changes. Null counts as off, so the
     * icon shows NotificationsOff until the setting loads.
     */
    val menuActionsFlow = notificationsEnabledFlow.mapLatest { notificationsEnabled ->
        listOf(
            AppBarMenuItem.Icon(
                imageVector = if (notificationsEnabled == true) Icons.Filled.NotificationsActive else Icons.Filled.NotificationsOff,
                text = { stringResource(if (notificationsEnabled == true) R.string.notifications_turned_on else R.string.notifications_turned_off) },
                action = { _showNotificationBottomSheetFlow.value = true },
            ),
        )
    }
        .stateInDefault(viewModelScope, emptyList())


    /**
     * Created once at construction, and its current unit also feeds showUnitNameFlow, so both
     * sections react to unit changes.
     */
    val unitSelectionUiState: UnitSelectionUiState = reportUnitSelectionUseCase(
        FeatureType.COVENANT_PATH_INVESTIGATORS,
        viewModelScope,
        false,
    )

    // Unit names are only shown when a stake is selected
    private val showUnitNameFlow = unitSelectionUiState.currentUnitFlow.mapLatest { currentUnit ->
        currentUnit is BackdropUnit.Ecclesiastical && currentUnit.churchUnit.isStakeUnit
    }.stateInDefault(viewModelScope, false)

    /**
     * Both sections use the same use case and callbacks and differ only in recordType, so
     * navigation and snackbars behave the same on either page.
     */
    val newMembersUiState: CovenantPathSummaryUiState = covenantPathSummaryUseCase(
        coroutineScope = viewModelScope,
        recordType = CovenantPathSection.NEW_MEMBERS,
        showUnitNameFlow = showUnitNameFlow,
        navigate = { navigate(it) },
        navigateIntent = { navigate(it) },
        showSnackBar = { _snackbarFlow.value = it },
    )

    val teachingUiState: CovenantPathSummaryUiState = covenantPathSummaryUseCase(
        coroutineScope = viewModelScope,
        recordType = CovenantPathSection.TEACHING,
        showUnitNameFlow = showUnitNameFlow,
        navigate = { navigate(it) },
        navigateIntent = { navigate(it) },
        showSnackBar = { _snackbarFlow.value = it },
    )


    fun dismissSnackbar() {
        _snackbarFlow.value = null
    }

    fun dismissBottomSheet() {
        _showNotificationBottomSheetFlow.value = false
    }

    /**
     * Flips the global setting from its last known value: true calls the disable path and false
     * calls the enable path, and each branch logs its own analytics event.
     */
    fun toggleAllNotifications() {
        notificationsEnabledFlow.value?.let { notificationsEnabled ->
            if (notificationsEnabled) {
                covenantPathRepository.disableAllNotificationsAsync()
                analytics.logEvent("Disable All DPR Notifications")
            } else {
                covenantPathRepository.enableAllNotificationsAsync()
                analytics.logEvent("Enable All DPR Record Notifications")
            }
        }
    }

    /**
     * Logs one view event for the section the user switched to.
     */
    fun onPageChanged(covenantPathSection: CovenantPathSection) {
        when (covenantPathSection) {
            CovenantPathSection.NEW_MEMBERS -> analytics.logEvent("View DPR New Members")
            CovenantPathSection.TEACHING -> analytics.logEvent("View DPR People Being Taught")
        }
    }
}
