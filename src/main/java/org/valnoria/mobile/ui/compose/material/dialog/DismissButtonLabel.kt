/*
 * Shows the dismiss button's text in upper case for the current locale, always in the given color.
 * Unlike the confirm label, it has no disabled styling.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase

class DismissButtonLabel(
    private val dismissButtonText: String,
    private val textButtonColor: Color
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = dismissButtonText.toUpperCase(Locale.current),
            color = textButtonColor
        )
    }
}
