/*
 * Collects a snackbar event with the lifecycle and shows each non-null event once in the host
 * state, then runs its action if it was tapped and resets the event.
 */
package org.valnoria.ldstools.core.ui.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow

/**
 * Shows each snackbar event of snackbarFlow in snackbarHostState, runs its action when tapped, and
 * then resets the event so it is shown once.
 */
@Composable
fun HandleSnackbar(snackbarFlow: EventStateFlow<SnackbarUiModel>, snackbarHostState: SnackbarHostState) {
    val snackbar by snackbarFlow.collectAsStateWithLifecycle()
    // A null value means no event is pending, so no effect is started.
    snackbar?.let { model ->
        LaunchedEffect(model) {
            val result = snackbarHostState.showSnackbar(
                message = model.message(),
                actionLabel = model.action(),
                duration = model.duration,
            )
            if (result == SnackbarResult.ActionPerformed) model.onAction()
            // Runs only after showSnackbar returns, that is after the snackbar is dismissed or its
            // action is taken.
            snackbarFlow.reset(model)
        }
    }
}
