/*
 * Shows a list of units the user can select for syncing, with a selected-count label and a save
 * menu action, and reacts to one-shot events from the view model. The view model drives the
 * screen: a units flow feeds the adapter, a count flow updates the label and the save item's
 * enabled state, and an event channel triggers dialogs or navigation. Save opens a confirmation
 * dialog. StartSync launches sync and finishes this activity along with those below it in its
 * task. SaveFailed shows an error whose OK button does the same.
 */
package org.valnoria.ldstools.ux.sync.unitselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collect

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.SyncUnitSelectionFragmentBinding
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(Fragment::class)
class SyncUnitSelectionFragment : Hilt_SyncUnitSelectionFragment() {

    companion object {
        fun newInstance(args: SyncUnitSelectionFragmentArgs): SyncUnitSelectionFragment {
            return SyncUnitSelectionFragment().apply { arguments = args.toBundle() }
        }
    }

    @Inject
    lateinit var internalIntents: InternalIntents
    private lateinit var binding: SyncUnitSelectionFragmentBinding
    /**
     * Stays null until onCreateOptionsMenu runs, so count updates arriving earlier change only the
     * label text.
     */
    private var saveMenuItem: MenuItem? = null
    private val viewModel: SyncUnitSelectionViewModel by viewModels()

    /**
     * Lazy so the adapter is built on first use in onViewCreated and is reused if the view is
     * recreated.
     */
    private val adapter by lazy {
        SyncUnitSelectionAdapter(viewModel = viewModel)
    }

    init {
        // Without this, onCreateOptionsMenu is never called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SyncUnitSelectionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Collection is tied to the view lifecycle, and launchWhenStarted suspends each collector
        // while the view is stopped.
        LifecycleGroup(viewLifecycleOwner).run {

            val unitsFlow = viewModel.getUnitsFlow()
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                unitsFlow.collect {
                    adapter.submitList(it)
                }
            }
            val countFlow = viewModel.getCount()
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                countFlow.collect {
                    // The count value has three components, for example (2, 5, true): the label is
                    // formatted with 2 and 5, and the save item is enabled.
                    val (count, totalCount, isSaveEnabled) = it
                    binding.countTextView.text = getString(R.string.selected_count, count, totalCount)
                    saveMenuItem?.isEnabled = isSaveEnabled
                }
            }
            val eventChannel = viewModel.eventChannel
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Iterating the channel receives each event once, and the loop ends only when the
                // channel is closed.
                for (event in eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    private fun handleEvent(event: SyncUnitSelectionViewModel.Event) {
        when (event) {
            SyncUnitSelectionViewModel.Event.Save -> SaveSyncSubscriptionsDialog().show(
                childFragmentManager,
                "SaveSyncSubscriptionsDialog"
            )
            SyncUnitSelectionViewModel.Event.StartSync -> {
                internalIntents.startSync(activity, true)
                // finish app
                activity?.finishAffinity()
            }
            SyncUnitSelectionViewModel.Event.SaveFailed -> showError()
        }
    }

    private fun showError() {
        // A detached fragment has no context, so no error dialog is shown.
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setMessage(R.string.error_save_failed)
                .setPositiveButton(R.string.ok) { _, _ ->
                    // finish app
                    activity?.finishAffinity()
                }
                .show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_menu, menu)

        saveMenuItem = menu.findItem(R.id.menu_item_save)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Save is handled by the view model, and its result comes back through the event
            // channel.
            R.id.menu_item_save -> viewModel.saveClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

}
