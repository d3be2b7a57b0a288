/*
 * Shows a checkable list of calendars, sends user actions to CalendarSubscriptionsViewModel and
 * renders what it publishes. The view model's item and unit-name flows feed the list adapter.
 * Checkbox taps, menu items, the up arrow and back presses are passed to the view model. The view
 * model answers with Event values on a channel, which handleEvent turns into dialogs or
 * navigation. The binding is set in onCreateView and must exist before onViewCreated wires the
 * list and starts collecting.
 */
package org.valnoria.ldstools.ux.calendar.subscription

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.CalendarSubscriptionsFragmentBinding
import org.valnoria.ldstools.model.db.calendar.calendar.Calendar
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ux.calendar.subscription.CalendarSubscriptionsViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class CalendarSubscriptionsFragment : Hilt_CalendarSubscriptionsFragment() {

    private val viewModel: CalendarSubscriptionsViewModel by viewModels()
    private lateinit var binding: CalendarSubscriptionsFragmentBinding
    /**
     * Built on first access from onViewCreated, so the click callback captures a view model that
     * is already usable; each checkbox tap hands that row's Calendar to onCheckClicked.
     */
    internal val adapter by lazy {
        CalendarSubscriptionsListAdapter().apply {
            checkboxClickListener = { calendar: Calendar -> viewModel.onCheckClicked(calendar) }
        }
    }

    @Inject
    lateinit var prefs: Prefs

    init {
        // Without this, the fragment gets no onCreateOptionsMenu or onOptionsItemSelected calls,
        // and the select-all and save items would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalendarSubscriptionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed; the
        // view model then decides whether to warn or finish.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.onCancelClicked()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)

        // launchWhenStarted pauses each collector while the lifecycle is below STARTED, so no
        // dialog or navigation starts from a stopped screen.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.refreshError.collect {
                // Only a true value shows the dialog; false is ignored.
                if (it) showErrorDialog()
            }
        }

        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.calendarSubscriptionsFlow.collect {
                adapter.submitList(it.items)
            }
        }

        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.unitMapFlow.collect {
                adapter.unitNames = it
            }
        }

        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received once, and the loop ends only when the channel is closed or
            // the scope is cancelled.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: Event) {
        when (event) {
            Event.ShowCancelWarning -> showWarningDialog()
            Event.ShowSaveProgress -> SaveSubscriptionsDialogFragment().show(childFragmentManager, null)
            Event.ShowSaveError -> showErrorDialog()
            Event.Finish -> findNavController().popBackStack()
        }
    }

    /**
     * With no context, nothing is shown; when it is shown, OK leaves the screen.
     */
    internal fun showErrorDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.failed_to_update)
                .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                    findNavController().popBackStack()
                }
                .show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.calendar_subscriptions_menu, menu)
        // Both menu resources are inflated into the same menu, so the select-all and save items
        // appear together.
        inflater.inflate(R.menu.edit_menu, menu)
    }

    /**
     * Returning true marks the item as handled; any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_calendars_select_all -> {
            viewModel.selectAll()
            true
        }
        R.id.menu_item_save -> {
            viewModel.saveSubscriptions()
            true
        }
        // The up arrow takes the same path as a system back press.
        android.R.id.home -> {
            viewModel.onCancelClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * OK discards the edits by popping the screen, while Cancel has an empty handler, so the
     * dialog closes and editing continues.
     */
    private fun showWarningDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.discard_or_keep_editing)
                .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                    findNavController().popBackStack()
                }
                .setNegativeButton(R.string.cancel) { _: DialogInterface?, _: Int -> }
                .show()
        }
    }
}
