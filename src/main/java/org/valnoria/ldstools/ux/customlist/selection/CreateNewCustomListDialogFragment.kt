/*
 * Shows a dialog with one text field for naming a new custom list. Pressing OK passes the typed
 * text to the selection view model that it shares with the parent fragment. Cancel only closes the
 * dialog.
 */
package org.valnoria.ldstools.ux.customlist.selection

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldstools.R

class CreateNewCustomListDialogFragment : DialogFragment() {
    /**
     * The view model is scoped to the parent fragment, so the new list goes to the same instance
     * the host screen uses. The dialog must be shown as a child fragment, or requireParentFragment
     * throws.
     */
    private val viewModel: CustomListSelectionViewModel by viewModels(ownerProducer = ::requireParentFragment)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val editText = AppCompatEditText(requireContext()).apply {
            id = R.id.editText
            setHint(R.string.custom_list_name)
        }
        return MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.menu_custom_list_create)
                .setView(editText)
                .setPositiveButton(R.string.ok) { _, _ -> viewModel.addNewList(editText.text?.toString()) }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()
    }
}
