package org.valnoria.ldstools.ui.compose3.card

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The content of an InfoElevatedCard; the card draws a button only for a complete pair
 * (actionText with onAction, dismissText with onDismiss).
 */
data class InfoCardUiModel(
    val headlineText: String,
    val icon: ImageVector? = Icons.Filled.Info,
    val actionText: String? = null,
    val onAction: (() -> Unit)? = null,
    val dismissText: String? = null,
    val onDismiss: (() -> Unit)? = null,
)
