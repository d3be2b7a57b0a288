/*
 * Shows a confirmation dialog for turning off notifications and calls disableAllNotifications on a
 * shared view model only when the user picks the positive button; cancel just closes it.
 */
package org.valnoria.ldstools.ux.progressrecord

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldstools.R

class DisableNotificationsConfirmationDialog : AppCompatDialogFragment() {

    /**
     * Scoped to the parent fragment, so when shown through ProgressRecordReportFragment's
     * childFragmentManager it gets that fragment's ProgressRecordReportViewModel instance.
     */
    private val viewModel: ProgressRecordReportViewModel by viewModels({ requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.turn_off_notifications_summary)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(R.string.turn_off) { _, _ ->
                viewModel.disableAllNotifications()
            }
            .create()
}
