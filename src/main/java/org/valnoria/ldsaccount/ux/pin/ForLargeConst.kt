/*
 * Holds a single 456 dp maximum width value for the pin package.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.ui.unit.dp

internal object ForLargeConst {
    val maxWidth = 456.dp
}
