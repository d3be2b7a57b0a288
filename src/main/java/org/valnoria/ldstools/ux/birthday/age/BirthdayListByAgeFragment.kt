/*
 * Shows birthdays ordered by age in a recycler view, driven by its own view model plus the
 * organization view model shared with the parent fragment. Each org info emission from the parent
 * is passed to the child view model, whose birthday list fills the adapter and toggles the empty
 * text. One-shot events from the view model trigger navigation to an individual's detail screen.
 * Options menu setup and handling are delegated to the injected menu utility.
 */
package org.valnoria.ldstools.ux.birthday.age

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.FragmentRecyclerNoTopPaddingBinding
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.birthday.organization.BirthdayOrganizationViewModel
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class BirthdayListByAgeFragment : Hilt_BirthdayListByAgeFragment() {

    @Inject lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    internal val viewModel by viewModels<BirthdayListByAgeViewModel>()
    /**
     * Scoped to the parent fragment, so this fragment sees the same orgInfoFlow the parent holds;
     * requireParentFragment throws if there is no parent.
     */
    private val parentViewModel by viewModels<BirthdayOrganizationViewModel>(ownerProducer = { requireParentFragment() })

    private lateinit var binding: FragmentRecyclerNoTopPaddingBinding
    /**
     * Lazy, so one adapter instance is built on first use and kept across view recreation.
     */
    internal val adapter by lazy { BirthdayListByAgeAdapter(viewModel) }

    init {
        // Without this call, the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the view itself, hence attachToRoot is false.
        binding = FragmentRecyclerNoTopPaddingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Runs after the adapter is set, because the birthday collector submits lists to it.
        setupViewModels()
    }

    private fun setupViewModels() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)

        // Collection pauses while not resumed; each new org info re-targets the child view model.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenResumed {
            parentViewModel.orgInfoFlow.collect { orgInfo ->
                viewModel.setArguments(orgInfo.unitNumber, orgInfo.orgUuid)
            }
        }

        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.birthdaysFlow.collect {
                // An empty list shows the empty text and still clears the adapter.
                binding.emptyText.isVisible = it.isEmpty()
                adapter.submitList(it)
            }
        }

        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel takes each event once and ends when the channel closes.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(it: BirthdayListByAgeViewModel.Event) {
        when (it) {
            is BirthdayListByAgeViewModel.Event.ShowIndividual -> findNavController()
                .navigate(IndividualFragment.getUri(it.householdUuid, it.individualUuid))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleAction.SHARE, VisibleAction.MAP)

        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returns true when the utility handles the item; otherwise super decides.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        actionableListItemsMenuUtil.optionsItemSelected(
            navController = findNavController(),
            menuItem = item,
            listSource = ListSource.BIRTHDAY_LIST,
            list = viewModel.list,
            title = title,
            subtitle = subtitle
        ) || super.onOptionsItemSelected(item)
}
