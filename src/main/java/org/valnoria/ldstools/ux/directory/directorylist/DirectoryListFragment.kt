/*
 * Shows the directory as a paged, fast-scrolling list with a search field, a popup sort menu, and
 * an app bar whose scroll behaviour follows the view model. On view creation the fragment wires
 * the filter, builds the adapter, and then starts its collectors. Search text, focus, clicks and
 * menu choices go to DirectoryListViewModel, which replies through flows and an event channel.
 * Events become navigation to household or individual screens, contact-info bottom sheets, a
 * cleared filter or an emptied list. The adapter field is shared by the setup and observer code,
 * and the observers reach it only through null-safe calls.
 */
package org.valnoria.ldstools.ux.directory.directorylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DirectoryListFragmentBinding
import org.valnoria.ldstools.model.db.member.directory.DirectoryHousehold
import org.valnoria.ldstools.model.db.member.directory.DirectoryIndividual
import org.valnoria.ldstools.model.db.member.directory.DirectoryItem
import org.valnoria.ldstools.model.db.member.directory.DirectorySearchIndividual
import org.valnoria.ldstools.model.prefs.DirectoryListPref
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class DirectoryListFragment : Hilt_DirectoryListFragment<DirectoryListFragmentBinding>() {

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var stringUtil: StringUtil

    /**
     * Obtained with viewModels(), so the view model is scoped to this fragment and survives view
     * recreation while the fragment lives.
     */
    internal val viewModel: DirectoryListViewModel by viewModels()

    /**
     * Stays null until setupRecyclerView runs. Every later use goes through a safe call, so
     * anything submitted before then is silently dropped.
     */
    private var adapter: DirectoryListAdapter? = null

    init {
        setHasOptionsMenu(true)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = DirectoryListFragmentBinding.inflate(inflater, container, false)

    /**
     * The order matters. setupRecyclerView must create the adapter before setupViewModelObservers
     * starts collecting, or the first paged data would reach a null adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Directory")
        setupFilter()
        setupRecyclerView()
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Each block starts only once the view lifecycle reaches STARTED and pauses whenever it
        // drops below that state.
        LifecycleGroup(viewLifecycleOwner).apply {
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // collectLatest is needed because submitData suspends for as long as that
                // PagingData generation is in use. A newer emission cancels the old submission
                // instead of waiting behind it.
                viewModel.directoryListPagedDataFlow.collectLatest { adapter?.submitData(it) }
            }
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.pinAppBarFlow.collect { updateAppBarProperties(it) }
            }
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // The list jumps back to the first row whenever the selected unit changes, so the
                // user does not land mid-list in another unit's data.
                viewModel.selectedUnitChangedFlow.collect { binding.recyclerView.scrollToPosition(0) }
            }
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Iterating the channel removes each event as it is received, so every event is
                // handled once. The loop ends only when the channel is closed or the scope is
                // cancelled.
                for (event in viewModel.eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    internal fun handleEvent(event: DirectoryListViewModel.Event) {
        when (event) {
            is DirectoryListViewModel.Event.ShowHousehold -> showHousehold(event.uuid)
            is DirectoryListViewModel.Event.ShowIndividual -> showIndividual(event.view)
            is DirectoryListViewModel.Event.ShowHouseholdBottomSheet -> showBottomSheet(event.household)
            is DirectoryListViewModel.Event.ShowIndividualBottomSheet -> showBottomSheet(event.individual)
            DirectoryListViewModel.Event.ClearFilter -> clearFilter()
            DirectoryListViewModel.Event.ClearDirectoryList -> {
                // This lifecycle-bound overload of submitData does not suspend. Submitting
                // PagingData.empty() removes every row shown.
                adapter?.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            }
        }
    }

    private fun setupFilter() {
        binding.listFilterEditText.filterEditText.apply {
            // Until the field has been laid out, setting the hint is postponed to its next layout
            // pass; otherwise the hint is set at once.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                doOnNextLayout { (it as? EditText)?.setHint(R.string.menu_search_directory) }
            } else {
                (this as? EditText)?.setHint(R.string.menu_search_directory)
            }
        }
        binding.listFilterEditText.setOnMenuClickListener { view: View -> onFilterMenuButtonClicked(view) }
        binding.listFilterEditText.setOnFocusChangeListener { _, hasFocus -> viewModel.searchFocusChanged(hasFocus) }

        // Every text emission from the filter's watcher flow becomes the view model's search text,
        // while the view is started.
        LifecycleGroup(viewLifecycleOwner).lifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.listFilterEditText.textWatcherFlow.collect { viewModel.setSearchText(it) }
        }
    }

    private fun onFilterMenuButtonClicked(view: View) {
        PopupMenu(view.context, view).apply {
            menuInflater.inflate(R.menu.directory_menu, menu)
            // The exhaustive when maps each of the two stored preferences to its menu item, so the
            // popup opens with the current choice checked.
            val checkedMenuItemId = when (prefs.directoryListPref) {
                DirectoryListPref.HOUSEHOLDS -> R.id.menu_item_households
                DirectoryListPref.INDIVIDUALS -> R.id.menu_item_individuals
            }
            menu.findItem(checkedMenuItemId).isChecked = true
            setOnMenuItemClickListener { item ->
                val sort = when (item.itemId) {
                    R.id.menu_item_households -> DirectoryListPref.HOUSEHOLDS
                    R.id.menu_item_individuals -> DirectoryListPref.INDIVIDUALS
                    else -> {
                        // Any menu id other than the two handled ones throws
                        // IllegalStateException, reporting the item's title and id.
                        error("Invalid Menu Item (${item.title} ${item.itemId})")
                    }
                }
                item.isChecked = true
                viewModel.sortOrderClicked(sort)
                // Returning true marks the click as consumed by this listener.
                true
            }
        }.show()
    }

    internal fun updateAppBarProperties(pinAppBar: Boolean) {
        // When pinned, the flags are 0, so the filter bar never scrolls away. Otherwise it scrolls
        // off, re-enters on any upward scroll, and snaps.
        val appBarLayoutFlags = if (pinAppBar) {
            0
        } else {
            APP_BAR_LAYOUT_FLAGS
        }

        (binding.listFilterEditText.layoutParams as AppBarLayout.LayoutParams).let {
            // Reassigning layoutParams requests a new layout, so this happens only when the flags
            // actually differ from the current ones.
            if (it.scrollFlags != appBarLayoutFlags) {
                it.scrollFlags = appBarLayoutFlags
                binding.listFilterEditText.layoutParams = it
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = DirectoryListAdapter().apply {
            setOnHouseholdClick { item -> viewModel.householdClicked(item) }
            setOnIndividualClick { _, view -> viewModel.individualClicked(view) }
            setOnIndividualLongClick { item -> viewModel.individualLongClicked(item) }
            setOnHouseholdLongClick { item -> viewModel.householdLongClicked(item) }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.recyclerView.requestFocus()

        // Fast scroller
        FastScrollerBuilder(binding.recyclerView).useMd2Style().build()
    }

    private fun clearFilter() {
        // clearing an already empty field fires no text change, so reset the search explicitly
        var editTextWasEmpty = binding.listFilterEditText.text.isEmpty()
        binding.listFilterEditText.filterEditText.text.clear()
        if (editTextWasEmpty) {
            viewModel.setSearchText("")
        }
    }

    private fun showIndividual(individualThumbnailImageView: IndividualThumbnailImageView?) {
        // A null thumbnail view means there is no target, so nothing is navigated.
        individualThumbnailImageView ?: return

        findNavController().navigate(
            DirectoryListFragmentDirections.actionToIndividualFragment(
                individualThumbnailImageView.householdUuid,
                individualThumbnailImageView.individualUuid
            )
        )
    }

    private fun showHousehold(householdUuid: String) {
        findNavController().navigate(DirectoryListFragmentDirections.actionToHouseholdFragment(householdUuid))
    }

    /**
     * Each item is reduced to an (individual, household) uuid pair. For example, a household
     * yields (null, its uuid), so the sheet opens for the household alone. Unknown item types, or
     * a missing household uuid, return false without opening anything; otherwise the result of
     * showContactInfoBottomSheet is returned.
     */
    private fun showBottomSheet(directoryItem: DirectoryItem): Boolean {
        return when (directoryItem) {
            is DirectoryIndividual -> directoryItem.uuid to directoryItem.householdUuid
            is DirectorySearchIndividual -> directoryItem.uuid to directoryItem.householdUuid
            is DirectoryHousehold -> null to directoryItem.uuid
            else -> null to null
        }.let { (individualUuid, householdUuid) ->
            householdUuid?.let {
                internalIntents.showContactInfoBottomSheet(
                    childFragmentManager,
                    individualUuid,
                    householdUuid,
                    "Directory"
                )
            }
        } ?: false
    }

    companion object {

        /**
         * These are the scroll flags used for the unpinned filter bar; updateAppBarProperties
         * swaps them with 0.
         */
        const val APP_BAR_LAYOUT_FLAGS =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP


        @JvmStatic
        fun newInstance() = DirectoryListFragment()

    }

}
