/*
 * Shows a read-only, full-width form field that never accepts typed text; it hands both presses
 * and key events to one onClick callback. A remembered interaction source carries the pressed
 * state back into composition. Preview key events reach formKeyEventHandler, together with the
 * focus manager, before the field itself handles them.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import org.valnoria.mobile.ui.compose.text.formKeyEventHandler

@Composable
internal fun ClickableTextField(
    label: String,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    isError: Boolean = false,
) {
    // Remembered so the same source survives recomposition; a new source on each pass would lose
    // the pressed state checked below.
    val interactionSource = remember { MutableInteractionSource() }
    // Read during composition because formKeyEventHandler needs the focus manager along with
    // onClick.
    val focusManager = LocalFocusManager.current
    // The empty onValueChange and readOnly mean the shown text changes only when the caller passes
    // a new text value.
    DayNightTextField(
        modifier = modifier
            .onPreviewKeyEvent { formKeyEventHandler(it, focusManager, onClick = onClick) }
            .fillMaxWidth()
            .padding(top = 16.dp),
        value = text,
        onValueChange = { },
        readOnly = true,
        interactionSource = interactionSource,
        label = { Text(label) },
        supportingText = supportingText?.let { { Text(it) } },
        isError = isError
    )
    // The field is read-only, so a press on it is treated as a click
    if (interactionSource.collectIsPressedAsState().value) {
        onClick()
    }
}
