/*
 * Shows a dialog with one text field for renaming a custom list. On OK it passes the entered text
 * to the parent fragment's CustomListEditViewModel. The starting name comes from the arguments set
 * by newInstance, and Cancel closes without contacting the view model.
 */
package org.valnoria.ldstools.ux.customlist.edit

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldstools.R

class UpdateCustomListNameDialogFragment : DialogFragment() {

    companion object {
        private const val NAME = "NAME"

        fun newInstance(name: String?): UpdateCustomListNameDialogFragment {
            val fragment = UpdateCustomListNameDialogFragment()
            // A null name is stored as is and later leaves the field empty.
            fragment.arguments = bundleOf(NAME to name)
            return fragment
        }
    }

    /**
     * Scoped to the parent fragment so the dialog and the edit screen share one view model;
     * requireParentFragment throws if the dialog is shown without a parent fragment.
     */
    private val viewModel: CustomListEditViewModel by viewModels({ requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val editText = AppCompatEditText(requireContext()).apply {
            // Giving the field an id lets Android save and restore its typed text when the dialog
            // is recreated.
            id = R.id.editText
            setHint(R.string.custom_list_name)
            // Prefilled only on first creation, so text restored after a configuration change is
            // not overwritten.
            if (savedInstanceState == null) {
                setText(requireArguments().getString(NAME))
            }
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.custom_list_name)
            .setView(editText)
            .setPositiveButton(R.string.ok) { _, _ ->
                val listName = editText.text?.toString()
                // The text may be null or empty and is forwarded unchanged; the view model decides
                // how to handle it.
                viewModel.userGaveNewName(listName)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
            }
            .create()
    }

}
