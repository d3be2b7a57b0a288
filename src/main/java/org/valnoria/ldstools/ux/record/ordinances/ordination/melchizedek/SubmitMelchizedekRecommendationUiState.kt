/*
 * Bundles the read-only state streams and event callbacks that a screen uses to pick a priesthood
 * office and date, confirm, and submit. The screen reads each StateFlow's current value and reacts
 * to updates, and sends user actions back through the function-typed fields. None of the logic
 * lives here.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import android.content.Context
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.record.ordinances.ordination.OfficeData
import org.valnoria.ldstools.ux.record.ordinances.ordination.PendingWorker
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * A null individual, dialog, pending worker or date means that value is absent for now. formatDate
 * also accepts null.
 */
data class SubmitMelchizedekRecommendationUiState(
    val individualFlow: StateFlow<DisplayIndividualPhoto?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val officesToShowFlow: StateFlow<List<PriesthoodOffice>>,
    val priesthoodOfficeFlow: StateFlow<OfficeData>,
    val confirmationFlow: StateFlow<Boolean>,
    val connectionFlow: StateFlow<Boolean>,
    val submitEnabledFlow: StateFlow<Boolean>,
    val pendingFlow: StateFlow<PendingWorker?>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val dateFlow: StateFlow<LocalDate?>,
    val formatDate: (LocalDate?) -> String,
    val showDatePicker: () -> Unit,
    val onCloseClicked: () -> Unit,
    val onConfirmationClicked: () -> Unit,
    val onOfficeClicked: (PriesthoodOffice) -> Unit,
    val getOrdinationDetails: (Context, DisplayIndividualPhoto) -> String,
    val onEditClicked: () -> Unit,
    val onSubmitClicked: () -> Unit,
    val onDateSelected: (LocalDate?) -> Unit,
)
