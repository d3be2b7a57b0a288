/*
 * Renders Pin for a given PinUiModel, with a string-resource title, empty recovery callbacks and a
 * top-bar text button that does nothing.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

@Composable
private fun PinPreviewContent(
    uiModel: PinUiModel,
) {
    // The landscape variant uses fillMaxSize, but this one takes its size from sizeForLarge.
    Pin(
        lockTitle = stringResource(R.string.signin_prefs_signout),
        recoverPasswordUrl = { },
        recoverPinUrl = { },
        uiModel = uiModel,
        modifier = Modifier.sizeForLarge(),
        customTopBarActions = {
            TextButton(
                onClick = {}
            ) {
                Text(text = "")
            }
        }
    )
}
