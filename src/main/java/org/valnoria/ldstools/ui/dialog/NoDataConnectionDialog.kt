/*
 * Shows a dialog warning that there is no network connection, with a switch that lets the user ask
 * not to see it again. The caller supplies the switch's starting value. A local state holds the
 * user's edits until the dialog closes. Both ways of closing pass the final switch value back
 * through onDismiss, so the caller decides whether to store it.
 */
package org.valnoria.ldstools.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewPhone
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CloudSync
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun NoDataConnectionDialog(
    doNotShowAgain: Boolean,
    onDismiss: (doNotShowAgain: Boolean) -> Unit,
) {
    // The state is keyed on doNotShowAgain, so a new value from the caller resets the switch.
    // Otherwise the user's toggles survive recomposition. For example, if the caller passes false
    // and the user flips it to true, recomposing with false again keeps true.
    val doNotShowAgainState = remember(doNotShowAgain) { mutableStateOf(doNotShowAgain) }

    // Tapping outside the dialog and pressing OK report the same current switch value, so the
    // caller cannot tell the two apart.
    AlertDialog(
        onDismissRequest = { onDismiss(doNotShowAgainState.value) },
        confirmButton = {
            TextButton(onClick = { onDismiss(doNotShowAgainState.value) }) {
                Text(text = stringResource(R.string.ok))
            }
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = AppIcons.Filled.CloudSync,
                        contentDescription = null,
                        tint = AppTheme.colors.alert,
                    )
                    // weight(1f) gives the message all the width left after the icon, so long text
                    // wraps instead of pushing the row wider.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        text = stringResource(R.string.no_network_saved_work),
                        color = AppTheme.colors.alert,
                    )
                }
                // The whole row is the tap target and flips the state.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = { doNotShowAgainState.value = !doNotShowAgainState.value }
                        )
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.dont_show_this_again)
                    )
                    // onCheckedChange is null, so the switch only displays the value, and taps on
                    // it are handled by the row's click.
                    Switch(
                        checked = doNotShowAgainState.value,
                        onCheckedChange = null
                    )
                }
            }
        }
    )
}

@PreviewPhone
@Composable
fun NoDataConnectionDialogPreview() {
    AppTheme {
        // The preview starts with the switch on and passes a callback that does nothing.
        NoDataConnectionDialog(true, {})
    }
}
