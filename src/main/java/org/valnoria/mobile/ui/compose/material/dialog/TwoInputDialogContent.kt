/*
 * Renders a dialog body with an optional title, two text fields and a row of optional dismiss and
 * confirm buttons, keeping no state of its own. The caller owns both MutableState values: the
 * fields write accepted edits into them, and the confirm button reads them when clicked, so each
 * edit triggers a recomposition and the caller always sees the current text. Two focus requesters
 * chain the fields, so the keyboard's Next key moves from the first field to the second. The first
 * field is focused once, when the content enters composition. A limit of -1 switches off the
 * matching length check.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.valnoria.mobile.ui.compose.material.text.DayNightTextField

/**
 * textButtonColor holds a packed color value that is reinterpreted as unsigned for Color, and both
 * buttons use it. keyboardOptions is shared, and each field copies it with its own IME action
 * replacing the caller's.
 */
class TwoInputDialogContent(
    private val title: String?,
    private val textFieldLabelFirst: String?,
    private val item1: FocusRequester,
    private val item2: FocusRequester,
    private val keyboardOptions: KeyboardOptions,
    private val maxLengthFirst: Int,
    private val textFieldValueFirst: MutableState<TextFieldValue>,
    private val singleLine: Boolean,
    private val textFieldLabelSecond: String?,
    private val maxLengthSecond: Int,
    private val textFieldValueSecond: MutableState<TextFieldValue>,
    private val onDismissButtonClicked: (() -> Unit)?,
    private val dismissButtonText: String?,
    private val onConfirmButtonClicked: ((result: Pair<String, String>) -> Unit)?,
    private val confirmButtonText: String?,
    private val minLengthFirst: Int,
    private val minLengthSecond: Int,
    private val textButtonColor: Long
) {
    /**
     * As an invoke operator, this lets a built instance be called like a composable function.
     */
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (title != null) {
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    text = title,
                    style = MaterialTheme.typography.h6
                )
            }

            val softwareKeyboardController = LocalSoftwareKeyboardController.current

            // Text field 1
            DayNightTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .focusRequester(item1)
                    .focusProperties { next = item2 }
                    .testTag("DialogInputField1"),
                value = textFieldValueFirst.value,
                onValueChange = {
                    if (maxLengthFirst == -1 || it.text.length <= maxLengthFirst) {
                        // An edit that would go past maxLengthFirst is dropped whole, not
                        // truncated. With maxLengthFirst = 5, pasting "abcdef" into an empty field
                        // leaves it empty, and the cursor and selection stay as they were.
                        textFieldValueFirst.value = it
                    }
                },
                label = if (textFieldLabelFirst != null) {
                    { Text(textFieldLabelFirst) }
                } else null,
                keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Next),
                singleLine = singleLine,
            )

            // Text field 2
            DayNightTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .focusRequester(item2)
                    .focusProperties { previous = item1 }
                    .testTag("DialogInputField2"),
                value = textFieldValueSecond.value,
                onValueChange = {
                    if (maxLengthSecond == -1 || it.text.length <= maxLengthSecond) {
                        // The second field uses the same drop-whole rule. Its Done action only
                        // hides the keyboard and does not confirm.
                        textFieldValueSecond.value = it
                    }
                },
                label = if (textFieldLabelSecond != null) {
                    { Text(textFieldLabelSecond) }
                } else null,
                keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { softwareKeyboardController?.hide() }),
                singleLine = singleLine,
            )

            // Keyed on Unit, this effect runs once when the content enters composition, not on the
            // recompositions caused by typing. It runs after composition, once item1 is attached
            // to the first field.
            LaunchedEffect(Unit) {
                item1.requestFocus()
            }

            // Buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Each button appears only when both its callback and its text are given; a null
                // for either hides that button.
                if (onDismissButtonClicked != null && dismissButtonText != null) {
                    // The dismiss button has no enabled state, so its text always shows the full
                    // color.
                    TextButton(
                        onClick = { onDismissButtonClicked() },
                        content = { Text(dismissButtonText, color = Color(textButtonColor.toULong())) }
                    )
                }

                if (onConfirmButtonClicked != null && confirmButtonText != null) {
                    // Both minimums must hold, and -1 or 0 skips a check. With minLengthFirst = 3
                    // and minLengthSecond = -1, a first text of "ab" gives 2 >= 3, which is false,
                    // so the button is disabled. Typing "c" makes the length 3, and the
                    // recomposition that follows enables the button.
                    val isConfirmEnabled =
                        (minLengthFirst == -1 || textFieldValueFirst.value.text.length >= minLengthFirst) &&
                                (minLengthSecond == -1 || textFieldValueSecond.value.text.length >= minLengthSecond)

                    // Clicking passes the raw texts as (first, second), untrimmed. Closing the
                    // dialog is left to the callback.
                    TextButton(
                        onClick = {
                            onConfirmButtonClicked(
                                Pair(textFieldValueFirst.value.text, textFieldValueSecond.value.text)
                            )
                        },
                        enabled = isConfirmEnabled,
                        content = {
                            val color = Color(textButtonColor.toULong())
                            Text(
                                confirmButtonText,
                                color = if (isConfirmEnabled) color else color.copy(alpha = ContentAlpha.disabled)
                            )
                        }
                    )
                }
            }
        }
    }
}
