/*
 * Handles edits to the second field by writing each new value into shared state, cutting its text
 * to maxLengthSecond when that limit is positive.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SecondFieldChangeHandler(
    private val maxLengthSecond: Int,
    private val textFieldValueSecond: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    
    override fun invoke(newTextFieldValue: TextFieldValue) {
        // Zero or a negative value means no limit. For example, a limit of 3 with input "abcd"
        // stores "abc".
        val processedValue = if (maxLengthSecond > 0) {
            newTextFieldValue.text.take(
                maxLengthSecond
            )
        } else {
            newTextFieldValue.text
        }
        // copy keeps the rest of the incoming value and replaces only the text.
        textFieldValueSecond.value = newTextFieldValue.copy(text = processedValue)
    }
}
