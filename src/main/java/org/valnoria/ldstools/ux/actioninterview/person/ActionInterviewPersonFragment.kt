/*
 * Shows the people on an action interview list, with the data coming from
 * ActionInterviewPersonViewModel. Once the view exists, the recycler view and its adapter are
 * built first. Then three coroutines on the view lifecycle collect the people list, a
 * section-description pair and one-off events. People fill the adapter and switch between the list
 * and the empty text, while events open an individual's detail screen. The options menu is handed
 * to ActionableListItemsMenuUtil, which also gets the view model's list when an item is selected.
 */
package org.valnoria.ldstools.ux.actioninterview.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.ActionInterviewPersonFragmentBinding
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import javax.inject.Inject

@AndroidEntryPoint
class ActionInterviewPersonFragment :
    BaseFragment<ActionInterviewPersonFragmentBinding>() {

    @Inject
    lateinit var userPrefs: UserPrefs

    private val viewModel: ActionInterviewPersonViewModel by viewModels()

    private var adapter: ActionInterviewPersonAdapter? = null

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    /**
     * Without this call the host would not invoke this fragment's onCreateOptionsMenu and
     * onPrepareOptionsMenu callbacks.
     */
    init {
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ActionInterviewPersonFragmentBinding =
        ActionInterviewPersonFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view must be set up before the observers start, because the people
        // collector calls adapter?.submitList and would silently drop a list that arrived while
        // the adapter was still null.
        setupRecyclerView()
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        LifecycleGroup(viewLifecycleOwner).apply {
            // launchWhenStarted suspends collection while the view lifecycle is below STARTED. The
            // two views are toggled from the same list, so only one is visible: an empty list
            // shows emptyText alone.
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.peopleFlow.collect { people ->
                    adapter?.submitList(people)
                    binding.recyclerView.isVisible = people.isNotEmpty()
                    binding.emptyText.isVisible = people.isEmpty()
                }
            }
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each emission is destructured into a flag and a text, which are passed in that
                // order to loadSectionDescription.
                viewModel.showSectionDescriptionFlow.collect { (sectionDescription1, sectionDescription2) ->
                    loadSectionDescription(sectionDescription1, sectionDescription2)
                }
            }
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Iterating the channel receives each event once and keeps looping until the
                // channel is closed or the scope is cancelled.
                for (event in viewModel.eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun handleEvent(event: ActionInterviewPersonViewModel.Event) {
        // ShowIndividual navigates by a URI built from the household UUID and the individual UUID.
        when (event) {
            is ActionInterviewPersonViewModel.Event.ShowIndividual -> findNavController().navigate(
                IndividualFragment.getUri(
                    event.householdUuid,
                    event.individualUuid
                )
            )
        }
    }

    private fun setupRecyclerView() {
        adapter = ActionInterviewPersonAdapter(viewModel, dateUtil)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only the share and map actions are made visible for this list.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleAction.SHARE, VisibleAction.MAP)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true when the util handled the item stops further dispatch; otherwise the
        // default handling runs.
        if (actionableListItemsMenuUtil.optionsItemSelected(findNavController(), item, ListSource.ACTION_INTERVIEW, viewModel.list, title, subtitle)) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    @VisibleForTesting
    internal fun loadSectionDescription(showSectionDescription: Boolean, sectionDescription: String) {
        // The text is set even when the footer is hidden, so it is already in place if a later
        // emission turns the flag on.
        binding.explanationFooterTextView.text = sectionDescription
        binding.explanationFooterTextView.isVisible = showSectionDescription
    }

}
