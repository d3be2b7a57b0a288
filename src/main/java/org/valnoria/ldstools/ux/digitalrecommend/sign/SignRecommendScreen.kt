/*
 * Shows a confirmation screen with a title bar, a centered statement and Cancel and Sign buttons.
 * SignRecommendScreen takes its callbacks from the SignRecommend UI state and passes them to the
 * stateless SignRecommend body, so the app bar's close icon and the Cancel button both call the
 * same dismiss callback. The preview renders the screen inside the app theme with no-op callbacks.
 */
package org.valnoria.ldstools.ux.digitalrecommend.sign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.App2Theme
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.ext.toAnnotatedString
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUiState

@Composable
internal fun SignRecommendScreen(
    uiState: DigitalRecommendUiState.SignRecommend,
) {
    // The Scaffold hands its content lambda the insets taken by the top bar as `it`. They must be
    // applied to the body, or it would draw underneath the app bar.
    Scaffold(
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.sign_temple_recommend),
                navigationIcon = { NavCloseIcon(onClick = uiState.dismiss) }
            )
        }
    ) {
        // Padding is chained after sizeForLarge, so the Scaffold insets are added on top of
        // whatever sizing that modifier sets.
        SignRecommend(
            onSignClick = uiState.onSignRecommend,
            onDismissClick = uiState.dismiss,
            modifier = Modifier
                .sizeForLarge()
                .padding(it)
        )
    }
}

@Composable
fun SignRecommend(
    onSignClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Context.getText returns a CharSequence that keeps any styling spans in the string
        // resource, which stringResource would drop. The result is then converted so Compose Text
        // can render it.
        Text(
            text = LocalContext.current.getText(R.string.sign_digital_recommend_statement).toAnnotatedString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            style = App2Theme.typography.h5,
            textAlign = TextAlign.Center
        )

        // SpaceEvenly puts equal space before, between and after the two buttons across the full
        // width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel only dismisses the screen and never calls the sign callback.
            TextButton(onClick = onDismissClick) {
                Text(stringResource(R.string.cancel))
            }

            TextButton(onClick = onSignClick) {
                Text(stringResource(R.string.sign))
            }
        }

    }
}

@PreviewAllDevices
@Composable
fun SignRecommendPreview() {
    // The theme expects a flow, so a MutableStateFlow fixed at PROD gives the preview a constant
    // environment.
    AppTheme(networkEnvironmentFlow = MutableStateFlow(NetworkEnvironment.PROD)) {
        Surface {
            SignRecommendScreen(DigitalRecommendUiState.SignRecommend({}, {}))
        }
    }
}
