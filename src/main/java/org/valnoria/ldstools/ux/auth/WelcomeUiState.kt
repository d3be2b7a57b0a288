/*
 * Groups the welcome screen's observable state, held in StateFlows, with its user-action
 * callbacks; the nullable flows and callbacks let a caller leave them out.
 */
package org.valnoria.ldstools.ux.auth

import kotlinx.coroutines.flow.StateFlow

data class WelcomeUiState(
    val signInAvailableFlow: StateFlow<Boolean?>,
    val errorMessageFlow: StateFlow<String?>,
    val legalTextFlow: StateFlow<String?>?,
    val showLegalBottomSheetFlow: StateFlow<Boolean?>,
    val dialogFlow: StateFlow<SharedAppDialog?>?,
    val onSignInClick: ((SignInContext) -> Unit)?,
    val onHelpClick: (() -> Unit)?,
    val onFeedbackClick: (() -> Unit)?,
    val onLegalClick: (() -> Unit)?,
    val onDismissBottomsheet: (() -> Unit)?,
)
