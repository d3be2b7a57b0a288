/*
 * Shows a list of organizations and opens the birthday screen for the one the user picks. The view
 * model's organizationListFlow feeds the adapter. The adapter is given the same view model.
 * ShowOrganization events from the view model's eventChannel become a navigation action that
 * carries the organization's name, type and uuid. Both streams are collected through a
 * LifecycleGroup bound to the view's lifecycle, not the fragment's.
 */
package org.valnoria.ldstools.ux.birthday.organization.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.BirthdayOrganizationListFragmentBinding
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.birthday.organization.list.BirthdayOrganizationListViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

/**
 * Displays the list of organizations that can be selected to display the birthday list for that org.
 */
@AndroidEntryPoint(Fragment::class)
class BirthdayOrganizationListFragment : Hilt_BirthdayOrganizationListFragment() {

    private lateinit var binding: BirthdayOrganizationListFragmentBinding
    private val viewModel: BirthdayOrganizationListViewModel by viewModels()

    /**
     * The adapter is lazy, so it is first built in onViewCreated. The same instance is then reused
     * if the fragment's view is destroyed and created again.
     */
    private val adapter: BirthdayOrganizationListAdapter by lazy { BirthdayOrganizationListAdapter(viewModel) }

    @Inject
    lateinit var stringUtil: StringUtil

    @Inject
    lateinit var analytics: Analytics

    /**
     * The options-menu flag is set once at construction so it holds for every view this fragment
     * creates. The call is deprecated, which is why the warning is suppressed.
     */
    init {
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding replaces the old one on each view creation. Passing false for attachToRoot
        // leaves it to the fragment to attach the returned root.
        binding = BirthdayOrganizationListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Birthday List")

        val context = view.context
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Using viewLifecycleOwner stops collection when the view goes away. The fragment itself
        // can outlive its view, for example on the back stack.
        with(LifecycleGroup(viewLifecycleOwner)) {

            viewModel.organizationListFlow.collectWhenStarted { organizations ->
                adapter.submitList(organizations)
            }

            viewModel.eventChannel.receiveWhenStarted { handleEvent(it) }
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowOrganization -> showNavigateToBirthdayList(event)
        }
    }

    /**
     * The arguments go in as name, type, uuid, which matches the factory's orgName, orgType,
     * orgUuid order. All three are Strings, so swapping two of them would still compile.
     */
    private fun showNavigateToBirthdayList(event: Event.ShowOrganization) {
        val organization = event.organization
        findNavController().navigate(
            BirthdayOrganizationListFragmentDirections.actionBirthdayOrganizationListFragmentToBirthdayOrganizationFragment(
                organization.name, organization.type, organization.uuid
            )
        )
    }
}
