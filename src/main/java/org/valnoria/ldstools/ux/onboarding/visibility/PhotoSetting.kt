/*
 * Describes one toggleable photo setting row: texts resolved inside composition, an icon, the
 * current checked state and its toggle action.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class PhotoSetting(
    val primaryText: @Composable () -> String,
    val secondaryText: @Composable () -> String,
    val icon: ImageVector,
    val checked: Boolean,
    val toggle: () -> Unit,
)
