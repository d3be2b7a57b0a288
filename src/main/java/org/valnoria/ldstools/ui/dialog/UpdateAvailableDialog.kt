/*
 * Shows one of two alert dialogs, chosen by the current value of a DialogState flow. HandleDialog
 * collects the flow and routes UPDATE to the update prompt and EXPIRING to the expiration notice.
 * Both dialogs get the caller's onUpdate and their own dismiss callback. Neither dialog keeps
 * state, so each stays on screen as long as the flow holds its value.
 */
package org.valnoria.ldstools.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.DialogState

@Composable
fun HandleDialog(
    dialogStateFlow: StateFlow<DialogState?>,
    date: LocalDate?,
    dismissUpdateDialog: () -> Unit,
    dismissExpiringDialog: () -> Unit,
    onUpdate: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and the last collected value drives
    // recomposition.
    val dialogState by dialogStateFlow.collectAsStateWithLifecycle()

    // A null state, or any other value, renders nothing.
    when (dialogState) {
        DialogState.UPDATE -> UpdateAvailableDialog(
            onUpdate = onUpdate,
            onDismiss = dismissUpdateDialog
        )

        DialogState.EXPIRING -> ExpirationDialog(
            date = date,
            onUpdate = onUpdate,
            onDismiss = dismissExpiringDialog
        )

        else -> {}
    }
}


@Composable
fun ExpirationDialog(
    date: LocalDate?,
    onUpdate: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // The dismiss request is ignored, so back presses and outside taps leave this dialog open and
    // only its buttons act.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            if (date != null) {
                // The update button appears only when a date is given, so a null date leaves just
                // the cancel button.
                TextButton(onClick = onUpdate) {
                    Text(stringResource(R.string.update, DateUtil.formatDayEventDate(context, date)))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        text = {
            date?.let { Text(stringResource(R.string.app_expired_date, DateUtil.formatDayEventDate(context, date))) }
                ?: Text(stringResource(R.string.app_expired))
        },
    )
}


@Composable
fun UpdateAvailableDialog(
    onUpdate: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Back presses and outside taps call onDismiss here. The download button runs onUpdate and
    // then onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onUpdate()
                    onDismiss()
                }
            ) {
                Text(text = stringResource(R.string.download))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = {
            Text(stringResource(R.string.app_name))
        },
        text = {
            Text(stringResource(R.string.new_update_available))
        },
    )
}
