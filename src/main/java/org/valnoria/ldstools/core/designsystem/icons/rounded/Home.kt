package org.valnoria.ldstools.core.designsystem.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * The Material Home icon.
 */
val AppIcons.Rounded.Home: ImageVector
    get() = Icons.Rounded.Home
