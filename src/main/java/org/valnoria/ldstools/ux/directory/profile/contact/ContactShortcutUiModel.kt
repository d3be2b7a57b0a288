/*
 * Describes a clickable shortcut with a vector icon, an Int title, an optional Int content
 * description and a click callback.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.ui.graphics.vector.ImageVector

data class ContactShortcutUiModel(
    val icon: ImageVector,
    val contentDescription: Int?,
    val title: Int,
    val onClick: () -> Unit,
)
