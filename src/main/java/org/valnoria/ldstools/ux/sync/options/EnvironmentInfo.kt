/*
 * Pairs a display name with a vector icon for one environment option.
 */
package org.valnoria.ldstools.ux.sync.options

import androidx.compose.ui.graphics.vector.ImageVector

data class EnvironmentInfo(
    val name: String,
    val icon: ImageVector,
)
