/*
 * Shows a confirmation dialog for opting a progress record out or back in. On confirm, it passes
 * the choice to the details view model that the parent fragment also uses. Two boolean arguments,
 * read through navArgs or set by newInstance, pick the title, message and positive button label.
 * optOut also decides which view model method the positive button calls.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import androidx.fragment.app.DialogFragment

@AndroidEntryPoint(DialogFragment::class)
class ProgressRecordOptInOutDialog : Hilt_ProgressRecordOptInOutDialog() {

    /**
     * The view model is scoped to the parent fragment, so the confirm calls reach the instance the
     * details screen holds. The dialog must be shown as a child fragment, or requireParentFragment
     * throws.
     */
    private val viewModel: ProgressRecordDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Reads the arguments bundle lazily through fromBundle, so a missing key throws on first
     * access rather than at creation.
     */
    private val args: ProgressRecordOptInOutDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val titleRes = if (args.optOut) {
            R.string.progress_record_confirm_opt_out_title
        } else {
            R.string.progress_record_confirm_opt_in_title
        }
        // isUser picks the member or the leader message, both when opting out and when opting in.
        val messageRes = if (args.optOut && args.isUser) {
            R.string.progress_record_opt_out_summary_member
        } else if (args.optOut) {
            R.string.progress_record_confirm_opt_out_message
        } else if (args.isUser) {
            R.string.progress_record_confirm_opt_in_message_member
        } else {
            R.string.progress_record_confirm_opt_in_message_leader_obtained
        }

        // For example, optOut=false labels the button with R.string.resume, matching the opt-in
        // title and message chosen above.
        val positiveRes = if (args.optOut) R.string.opt_out else R.string.resume

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(positiveRes) { _, _ ->
                if (args.optOut) {
                    viewModel.onConfirmedOptOut()
                } else {
                    viewModel.onConfirmedOptIn()
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()

        return dialog
    }

    companion object {
        /**
         * Puts the arguments in the same bundle shape that navArgs reads back, so the dialog can
         * be shown without a navigation action.
         */
        fun newInstance(isUser: Boolean, optOut: Boolean): ProgressRecordOptInOutDialog {
            return ProgressRecordOptInOutDialog().apply {
                arguments = ProgressRecordOptInOutDialogArgs(isUser, optOut).toBundle()
            }
        }
    }
}
