/*
 * Holds the width caps, in dp, used by the large-screen modifiers.
 */
package org.valnoria.ldstools.core.ui

import androidx.compose.ui.unit.dp

object ForLargeConst {
    val maxWidth = 456.dp
    val maxBottomSheetWidth = 680.dp
}
