/*
 * Adds ShieldLock to AppIcons.Filled, drawn by placeholderIcon under the name "ShieldLock".
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.placeholderIcon

/**
 * Placeholder (placeholderIcon) until the icon's own path data is added; built once on first read
 * and cached like the other icons.
 */
val AppIcons.Filled.ShieldLock: ImageVector
    get() = shieldlock

/**
 * The backing value is spelled shieldlock; only the string passed to placeholderIcon becomes the
 * vector's name.
 */
private val shieldlock by lazy { placeholderIcon("ShieldLock") }
