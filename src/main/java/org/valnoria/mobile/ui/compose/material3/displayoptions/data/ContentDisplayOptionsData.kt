/*
 * Holds text display settings as an immutable value; its defaults are size M, a LIGHT background
 * with backgroundUseSystem true, and SERIF font, and copy() changes single fields.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.data

import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

data class ContentDisplayOptionsData(
    val textSizeType: ContentTextSizeType = ContentTextSizeType.M,
    val background: DisplayOptionsBackground = DisplayOptionsBackground.LIGHT,
    val backgroundUseSystem: Boolean = true,
    val fontType: FontStyleType = FontStyleType.SERIF
)
