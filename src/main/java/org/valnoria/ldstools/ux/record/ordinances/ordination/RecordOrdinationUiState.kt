/*
 * Holds everything the ordination-recording screen reads as one immutable value: nested officiator
 * and action states, read-only StateFlows that each keep a current value and emit later changes,
 * and functions the UI calls to format dates, build detail text and open the date picker.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import android.content.Context
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Data-class equality covers every field, but flows and lambdas compare by reference, so two
 * states are equal only when they share those same objects.
 */
data class RecordOrdinationUiState(
    val officiatorUiState: RecordOrdinationOfficiatorUiState,
    val actions: RecordOrdinationActionsUiState,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val connectionFlow: StateFlow<Boolean>,
    val lookupButtonEnabledFlow: StateFlow<Boolean>,
    val dateFlow: StateFlow<LocalDate?>,
    val priesthoodOfficeFlow: StateFlow<OfficeData?>,
    val individualFlow: StateFlow<DisplayIndividualPhoto?>,
    val pendingFlow: StateFlow<PendingWorker?>,
    val recordEnabledFlow: StateFlow<Boolean>,
    val recommendationFlow: StateFlow<RecommendData?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val officesToShowFlow: StateFlow<List<PriesthoodOffice>?>,
    val invalidMrnFlow: StateFlow<Boolean>,
    val getOrdinationDetails: (Context, DisplayIndividualPhoto) -> String,
    val showDatePicker: () -> Unit,
    val formatDate: (LocalDate?) -> String,
)
