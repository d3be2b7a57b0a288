/*
 * Holds a snackbar's message as an Int and an optional action callback, null when there is no
 * action.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

data class SnackbarState(
    val message: Int,
    val action: (() -> Unit)?,
)
