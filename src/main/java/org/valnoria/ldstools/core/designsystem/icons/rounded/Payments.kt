package org.valnoria.ldstools.core.designsystem.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * The Material Payments icon.
 */
val AppIcons.Rounded.Payments: ImageVector
    get() = Icons.Rounded.Payments
