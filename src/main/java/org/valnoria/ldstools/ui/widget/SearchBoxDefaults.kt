/*
 * Holds a default dimension for the search box, a minimum height of 80 dp.
 */
package org.valnoria.ldstools.ui.widget

import androidx.compose.ui.unit.dp

object SearchBoxDefaults {
    val MinHeight = 80.dp
}
