/*
 * Width limits used by the large-screen sizing modifiers in ComposeExt.
 */
package org.valnoria.ldstools.ui.compose

import androidx.compose.ui.unit.dp

object ForLargeConst {
    val maxWidth = 456.dp
    val maxBottomSheetWidth = 680.dp
}
