/*
 * Dismiss handler for the offline snackbar: clears the view model's flag, then dismisses the
 * snackbar being shown.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import androidx.compose.material3.SnackbarData

internal class ClassQuorumAttendanceSnackbarDismiss(
    private val viewModel: ClassQuorumAttendanceViewModel,
    private val snackbarData: SnackbarData,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissSnackBar()
        snackbarData.dismiss()
    }
}
