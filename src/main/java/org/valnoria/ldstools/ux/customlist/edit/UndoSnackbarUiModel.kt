/*
 * Holds the list position, individual uuid and display name for an undo snackbar.
 */
package org.valnoria.ldstools.ux.customlist.edit

data class UndoSnackbarUiModel(val position: Int, val individualUuid: String, val displayName: String)
