/*
 * Shows a labeled text field whose text and optional error message are read from StateFlows, with
 * each edit passed to onChange. It uses the outlined style in light theme and the filled style in
 * dark theme, with the same settings. Edits longer than maxTextLength are dropped, and a trailing
 * icon makes the field read-only.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun FeedbackTextField(
    label: String,
    textFlow: StateFlow<String>,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorTextFlow: StateFlow<String?> = MutableStateFlow(null),
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxTextLength: Int = -1,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // The field only shows what textFlow emits, so an edit appears only after the caller writes it
    // back through onChange.
    val text by textFlow.collectAsState()
    val errorText by errorTextFlow.collectAsState()

    val fieldModifier = modifier.fillMaxWidth()
    // Remembered by maxTextLength and onChange, so the lambda is rebuilt only when those change. A
    // limit of zero or less turns the check off. With a limit of 10, an 11-character value never
    // reaches onChange and the text stays as it was.
    val onValueChange = remember(maxTextLength, onChange) { { newValue: String ->
        if (maxTextLength > 0) {
            if (newValue.length <= maxTextLength) {
                onChange(newValue)
            }
        } else {
            onChange(newValue)
        }
    } }

    if (!isSystemInDarkTheme()) {
        // Any non-null errorText is shown below the field, but only a non-blank one turns on error
        // styling.
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            readOnly = trailingIcon != null,
            label = {
                Text(text = label)
            },
            trailingIcon = trailingIcon,
            supportingText = errorText?.let {
                {
                    Text(text = it)
                }
            },
            isError = errorText != null && !errorText.isNullOrBlank(),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
        )
    } else {
        // Dark-theme branch with the same parameters as the outlined branch, so a change to one
        // needs the same change here.
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            readOnly = trailingIcon != null,
            label = {
                Text(text = label)
            },
            trailingIcon = trailingIcon,
            supportingText = errorText?.let {
                {
                    Text(text = it)
                }
            },
            isError = errorText != null && !errorText.isNullOrBlank(),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
        )
    }
}
