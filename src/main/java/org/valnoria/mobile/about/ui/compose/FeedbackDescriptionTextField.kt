/*
 * A text input whose value and optional error message come from caller-owned StateFlows. Each edit
 * that passes the optional length limit goes out through onChange, and the field scrolls itself
 * into view. The caller must write accepted values back into textFlow, because the field only ever
 * shows what that flow holds. A light theme gets an outlined field and a dark theme a filled one,
 * with an optional character counter below.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun FeedbackDescriptionTextField(
    label: String,
    textFlow: StateFlow<String>,
    onChange: (text: String) -> Unit,
    modifier: Modifier = Modifier,
    errorTextFlow: StateFlow<String?> = MutableStateFlow(null),
    showCharacterCount: Boolean = false,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxTextLength: Int = -1,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()

    // Collecting the flows as Compose state makes every new emission recompose the field.
    val text by textFlow.collectAsState()
    val errorText by errorTextFlow.collectAsState()

    // The requester is remembered so that the modifier and the change handler share one instance
    // across recompositions.
    val requester = remember { BringIntoViewRequester() }

    // These coroutines run in the composition's scope, so a pending delayed scroll is cancelled if
    // the field leaves composition.
    val textFieldModifier = modifier
        .fillMaxWidth()
        .bringIntoViewRequester(requester) // bring into view when editing
        .onFocusChanged { if (it.isFocused) coroutineScope.launch { delay(400L); requester.bringIntoView() } } // bring into view shortly after gaining focus

    // a negative maxTextLength means no length limit
    val textFieldOnValueChange: (String) -> Unit = { newValue: String ->
        if (maxTextLength < 0 || newValue.length <= maxTextLength) {
            // Edits over the limit are dropped silently: with maxTextLength 10, an 11-character
            // value never reaches onChange, so the field keeps its old text.
            onChange(newValue)
            coroutineScope.launch { requester.bringIntoView() }
        }
    }

    Column {
        // Both branches take identical arguments, so the field is read-only whenever a trailing
        // icon is given.
        if (!isSystemInDarkTheme()) {
            // An empty or blank error string still shows as supporting text but does not put the
            // field into its error state.
            OutlinedTextField(
                value = text,
                onValueChange = textFieldOnValueChange,
                modifier = textFieldModifier,
                readOnly = trailingIcon != null,
                label = { Text(label) },
                trailingIcon = trailingIcon,
                supportingText = errorText?.let { error -> { Text(error) } },
                isError = errorText.isNullOrBlank().not(),
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
            )
        } else {
            TextField(
                value = text,
                onValueChange = textFieldOnValueChange,
                modifier = textFieldModifier,
                readOnly = trailingIcon != null,
                label = { Text(label) },
                trailingIcon = trailingIcon,
                supportingText = errorText?.let { error -> { Text(error) } },
                isError = errorText.isNullOrBlank().not(),
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
            )
        }
        // The box is laid out even when the counter is hidden.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            if (showCharacterCount) {
                // Shows the current length against the limit, for example "7/40".
                Text(
                    "${text.length}/$maxTextLength",
                    Modifier.align(Alignment.CenterEnd),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
