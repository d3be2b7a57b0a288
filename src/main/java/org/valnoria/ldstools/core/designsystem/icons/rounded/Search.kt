package org.valnoria.ldstools.core.designsystem.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * The Material Search icon.
 */
val AppIcons.Rounded.Search: ImageVector
    get() = Icons.Rounded.Search
