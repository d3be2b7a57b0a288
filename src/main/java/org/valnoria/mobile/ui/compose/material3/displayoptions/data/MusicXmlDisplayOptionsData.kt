/*
 * Holds display settings as an immutable value, adding a Float magnification to the background and
 * font fields; defaults are LIGHT, backgroundUseSystem true, SERIF and 0.65.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.data

import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

data class MusicXmlDisplayOptionsData(
    val background: DisplayOptionsBackground = DisplayOptionsBackground.LIGHT,
    val backgroundUseSystem: Boolean = true,
    val fontType: FontStyleType = FontStyleType.SERIF,
    val magnification: Float = .65f
)
