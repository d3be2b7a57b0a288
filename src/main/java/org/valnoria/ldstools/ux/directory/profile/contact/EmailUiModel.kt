/*
 * Describes one email entry with its address, a privacy flag, optional menu state, and click and
 * long-click callbacks.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable

data class EmailUiModel(
    val address: String,
    val isPrivate: Boolean,
    val menuUiState: ContactMenuUiState?,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val subtitle: @Composable () -> String? = { null },
)
