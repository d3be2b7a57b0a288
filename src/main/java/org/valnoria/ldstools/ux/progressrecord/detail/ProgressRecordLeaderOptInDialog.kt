/*
 * Shows a confirmation dialog that calls the view model's onConfirmedOptIn when the positive
 * button is pressed. That button stays disabled until the switch in the dialog body is checked.
 * The button's state is set when the dialog is shown and again on each switch click. The view
 * model is shared with the parent fragment, so the dialog must be shown from inside a fragment
 * that holds ProgressRecordDetailsViewModel.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ProgressRecordLeaderOptInDialogBodyBinding

class ProgressRecordLeaderOptInDialog : AppCompatDialogFragment() {

    /**
     * Scoped to the parent fragment, so requireParentFragment throws if the dialog is not shown
     * through a fragment's child fragment manager.
     */
    private val viewModel: ProgressRecordDetailsViewModel by viewModels(
        ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val binding = ProgressRecordLeaderOptInDialogBodyBinding.inflate(layoutInflater)

        // Build dialog
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.progress_record_confirm_opt_in_title)
            .setView(binding.root)
            .setNegativeButton(R.string.cancel) { _, _ -> /* Intentionally Blank */ }
            .setPositiveButton(R.string.progress_record_opt_in) { _, _ ->
                viewModel.onConfirmedOptIn()
            }
            .create()

        // Re-reads isChecked on each click so the positive button follows the switch both ways.
        binding.optInConfirmationSwitch.setOnClickListener {
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.isEnabled = binding.optInConfirmationSwitch.isChecked
        }

        // getButton has no buttons to return until the dialog is shown, so the initial enabled
        // state, off while the switch is unchecked, is applied here.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.isEnabled = binding.optInConfirmationSwitch.isChecked
        }

        return dialog
    }
}
