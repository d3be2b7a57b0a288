/*
 * Shows a dialog that asks for a name for a new custom list. When OK is pressed, it hands the
 * typed text to the view model it shares with its parent fragment.
 */
package org.valnoria.ldstools.ux.customlist

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldstools.R

class CreateCustomListDialogFragment : DialogFragment() {

    /**
     * Scoped to the parent fragment, so this dialog must be shown as a child fragment, or
     * requireParentFragment throws.
     */
    private val viewModel: CustomListsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val editText = AppCompatEditText(requireContext()).apply {
            // Android saves and restores a view's state only when the view has an id, so the typed
            // text survives recreation.
            id = R.id.editText
            setHint(R.string.custom_list_name)
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.menu_custom_list_create)
            .setView(editText)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.userProvidedNameOfNewList(editText.text?.toString())
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
    }
}
