/*
 * Holds only background settings as an immutable value, defaulting to LIGHT with
 * backgroundUseSystem true.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.data

import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground

data class PdfDisplayOptionsData(
    val background: DisplayOptionsBackground = DisplayOptionsBackground.LIGHT,
    val backgroundUseSystem: Boolean = true
)
