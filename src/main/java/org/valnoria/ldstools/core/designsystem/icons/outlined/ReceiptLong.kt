package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * The Material ReceiptLong icon (mirrored in right-to-left layouts).
 */
val AppIcons.Outlined.ReceiptLong: ImageVector
    get() = Icons.AutoMirrored.Outlined.ReceiptLong
