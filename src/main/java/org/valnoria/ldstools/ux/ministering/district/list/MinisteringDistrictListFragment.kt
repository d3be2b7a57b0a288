/*
 * Shows a ministering district as a pull-to-refresh list of companionships and turns the view
 * model's events into navigation, popup menus, email, text messages and map views. The fragment
 * gets its four inputs as navigation arguments, which newInstance packs into a bundle. When the
 * view is created, it wires the refresh gesture, builds the adapter, then starts three collectors.
 * The list flow feeds the adapter, the loading flow drives the refresh spinner, and the event
 * channel is drained one event at a time into handleEvent. Popup menu choices are passed back to
 * the view model rather than acted on here.
 */
package org.valnoria.ldstools.ux.ministering.district.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.MinisteringDistrictListFragmentBinding
import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.directory.detail.household.HouseholdFragment
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo.Companionship
import org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil

@AndroidEntryPoint
class MinisteringDistrictListFragment : Hilt_MinisteringDistrictListFragment<MinisteringDistrictListFragmentBinding>() {

    companion object {
        /**
         * Packs the four values into the generated navigation-arguments bundle, so code can create
         * the fragment directly with the same arguments a navigation action would supply.
         */
        fun newInstance(
            unitNumber: Long,
            type: MinisteringType,
            districtUuid: String,
            page: DistrictPage
        ) = MinisteringDistrictListFragment()
            .apply {
                arguments = MinisteringDistrictListFragmentArgs(
                    unitNumber = unitNumber,
                    type = type,
                    districtUuid = districtUuid,
                    page = page
                ).toBundle()
            }
    }

    /**
     * Scoped to this fragment, so the same view model instance outlives configuration changes and
     * view recreation.
     */
    private val viewModel: MinisteringDistrictListViewModel by viewModels()

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var mapUtil: MapUtil

    /**
     * Stays null until setupRecyclerView runs. The list collector uses a safe call, so any list
     * that arrives while this is null is simply dropped.
     */
    private var adapter: MinisteringDistrictListAdapter? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): MinisteringDistrictListFragmentBinding =
        MinisteringDistrictListFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setColorSchemeColors(
            LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.colorPrimary)
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.swipeRefreshBackground)
        )
        // Pulling down only asks the view model to reload. The spinner is turned off by the
        // loading collector when isLoadingFlow emits false, not here.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refreshData() }

        // The adapter must exist before the collectors start, otherwise the first list emission
        // would hit a null adapter and be lost.
        setupRecyclerView()
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // All three collectors run in the scope of the group's lifecycle owner, which is built
        // from the view's lifecycle owner. launchWhenStarted suspends each collector while that
        // owner is below STARTED.
        val group = LifecycleGroup(viewLifecycleOwner)

        val ministeringDistrictFlow = viewModel.ministeringDistrictFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            ministeringDistrictFlow.collect { list -> adapter?.submitList(list) }
        }

        val loadingFlow = viewModel.isLoadingFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            loadingFlow.collect { loading ->
                binding.swipeRefreshLayout.isRefreshing = loading
            }
        }

        // The channel is read into a local first, so each coroutine below holds a reference rather
        // than reaching through viewModel on every pass.
        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each receive from a channel takes an event once, so a one-shot action such as
            // navigating or opening an email is not replayed when collection resumes.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowOfflineMessage -> {
                showOfflineMessage(message = event.message)
            }
            is Event.ShowIndividual -> {
                findNavController().navigate(
                    IndividualFragment.getUri(
                        householdUuid = event.householdUuid,
                        individualUuid = event.individualUuid
                    )
                )
            }
            is Event.ShowFamily -> {
                findNavController().navigate(
                    HouseholdFragment.getUri(
                        uuid = event.uuid
                    )
                )
            }
            is Event.ShowOverflowMenu -> {
                showPopupMenu(event.view, event.companionship)
            }
            is Event.SendEmail -> {
                sendEmail(event.contactInfo, event.subject, event.message)
            }
            is Event.SendSms -> {
                sendSms(event.contactInfo, event.message)
            }
            is Event.ShowOnMap -> {
                showOnMap(event.actionableItemList, event.title, event.subtitle, event.unitId)
            }
        }
    }

    private fun showOfflineMessage(message: String) {
        Snackbar.make(binding.recyclerView, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showPopupMenu(view: View, companionship: Companionship) {
        val popup = PopupMenu(view.context, view)

        // The lambda captures the companionship, so the chosen action applies to the row whose
        // view opened the menu. Returning true marks the click as handled, and an unknown id
        // returns false.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_show_on_map -> {
                    viewModel.showOnMap(companionship)
                    true
                }
                R.id.menu_send_assignment_via_email -> {
                    viewModel.sendAssignmentEmail(companionship)
                    true
                }
                R.id.menu_send_assignment_via_sms -> {
                    viewModel.sendAssignmentSms(companionship)
                    true
                }
                R.id.menu_send_message_via_email -> {
                    viewModel.sendMessageEmail(companionship)
                    true
                }
                R.id.menu_send_message_via_sms -> {
                    viewModel.sendMessageSms(companionship)
                    true
                }
                else -> false
            }
        }

        // The menu is inflated after the listener is set and is shown anchored to the tapped view.
        popup.menuInflater.inflate(R.menu.popup_ministering_assigned_menu, popup.menu)
        popup.show()
    }

    private fun sendEmail(contactInfo: List<String>, subject: String, message: String) {
        // Tags the send with the ministering source for analytics. The recipient list from the
        // event is passed through unchanged.
        externalIntents.createEmail(
            activity = activity,
            recipients = contactInfo,
            subject = subject,
            body = message,
            source = Analytics.Email.Source.MINISTERING
        )
    }

    private fun sendSms(contactInfo: List<String>, message: String) {
        // Works like sendEmail but has no subject, and it uses the phone analytics source instead.
        externalIntents.createTextMessage(
            activity = activity,
            recipients = contactInfo,
            body = message,
            source = Analytics.Phone.Source.MINISTERING
        )
    }

    private fun showOnMap(
        actionableItemList: List<ActionableItem>,
        title: String,
        subtitle: String,
        ldsUnitId: Long?
    ) {
        // Map navigation goes through this fragment's nav controller. A null unit id is passed on
        // as is, as fromUnitId.
        mapUtil.showLocations(
            navController = findNavController(),
            actionableItemList = actionableItemList,
            title = title,
            subtitle = subtitle,
            fromUnitId = ldsUnitId
        )
    }

    private fun setupRecyclerView() {
        // A new adapter is built each time the view is created, and it is handed the view model
        // and dateUtil directly.
        adapter = MinisteringDistrictListAdapter(viewModel, dateUtil)
        binding.recyclerView.adapter = adapter
        // LinearLayoutManager with its default orientation gives a single vertical column of rows.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
