/*
 * Confirmation dialog for removing the extra sync data. It reads proxyUser from the parent
 * fragment's view model to choose its title and message. Confirming calls resetProxy, and Cancel
 * only dismisses the dialog.
 */
package org.valnoria.ldstools.ux.autoupdate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldstools.R

class RemoveProxyDataDialog : AppCompatDialogFragment() {
    /**
     * The view model is scoped to the parent fragment, so this dialog must be shown as a child
     * fragment; requireParentFragment throws otherwise.
     */
    private val viewModel: AutoUpdateViewModel by viewModels({ requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A local function so it can be passed as a method reference to the positive button; both
        // parameters go unused.
        fun onYesClicked(dialog: DialogInterface, which: Int) {
            viewModel.resetProxy()
        }

        // Read once while the dialog is built, so a later change to proxyUser does not update the
        // text already shown.
        val proxyUser = viewModel.proxyUser

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(
                if (proxyUser) {
                    R.string.remove_additional_unit_or_user
                } else {
                    R.string.sync_remove_additional_unit
                }
            )
            .setMessage(
                if (proxyUser) {
                    R.string.remove_additional_unit_or_user_description
                } else {
                    R.string.sync_remove_additional_unit_message
                }
            )
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(R.string.htvt_remove, ::onYesClicked)
            .create()
    }
}
