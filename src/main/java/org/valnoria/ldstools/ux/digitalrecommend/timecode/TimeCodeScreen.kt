/*
 * Shows a screen where the user types a four-digit code, reading the current code from a state
 * flow and sending each key press back through callbacks. TimeCodeScreen takes the TimeCode UI
 * state and builds an app bar with a close icon around the TimeCode body. The system back gesture
 * and the close icon both call the same onBackClick. TimeCode never changes the code itself.
 * Digits from the on-screen keypad or from hardware keys go to the caller's callbacks, and the
 * updated string comes back through valueFlow. The preview connects those callbacks to a local
 * MutableStateFlow.
 */
package org.valnoria.ldstools.ux.digitalrecommend.timecode

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.compose3.text.Keypad
import org.valnoria.ldstools.ui.compose3.text.keyEventHandler
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUiState

@Composable
internal fun TimeCodeScreen(uiState: DigitalRecommendUiState.TimeCode) {
    // Intercepts system back so it does exactly what the close icon does, through the caller's
    // onBackClick, instead of the default back behaviour.
    BackHandler(onBack = uiState.onBackClick)
    Scaffold(
        topBar = {
            ToolsAppBar(
                title = stringResource(id = R.string.synchronize_with_temple),
                navigationIcon = {
                    NavCloseIcon(onClick = uiState.onBackClick)
                },
            )
        },
    ) { paddingValues ->
        TimeCode(
            valueFlow = uiState.timeCodeFlow,
            onDigitClick = uiState.onDigitClick,
            onDeleteClick = uiState.onDeleteClick,
            modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues),
        )
    }
}


@Composable
fun TimeCode(
    valueFlow: StateFlow<String>,
    onDigitClick: (Int) -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same requester stays attached to the column across recompositions. The
    // LaunchedEffect at the end uses it to focus the column.
    val focusRequester = remember { FocusRequester() }

    // Collects only while the lifecycle is at least started. Each new string triggers
    // recomposition, which recomputes the hint and the text colour.
    val timeCode by valueFlow.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState(0)

    // The column itself is made focusable so hardware key presses reach keyEventHandler without
    // any text field holding focus. Enter is a no-op here, so the code is never submitted from
    // this screen.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(scrollState)
            .focusRequester(focusRequester)
            .focusable()
            .padding(top = 8.dp)
            .keyEventHandler(
                onDigitClick = onDigitClick,
                onDeleteClick = onDeleteClick,
                onEnterClick = {},
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = stringResource(id = R.string.enter_four_digit_code),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleMedium,
        )

        // Shows "1234" as a placeholder when empty, otherwise pads the entered digits to four characters
        val hint = remember(timeCode) {
            buildString(4) {
                if (timeCode.isEmpty()) {
                    append("1234")
                } else {
                    append(timeCode)
                    // For codes longer than four characters, 4 minus the length is negative.
                    // coerceIn clamps the pad count to zero, and take(4) then cuts, for example,
                    // "123456" to "1234". A two-digit code "12" becomes "12" followed by two
                    // spaces.
                    repeat((4 - timeCode.length).coerceIn(0, 4)) { append(" ") }
                }
            }.take(4)
        }
        // The field is read-only and ignores onValueChange, so it only displays the padded hint.
        // When the code is empty, the placeholder is drawn at 38 percent alpha to set it apart
        // from real input.
        DayNightTextField(
            value = hint,
            onValueChange = { },
            readOnly = true,
            maxLines = 1,
            textStyle = AppTheme.typography.displaySmall.copy(
                color = if (timeCode.isEmpty()) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f) else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                fontSize = 32.sp,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.fillMaxWidth(),
            label = {
            },
        )

        Text(
            text = stringResource(id = R.string.synchronize_with_temple_reason),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = AppTheme.typography.bodySmall,
        )

        Spacer(Modifier.weight(1f))

        // The keypad shows no confirm key here, matching the no-op
        // onEnterClick passed to keyEventHandler above.
        Keypad(
            onDigitClick = onDigitClick,
            onDeleteClick = onDeleteClick,
            enterVisible = false,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 16.dp),
        )
    }

    // Keyed on the remembered requester, so this runs once when TimeCode enters composition. It
    // gives the column focus, which it needs to receive hardware key events.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }
}

@PreviewAllDevices
@Composable
fun TimeCodePreview() {
    // Remembered so the preview's entered code survives recomposition while the callbacks below
    // modify it.
    val timeCodeFlow = remember {
        MutableStateFlow("")
    }
    AppTheme(
        networkEnvironmentFlow = MutableStateFlow(NetworkEnvironment.PROD),
    ) {
        Surface {
            // These callbacks mimic a real caller. A digit is appended as text with no length
            // limit, so "12" plus 3 becomes "123". Delete drops the last character, and an empty
            // code stays empty.
            TimeCodeScreen(
                uiState = DigitalRecommendUiState.TimeCode(
                    timeCodeFlow = timeCodeFlow,
                    onDigitClick = { digit -> timeCodeFlow.value += digit },
                    onDeleteClick = {
                        timeCodeFlow.value = if (timeCodeFlow.value.isNotEmpty()) timeCodeFlow.value.dropLast(1) else ""
                    },
                    onBackClick = { },
                ),
            )
        }
    }
}
