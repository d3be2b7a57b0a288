/*
 * When invoked as a click action, reads the current text of both fields and passes them to the
 * confirm callback as a Pair, first field then second.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ConfirmClickHandler(
    private val onConfirmButtonClicked: (Pair<String, String>) -> Unit,
    private val textFieldValueFirst: MutableState<TextFieldValue>,
    private val textFieldValueSecond: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        onConfirmButtonClicked(
            Pair(
                textFieldValueFirst.value.text,
                textFieldValueSecond.value.text
            )
        )
    }
}
