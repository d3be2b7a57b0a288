/*
 * Adds the Baptism icon to AppIcons.Filled, drawn by placeholderIcon under the name "Baptism".
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.placeholderIcon

/**
 * Placeholder (placeholderIcon) until the icon's own path data is added; built once on first read
 * and cached like the other icons.
 */
val AppIcons.Filled.Baptism: ImageVector
    get() = baptism

/**
 * by lazy defaults to synchronized mode, so concurrent first reads still build one vector.
 */
private val baptism by lazy { placeholderIcon("Baptism") }
