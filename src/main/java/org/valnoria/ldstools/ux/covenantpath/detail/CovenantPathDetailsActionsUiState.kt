/*
 * Gathers everything a covenant path details screen reads and calls into one value: two StateFlows
 * to observe, one saying whether a leader opt-in dialog is showing and one holding the current
 * dialog state or null when there is none, plus function values for date formatting, notifications
 * and clicks. The type holds no logic itself; each action runs whatever lambda its creator
 * supplies.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import java.time.LocalDate
import java.time.YearMonth

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathButton
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The sacrament attendance, person, button and opt-out handlers take nullable arguments, so
 * whoever supplies them must accept null; the three formatters turn a LocalDate or YearMonth into
 * display text.
 */
data class CovenantPathDetailsActionsUiState(
    val showLeaderOptInDialogFlow: StateFlow<Boolean>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val toggleNotifications: () -> Unit,
    val getFormattedSacramentDate: (LocalDate) -> String,
    val getFormattedSacramentDateWithoutMonth: (LocalDate) -> String,
    val formatYearMonth: (YearMonth) -> String,
    val onOtherCommitmentClicked: (CovenantPathInfo.OtherCommitmentEntry) -> Unit,
    val onSelfRelianceClicked: (CovenantPathInfo.SelfRelianceEntry) -> Unit,
    val onSacramentAttendanceClicked: (CovenantPathSacramentAttendance?) -> Unit,
    val onIndividualClicked: (CovenantPathPerson?) -> Unit,
    val onPhotoClicked: (CovenantPathUiData) -> Unit,
    val onButtonClicked: (CovenantPathButton?) -> Unit,
    val onOptButtonClick: (CovenantPathOptOutUiModel?) -> Unit,
    val dismissLeaderOptInDialog: () -> Unit,
    val leaderOptInConfirmed: () -> Unit,
    val onCovenantPathClicked: () -> Unit,
    val onHelpClicked: () -> Unit,
    val onCommitmentHelpClicked: () -> Unit,
)
