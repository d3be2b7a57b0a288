/*
 * Adds BrightnessAlert to AppIcons.Rounded, drawn by placeholderIcon under the name
 * "BrightnessAlert".
 */
package org.valnoria.ldstools.core.designsystem.icons.rounded

import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.placeholderIcon

/**
 * Placeholder (placeholderIcon) until the icon's own path data is added; built once on first read
 * and cached like the other icons.
 */
val AppIcons.Rounded.BrightnessAlert: ImageVector
    get() = brightnessAlert

/**
 * The value is built on the first read and then returned as the same instance on every later read.
 */
private val brightnessAlert by lazy { placeholderIcon("BrightnessAlert") }
