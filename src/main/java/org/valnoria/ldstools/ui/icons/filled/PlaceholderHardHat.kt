package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.AppIcons as DesignSystemIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.PlaceholderHardHat as designSystemPlaceholderHardHat

/**
 * The same vector as the design system's icon of this name (one copy of the path data).
 */
val AppIcons.Filled.PlaceholderHardHat: ImageVector
    get() = DesignSystemIcons.Filled.designSystemPlaceholderHardHat
