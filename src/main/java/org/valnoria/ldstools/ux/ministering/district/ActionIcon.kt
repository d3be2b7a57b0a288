/*
 * Describes an icon whose description is resolved in composition, plus its drop-down actions.
 */
package org.valnoria.ldstools.ux.ministering.district

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class ActionIcon(
    val imageVector: ImageVector,
    val contentDescription: @Composable () -> String,
    val actions: List<DropDownItems>
)
