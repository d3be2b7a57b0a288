/*
 * Groups what a covenant path profile details view needs besides its data: two StateFlows it
 * observes for dialog visibility and content, formatting lambdas for sacrament dates and
 * year-months, and callback lambdas for clicks and dialog actions. Because the fields are
 * functions and flows, data class equality compares their references, not what they produce.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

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
 * The leader opt-in dialog has its own Boolean flow and its own dismiss and confirm callbacks,
 * apart from the generic dialogFlow, whose nullable type lets it hold no dialog.
 */
data class CovenantPathProfileDetailsActionsUiState(
    // Dialog state
    val showLeaderOptInDialogFlow: StateFlow<Boolean>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,

    // Formatters
    val getFormattedSacramentDate: (LocalDate) -> String,
    val getFormattedSacramentDateWithoutMonth: (LocalDate) -> String,
    val formatYearMonth: (YearMonth) -> String,

    // Callbacks
    val onOtherCommitmentClicked: (CovenantPathInfo.OtherCommitmentEntry) -> Unit,
    val onSelfRelianceClicked: (CovenantPathInfo.SelfRelianceEntry) -> Unit,
    val onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    val onIndividualClicked: (CovenantPathPerson) -> Unit,
    val onButtonClicked: (CovenantPathButton) -> Unit,
    val onOptButtonClick: (CovenantPathOptOutUiModel) -> Unit,
    val dismissLeaderOptInDialog: () -> Unit,
    val leaderOptInConfirmed: () -> Unit,
    val onCovenantPathClicked: () -> Unit,
    val onHelpClicked: () -> Unit,
    val onCommitmentHelpClicked: () -> Unit,
)
