/*
 * Shows a fixed picker of ordinance schedule types that reads and updates the parent fragment's
 * TempleScheduleViewModel. Rows are built once, when the dialog is created, with the enum ordinal
 * as each id. The current scheduleTypeFlow value picks the checked row. Tapping a row dismisses
 * the dialog and maps the id back through values() to update the schedule type.
 */
package org.valnoria.ldstools.ux.temple.schedule.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType.ALL
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType.BAPTISM
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType.ENDOWMENT
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType.INITIATORY
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType.SEALING
import org.valnoria.ldstools.ui.adapter.DialogMenuItem
import org.valnoria.ldstools.ui.adapter.DialogMenuItemAdapter
import org.valnoria.ldstools.ux.temple.schedule.TempleScheduleViewModel

class OrdinanceSelectorDialogFragment : DialogFragment() {

    /**
     * Scoped to the parent fragment, so the dialog must be added as a child of the schedule
     * screen.
     */
    private val viewModel: TempleScheduleViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val adapter: DialogMenuItemAdapter by lazy { DialogMenuItemAdapter(requireContext()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The adapter is filled before the builder takes it, so the list is complete when the
        // dialog first draws.
        setupAdapter()

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.ordinance_title)
            .setAdapter(adapter) { _, i -> onItemClick(adapter.getItem(i)) }
            .create()

        return dialog
    }

    private fun setupAdapter() {
        // The selection is read only once, so changes to scheduleTypeFlow while the dialog is open
        // are not reflected.
        adapter.setMenuItems(
            listOf(
                buildMenuItem(ALL),
                buildMenuItem(ENDOWMENT),
                buildMenuItem(BAPTISM),
                buildMenuItem(INITIATORY),
                buildMenuItem(SEALING),
            ),
            viewModel.scheduleTypeFlow.value.ordinal.toLong()
        )
    }

    /**
     * The ordinal used as the id is what onItemClick reverses, so ENDOWMENT's id indexes values()
     * back to ENDOWMENT.
     */
    private fun buildMenuItem(templeOrdinanceScheduleType: TempleOrdinanceScheduleType): DialogMenuItem =
        DialogMenuItem(templeOrdinanceScheduleType.ordinal.toLong(), getString(templeOrdinanceScheduleType.label))

    private fun onItemClick(dialogMenuItem: DialogMenuItem?) {
        dismiss()
        // A null item is ignored, and an id outside the enum's range falls back to ALL instead of
        // failing.
        dialogMenuItem?.let { menuItem ->
            viewModel.updateScheduleType(TempleOrdinanceScheduleType.values().getOrNull(menuItem.id.toInt()) ?: ALL)
        }
    }
}
