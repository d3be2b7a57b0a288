/*
 * Renders PinPhoneLandscape for a given PinUiModel, stretched to fill the available space, with a
 * string-resource title, empty recovery callbacks and a top-bar text button.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

@Composable
private fun PinPhoneLandscapePreviewContent(
    uiModel: PinUiModel,
) {
    // The recovery lambdas and the button's onClick do nothing.
    PinPhoneLandscape(
        lockTitle = stringResource(R.string.signin_prefs_signout),
        recoverPasswordUrl = { },
        recoverPinUrl = { },
        uiModel = uiModel,
        modifier = Modifier
            .fillMaxSize(),
        customTopBarActions = {
            TextButton(
                onClick = {}
            ) {
                // The label is an empty string, so the button shows no text.
                Text(text = "")
            }
        }
    )
}
