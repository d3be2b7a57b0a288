/*
 * Hosts the color picker as a dialog. It reads the color list and the optional current selection
 * from its arguments, fills a grid RecyclerView through CalendarColorPickerAdapter, and closes
 * itself when the view model emits Finish. Arguments are expected to come from newInstance, which
 * also stores the calendar id that CalendarColorPickerViewModel reads from its SavedStateHandle. A
 * tap goes from the adapter to the view model, which saves the color and sends Finish back here.
 */
package org.valnoria.ldstools.ux.calendar.color

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.CalendarColorPickerActivityBinding
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor
import org.valnoria.ldstools.ux.calendar.color.CalendarColorPickerViewModel.Event
import org.valnoria.mobile.ext.withLifecycleOwner
import org.valnoria.mobile.ui.recyclerview.SpaceItemDecoration

@AndroidEntryPoint(DialogFragment::class)
class CalendarColorPickerDialogFragment : Hilt_CalendarColorPickerDialogFragment() {

    private val viewModel: CalendarColorPickerViewModel by viewModels()
    private val adapter: CalendarColorPickerAdapter by lazy { CalendarColorPickerAdapter(viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withLifecycleOwner(this) {
            // Events are collected from onCreate so that the Finish sent after a tap reaches
            // handleEvent and dismisses the dialog.
            viewModel.eventChannel.receiveWhenStarted { handleEvent(it) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleEvent(event: Event) = when (event) {
        // Allowing state loss keeps the dismissal from throwing if the event arrives after the
        // fragment's state has been saved.
        Event.Finish -> dismissAllowingStateLoss()
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CalendarColorPickerActivityBinding.inflate(LayoutInflater.from(requireContext()))

        @Suppress("DEPRECATION")
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.sectionGridSpace)))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.color_grid_column_count))

        @Suppress("UNCHECKED_CAST")
        val colorList = requireArguments().getSerializable(COLOR_LIST) as? ArrayList<NamedCalendarColor>
                ?: throw IllegalArgumentException("Missing Color List")
        val selectedColor = requireArguments().getSerializable(SELECTED_COLOR) as? NamedCalendarColor

        // The selection is set before the list is submitted, so the first bind already knows which
        // row to check.
        adapter.selectedColor = selectedColor
        adapter.submitList(colorList)

        return MaterialAlertDialogBuilder(requireContext())
                .setView(binding.root)
                .create()
    }

    companion object {

        private const val COLOR_LIST = "COLOR_LIST"
        private const val SELECTED_COLOR = "SELECTED_COLOR"

        fun newInstance(calendarId: Long, colorList: List<NamedCalendarColor>, selectedColor: NamedCalendarColor?) = CalendarColorPickerDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        // This uses the key the view model reads, so the id reaches the view model
                        // through the fragment's arguments.
                        putLong(CalendarColorPickerViewModel.CALENDAR_ID, calendarId)
                        @Suppress("USELESS_CAST")
                        putSerializable(COLOR_LIST, ArrayList(colorList) as Serializable)
                        putSerializable(SELECTED_COLOR, selectedColor)
                    }
                }
    }
}
