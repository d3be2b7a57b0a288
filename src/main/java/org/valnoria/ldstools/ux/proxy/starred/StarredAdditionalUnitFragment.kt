/*
 * Shows the starred additional units in a reorderable list, working with both its own view model
 * and the parent proxy screen's view model. The view model's unit flow fills the adapter, its
 * empty-state flow switches between the list and an empty message, and its event channel triggers
 * an undo snackbar. Row taps go through the adapter's listeners to the parent view model, and star
 * taps go to both view models. Collection starts in onViewCreated, so it relies on the binding
 * that onCreateView has already inflated.
 */
package org.valnoria.ldstools.ux.proxy.starred

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.FragmentRecyclerBinding
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.ux.proxy.ProxyViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.ext.setupDragDrop

@AndroidEntryPoint(Fragment::class)
class StarredAdditionalUnitFragment : Hilt_StarredAdditionalUnitFragment() {

    private lateinit var binding: FragmentRecyclerBinding

    @Inject
    lateinit var syncPrefs: SyncPrefs

    private val viewModel: StarredAdditionalUnitViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this instance is shared with that parent;
     * requireParentFragment throws if this fragment is not nested in another.
     */
    private val parentViewModel: ProxyViewModel by viewModels({ requireParentFragment() })

    /**
     * Built lazily, so syncPrefs is read only on first use, after Hilt has injected it; the stored
     * id becomes null when it is absent or is not a number.
     */
    private val adapter: StarredAdditionalUnitAdapter by lazy {
        StarredAdditionalUnitAdapter(syncPrefs.proxiedUnit?.toLongOrNull()).apply {
            itemClickListener = { additionalUnit ->
                parentViewModel.unitClicked(additionalUnit)
            }
            // The parent is told first, with the new checked state, and then this view model is
            // told, with only the unit.
            starClickListener = { additionalUnit: AdditionalUnit, checked: Boolean ->
                parentViewModel.onStarClick(additionalUnit, checked)
                viewModel.onStarClick(additionalUnit)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecyclerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyText.setText(R.string.sync_empty_starred_units)
        setupRecyclerView()
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)

        val additionalUnitFlow = viewModel.getAdditionalUnitFlow()
        // Each of these collectors is suspended whenever the view lifecycle drops below resumed,
        // so list and visibility updates only reach the binding while the screen is resumed.
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            additionalUnitFlow.collect {
                adapter.submitList(it)
            }
        }

        val emptyStateFlow = viewModel.emptyStateFlow
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            emptyStateFlow.collect { empty ->
                showEmpty(empty)
            }
        }

        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            // Iterating the channel receives each event once, and an event sent while the view is
            // paused is not received until it resumes.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: StarredAdditionalUnitViewModel.Event?) {
        // A null event, or any event other than ShowSnackBar, is ignored.
        when (event) {
            is StarredAdditionalUnitViewModel.Event.ShowSnackBar -> showSnackbar(event.unit)
            else -> {}
        }
    }

    private fun showEmpty(empty: Boolean) {
        binding.recyclerView.isVisible = !empty
        binding.emptyText.isVisible = empty
    }

    /**
     * The snackbar is anchored to the list and shows the unit's name; tapping undo hands the same
     * unit back to this view model.
     */
    private fun showSnackbar(item: AdditionalUnit) {
        Snackbar.make(binding.recyclerView, item.name, Snackbar.LENGTH_LONG)
            .setAction(R.string.undo) {
                viewModel.undoStarClick(item)
            }
            .also {
                it.show()
            }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // When a drag ends, the adapter's list in its new order is passed to the view model.
        binding.recyclerView.setupDragDrop(adapter) {
            viewModel.moveFinished(adapter.currentList)
        }
    }

    companion object {
        fun newInstance() = StarredAdditionalUnitFragment()
    }
}
