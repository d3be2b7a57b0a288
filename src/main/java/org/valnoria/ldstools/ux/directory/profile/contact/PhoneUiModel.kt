/*
 * Bundles one phone number's display data with its click handlers, and a click passes along the
 * chosen Support.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.data.phone.Support

/**
 * The subtitle defaults to no text.
 */
data class PhoneUiModel(
    val number: String,
    val isPrivate: Boolean,
    val support: List<Support>,
    val menuUiState: ContactMenuUiState?,
    val onClick: (Support) -> Unit,
    val onLongClick: () -> Unit,
    val subtitle: @Composable () -> String? = { null },
)
