/*
 * Shows birthdays as a list grouped under date headers and scrolls to today's position once, after
 * the first data arrives. Organization info from the parent fragment's view model is passed into
 * this fragment's view model through setArguments. The view model's birthday flow then drives
 * onLoadFinished, which fills the adapter and toggles the empty text. Events from the view model's
 * channel navigate to an individual's detail screen. The one-time scroll flag survives recreation
 * through the saved-state Bundle, and the options menu is handled by a shared helper.
 */
package org.valnoria.ldstools.ux.birthday.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.FragmentRecyclerNoTopPaddingBinding
import org.valnoria.ldstools.model.component.DateHeader
import org.valnoria.ldstools.model.data.individual.BirthdayIndividual
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.ext.bundleBoolean
import org.valnoria.ldstools.ux.birthday.organization.BirthdayOrganizationViewModel
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class BirthdayListByDateFragment : Hilt_BirthdayListByDateFragment() {

    // Only used by Android SavedInstanceState mechanism
    object SaveStateOptions {
        /**
         * Read and written only inside with(SaveStateOptions) blocks in onViewCreated and
         * onSaveInstanceState, so the scroll flag survives fragment recreation.
         */
        var Bundle.goToTodayAfterLoading: Boolean by bundleBoolean()
    }

    @Inject lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil
    @Inject lateinit var dateUtil: DateUtil
    @Inject lateinit var stringUtil: StringUtil

    private lateinit var binding: FragmentRecyclerNoTopPaddingBinding

    /**
     * Resolved against the parent fragment, so this fragment reads the same view model instance
     * that the parent holds.
     */
    private val parentViewModel by viewModels<BirthdayOrganizationViewModel>(ownerProducer = { requireParentFragment() })
    internal val viewModel by viewModels<BirthdayListByDateViewModel>()

    /**
     * Lazy, so dateUtil and stringUtil are already injected when setupRecyclerView first touches
     * the adapter in onViewCreated.
     */
    private val adapter: BirthdayListByDateAdapter by lazy {
        BirthdayListByDateAdapter(viewModel, dateUtil, stringUtil)
    }

    /**
     * Starts true so the first list delivered scrolls to today. onLoadFinished clears it, so later
     * updates leave the user's scroll position alone.
     */
    private var goToTodayAfterLoading = true

    init {
        // Without this, the framework never calls the options-menu callbacks below.
        setHasOptionsMenu(true)
    }

    // Inflate the layout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecyclerNoTopPaddingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupExplanationHeader()
        setupRecyclerView()

        // On a fresh start savedInstanceState is null, so the default of true stays. After
        // recreation, the stored value wins, so a scroll already done is not repeated.
        savedInstanceState?.run {
            goToTodayAfterLoading = with(SaveStateOptions) { this@run.goToTodayAfterLoading }
        }

        // Observe the Flow data
        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        val lcg = LifecycleGroup(viewLifecycleOwner)

        val orgInfoFlow = parentViewModel.orgInfoFlow
        // Each emitted org info re-targets the view model. Collection is suspended while the view
        // is not resumed.
        lcg.lifecycleOwner.lifecycleScope.launchWhenResumed {
            orgInfoFlow.collect {
                viewModel.setArguments(it.unitNumber, it.orgUuid)
            }
        }

        val birthdaysFlow = viewModel.birthdaysFlow
        lcg.lifecycleOwner.lifecycleScope.launchWhenResumed {
            birthdaysFlow.collect {
                onLoadFinished(it)
            }
        }

        val eventChannel = viewModel.eventChannel
        // The for loop takes each event off the channel one at a time. It runs only while started
        // and ends if the channel is closed.
        lcg.lifecycleOwner.lifecycleScope.launchWhenStarted {
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: BirthdayListByDateViewModel.Event) {
        when (event) {
            is BirthdayListByDateViewModel.Event.ShowIndividual -> {
                val navController = findNavController()
                // Builds a navigation URI from the household and individual UUIDs and navigates by
                // deep link, not by a destination id.
                val uri = IndividualFragment.getUri(event.householdUuid, event.individualUuid)
                navController.navigate(uri)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.run {
            with(SaveStateOptions) {
                // Stores the current flag so that recreation before the first load still scrolls
                // to today.
                this@run.goToTodayAfterLoading = this@BirthdayListByDateFragment.goToTodayAfterLoading
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Limits the helper's menu to the share and map actions for this list.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleAction.SHARE, VisibleAction.MAP)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The helper gets the first chance, using the view model's current list items and this
        // screen's title and subtitle. If it returns false, the selection falls through to the
        // superclass.
        return (
                actionableListItemsMenuUtil.optionsItemSelected(
                    findNavController(),
                    item,
                    ListSource.BIRTHDAY_LIST,
                    viewModel.listItems,
                    title,
                    subtitle,
                )
            )
                || super.onOptionsItemSelected(item)
    }

    private fun setupExplanationHeader() {
        binding.emptyText.setText(R.string.age_shown_explanation)
    }
    
    // The method that will be called when the data is available
    internal fun onLoadFinished(birthdayListItems: List<ListItemWithHeader<BirthdayIndividual, DateHeader>>) {
        // The explanation text set in setupExplanationHeader appears only when the list is empty.
        binding.emptyText.visibility =
            if (birthdayListItems.isEmpty()) View.VISIBLE
            else View.GONE

        adapter.submitList(birthdayListItems)
        if (goToTodayAfterLoading) {
            goToToday()
            goToTodayAfterLoading = false
        }
    }

    private fun goToToday() {
        val todayPosition = viewModel.findTodayPosition()

        binding.recyclerView.run {
            // Stops any fling in progress so that it does not carry the list past the jump target.
            stopScroll()
            scrollToPosition(todayPosition)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
