/*
 * Holds the open and close dates, either of which may be null, a get-started flag and a dismiss
 * callback.
 */
package org.valnoria.ldstools.ux.tithing.declaration.info

data class TithingDeclarationInfoUiState(
    val openDate: String?,
    val closeDate: String?,
    val showGetStarted: Boolean,
    val onDismiss: () -> Unit,
)
