/*
 * Shows the confirm button's text in upper case for the current locale. When the button is
 * disabled, the text keeps its color but at a lower alpha.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase

class ConfirmButtonLabel(
    private val confirmButtonText: String,
    private val isEnabled: Boolean,
    private val textButtonColor: Color
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = confirmButtonText.toUpperCase(Locale.current),
            color = if (isEnabled) {
                textButtonColor
            } else {
                // The disabled state keeps the same hue and only drops alpha to
                // ContentAlpha.disabled, so the label looks inactive.
                textButtonColor.copy(alpha = ContentAlpha.disabled)
            }
        )
    }
}
