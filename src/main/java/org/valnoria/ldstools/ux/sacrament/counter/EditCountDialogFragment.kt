/*
 * Shows a dialog with a numeric field for editing a count, prefilled from saved state, the
 * fragment arguments or the shared view model, in that order. Pressing OK parses the text and
 * passes it to the view model as the new count for the section id from the arguments. A Delete
 * button removes that section, and is offered only when a section id was given. The keyboard is
 * forced visible and the field is focused on start, and the typed value is kept across recreation.
 */
package org.valnoria.ldstools.ux.sacrament.counter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.EditCountDialogBinding
import org.valnoria.ldstools.util.ext.bundleInt

class EditCountDialogFragment : AppCompatDialogFragment() {
    /**
     * Scoped to the host activity, so updateCount and removeSection act on the same model the
     * counter screen uses.
     */
    private val viewModel: SacramentAttendanceCounterViewModel by activityViewModels()

    private lateinit var binding: EditCountDialogBinding

    companion object {
        private const val COUNT = "COUNT"
        const val TAG = "EditCountDialogFragment"

        private var Bundle.sectionId by bundleInt(-1)
        private var Bundle.count by bundleInt(-1)

        fun newInstance(
            sectionId: Int,
            count: Int,
        ) = EditCountDialogFragment().apply {
            arguments = Bundle().apply {
                this.sectionId = sectionId
                this.count = count
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sectionId = arguments?.sectionId ?: -1

        // A saved value wins so an edit survives recreation, but a saved -1 counts as absent:
        // saved 12 shows 12, while none falls back to getInitialCount.
        val initialCount =
            savedInstanceState?.getInt(COUNT, -1).takeUnless { it == null || it == -1 } ?: getInitialCount()


        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.edit_count_dialog, null, false)

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                binding.editText.text.toString().toIntOrNull()?.let { viewModel.updateCount(sectionId, it) }
            }
            .setNegativeButton(R.string.cancel, null)
        // A section id of -1 means no section, so no Delete button.
        if (sectionId != -1) {
            builder.setNeutralButton(R.string.delete) { _, _ ->
                viewModel.removeSection(sectionId)
            }
        }
        // Text is parsed only when OK is pressed, so non-numeric input leaves the count unchanged.
        val dialog = builder.create()

        binding.editText.setText(initialCount.toString())

        dialog.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        return dialog
    }

    private fun getInitialCount(): Int {
        val initialCount = arguments?.count
        // Only counts of zero or more are used: 0 is returned, while -1 falls through to the view
        // model's current count.
        if (initialCount != null && (Int.MIN_VALUE <= initialCount && initialCount <= -1).not()) {
            return initialCount
        }

        return viewModel.count.get()
    }

    override fun onStart() {
        super.onStart()

        // Paired with the always-visible soft input mode so the keyboard opens on this field.
        binding.editText.requestFocus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Text that is not an integer, such as empty, is not saved, so recreation reads
        // getInitialCount again.
        binding.editText.text?.toString()?.toIntOrNull()?.let { outState.putInt(COUNT, it) }

        super.onSaveInstanceState(outState)
    }

}
