/*
 * Shows recently used additional units in a RecyclerView, with an empty-state text when there are
 * none, and an options menu that changes the sort order or clears unstarred units. While the view
 * is resumed, the view model's flow feeds the adapter. Menu sort choices are only written to
 * Prefs, so any reordering has to arrive back through that flow. The fragment must be nested in a
 * parent fragment, whose ProxyViewModel it shares with the adapter.
 */
package org.valnoria.ldstools.ux.proxy.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.RecentAdditionalUnitFragmentBinding
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.SortOrder
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ux.proxy.ProxyViewModel
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(Fragment::class)
class RecentAdditionalUnitFragment : Hilt_RecentAdditionalUnitFragment() {

    private lateinit var binding: RecentAdditionalUnitFragmentBinding

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var syncPrefs: SyncPrefs

    private val viewModel: RecentAdditionalUnitViewModel by viewModels()
    // Shared with the parent fragment
    private val parentViewModel: ProxyViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Lazy, so the injected syncPrefs exists when the adapter is first built in setupRecyclerView.
     * A null or non-numeric proxiedUnit becomes a null id.
     */
    internal val adapter: RecentAdditionalUnitAdapter
        by lazy { RecentAdditionalUnitAdapter(parentViewModel, syncPrefs.proxiedUnit?.toLongOrNull()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.recent_additional_unit_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, the menu callbacks below are not invoked.
        setHasOptionsMenu(true)
        // The adapter is attached before collection starts, so the first list emitted has a
        // RecyclerView to show it.
        setupRecyclerView()
        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)
        val recentAdditionalUnitsFlow = viewModel.recentAdditionalUnitsFlow

        // launchWhenResumed suspends collection while the lifecycle is below RESUMED and resumes
        // it afterwards.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenResumed {
            recentAdditionalUnitsFlow.collect {
                adapter.submitList(it)
                showEmpty(it.isEmpty())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_recent_additional_units, menu)
    }

    /**
     * Handled items return true. Any other id falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_sort_oldest_first -> {
            prefs.recentAdditionalUnitSortOrder = SortOrder.OLDEST
            true
        }
        R.id.menu_sort_newest_first -> {
            prefs.recentAdditionalUnitSortOrder = SortOrder.NEWEST
            true
        }
        R.id.menu_sort_alphabetically -> {
            prefs.recentAdditionalUnitSortOrder = SortOrder.ALPHABETICAL
            true
        }
        R.id.menu_clear_recent_units -> {
            onClearUnstarredUnits()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun onClearUnstarredUnits() {
        // If the fragment is detached, context is null and no dialog is shown.
        context?.let {
            // Units are cleared only when the positive button is pressed. Cancel does nothing.
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.sync_clear_recents_title)
                .setMessage(R.string.sync_clear_recents_message)
                .setPositiveButton(R.string.sync_clear_button) { _, _ ->
                    viewModel.clearAllUnstarredUnits()
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
    }

    /**
     * For example, with an empty list show is true, so emptyText is VISIBLE and recyclerView is
     * GONE.
     */
    private fun showEmpty(show: Boolean) {
        binding.emptyText.visibility = if (show) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun setupRecyclerView() {
        binding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    companion object {
        /**
         * Lets Java callers write RecentAdditionalUnitFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = RecentAdditionalUnitFragment()
    }
}
