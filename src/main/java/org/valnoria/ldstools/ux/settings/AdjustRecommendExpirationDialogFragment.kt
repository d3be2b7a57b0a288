/*
 * Shows a dialog with a number field and, on OK, moves the stored temple recommend expiration to a
 * year-month counted from now. The OK button passes the field's text to
 * handleTempleRecommendDayAdjustment, which either calls the injected TempleRecommendUtil or shows
 * a toast.
 */
package org.valnoria.ldstools.ux.settings

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.time.YearMonth
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.util.TempleRecommendUtil

@AndroidEntryPoint(DialogFragment::class)
class AdjustRecommendExpirationDialogFragment : Hilt_AdjustRecommendExpirationDialogFragment() {

    /**
     * Hilt fills this through the generated base class before the dialog is used. In this file
     * only the OK handler reads it.
     */
    @Inject
    lateinit var templeRecommendUtil: TempleRecommendUtil

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val editText = AppCompatEditText(requireContext()).apply {
            // Giving the view an id lets its typed text be kept in the dialog's saved view state
            // when the dialog is recreated.
            id = R.id.editText
            hint = "Days til expiration +/-"
            inputType = InputType.TYPE_CLASS_NUMBER
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle("Days til expiration")
            .setMessage("Adjusting days automatically sets to Active status")
            .setView(editText)
            .setPositiveButton(R.string.ok) { _, _ -> handleTempleRecommendDayAdjustment(editText.text?.toString()) }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
    }

    private fun handleTempleRecommendDayAdjustment(input: String?) {

        // The parsed number is added as months, so input 3 gives the year-month three months after
        // the current one. Blank or non-integer text shows a long toast that names the text
        // instead.
        if (input?.toLongOrNull() != null) {
            templeRecommendUtil.devUpdateTempleRecommendExpirationDateAsync(YearMonth.now().plusMonths(input.toLong()))
            return
        } else {
            Toast.makeText(requireContext(), "$input is not a valid number", Toast.LENGTH_LONG).show()
        }
    }
}
