/*
 * Shows a dialog for entering the sacrament attendance count for one unit and date, and passes the
 * value to the SacramentAttendanceViewModel that the parent fragment owns. Callers build it with
 * newInstance, which packs the unit, date and count into navigation args and stores an absent
 * count as -1. When the dialog is created, the starting text comes from saved state if there is
 * any, and otherwise from the args. When OK is pressed, the text is parsed and handed to
 * updateAttendance, and blank text means null.
 */
package org.valnoria.ldstools.ux.sacrament

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.EditSacramentAttendanceDialogBinding
import org.valnoria.ldstools.model.data.date.toPartialDate
import org.valnoria.ldstools.util.DateUtil
import androidx.fragment.app.DialogFragment

@AndroidEntryPoint(DialogFragment::class)
class EditAttendanceDialog : Hilt_EditAttendanceDialog() {

    /**
     * The view model is scoped to the parent fragment, so updates go to the same view model
     * instance that the parent fragment gets.
     */
    private val viewModel: SacramentAttendanceViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    private val args by navArgs<EditAttendanceDialogArgs>()

    private lateinit var binding: EditSacramentAttendanceDialogBinding

    @Inject
    lateinit var dateUtil: DateUtil

    companion object {

        /**
         * This is the fallback read back when no COUNT was saved; -2 is kept apart from the -1
         * that the args use for no count.
         */
        private const val COUNT_DEFAULT = -2
        private const val COUNT = "COUNT"

        fun newInstance(unitNumber: Long, date: LocalDate, count: Int?): EditAttendanceDialog =
            EditAttendanceDialog().apply {
                // A null count is stored as -1 because the args field is a non-null Int;
                // onCreateDialog turns -1 back into null.
                arguments = EditAttendanceDialogArgs(
                    unitNumber = unitNumber,
                    date = date.toPartialDate(),
                    count = count ?: -1,
                ).toBundle()
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // COUNT_DEFAULT means the field was blank when the state was saved
        val count = if (savedInstanceState != null) {
            // onSaveInstanceState puts COUNT only when the text parses as an Int, so a blank field
            // leaves the key absent, reads as COUNT_DEFAULT and restores as blank.
            savedInstanceState.getInt(COUNT, COUNT_DEFAULT).let {
                if (it == COUNT_DEFAULT) null
                else it
            }
        } else {
            if (args.count != -1) args.count
            else null
        }

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.edit_sacrament_attendance_dialog,
            null,
            false
        )

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(dateUtil.formatDayEventDate(args.date))
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                val count = binding.editText.text.toString().let {
                    // Blank text clears the count by passing null; text that is not an integer,
                    // such as "12a", returns from the click listener without calling
                    // updateAttendance.
                    when {
                        it.isBlank() -> null
                        else -> it.toIntOrNull() ?: return@setPositiveButton
                    }
                }
                viewModel.updateAttendance(args.unitNumber, args.date, count)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()

        binding.editText.setText(count?.toString())
        // The keyboard shows as soon as the dialog opens, so the count can be typed at once.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        binding.editText.requestFocus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            binding.editText.text?.toString()?.toIntOrNull()?.let {
                putInt(COUNT, it)
            }
        }
        super.onSaveInstanceState(outState)
    }
}
