/*
 * Shows the ministering households or individuals assigned to the user as a filterable list. The
 * view model supplies the list, loading state and search-bar stickiness as flows, and the fragment
 * collects them into the RecyclerView adapter, the swipe-refresh spinner and the app bar scroll
 * flags. Text typed in the filter field goes back to the view model, which filters the list. Row
 * taps reach the view model through the adapter. The view model then sends one-off events over a
 * channel, and handleEvent turns these into navigation, a popup menu, email or SMS intents, or a
 * map display.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.MinisteringAssignedFragmentBinding
import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem
import org.valnoria.ldstools.model.data.ministering.MinisteringReportType
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.directory.detail.household.HouseholdFragment
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MinisteringAssignedFragment : Hilt_MinisteringAssignedFragment() {

    companion object {
        /**
         * Used while the search bar is not sticky: the bar scrolls off with the list, comes back
         * on any downward scroll, and snaps fully shown or hidden.
         */
        const val APP_BAR_LAYOUT_FLAGS =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MinisteringAssignedFragmentBinding

    @Inject
    lateinit var mapUtil: MapUtil

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var analytics: Analytics

    internal val viewModel by viewModels<MinisteringAssignedViewModel>()
    private val args by navArgs<MinisteringAssignedFragmentArgs>()

    /**
     * Built on first use, in setupRecyclerView. It holds the view model so row interactions are
     * forwarded to it rather than handled here.
     */
    internal val adapter by lazy { MinisteringAssignedAdapter(viewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MinisteringAssignedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("Assigned Households")

        with(binding) {
            toolbar.toolbar.apply {
                // The title is the ASSIGNED report title formatted for the navigation argument's
                // type, and the subtitle is that type's own report title.
                setTitle(MinisteringReportType.ASSIGNED.getReportTitle(args.type))
                setSubtitle(args.type.reportTitle)
                setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                setNavigationOnClickListener { findNavController().navigateUp() }
            }
        }

        setupRecyclerView()

        with(binding.swipeRefreshLayout) {
            setColorSchemeColors(LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.colorPrimary))
            setProgressBackgroundColorSchemeColor(LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.swipeRefreshBackground))
            // The pull gesture is switched off, so the refresh listener below runs only if the
            // layout is re-enabled; isRefreshing is still driven by isLoadingFlow.
            isEnabled = false
            setOnRefreshListener {
                viewModel.refreshData()
            }
        }

        with(binding.listFilterEditText) {
            setMenuButtonVisible(false)
            val group = LifecycleGroup(viewLifecycleOwner)
            // Collection pauses while the view is below STARTED. Every text change, including
            // clearing the field to an empty string, is pushed to the view model as the new
            // filter.
            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                textWatcherFlow.collect { viewModel.setFilter(it.toString()) }
            }
        }

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Every collector below is launched from this group's lifecycle owner and only runs while
        // it is started.
        val group = LifecycleGroup(viewLifecycleOwner)

        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission replaces the adapter's list wholesale; the adapter works out row
            // changes itself.
            viewModel.assignedFlow.collect { adapter.submitList(it) }
        }

        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isLoadingFlow.collect { loading ->
                binding.swipeRefreshLayout.isRefreshing = loading
            }
        }

        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stickySearchBarFlow.collect { updateSearchBarProperties(it) }
        }

        // Receive one-off UI events from the view model while started
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel suspends until the next event arrives, and each event is
            // handled by exactly one receiver. The loop ends only when the channel is closed or
            // the coroutine is cancelled.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    /**
     * Event subtypes not listed here fall through to the else branch and are silently ignored.
     */
    internal fun handleEvent(event: MinisteringAssignedViewModel.Event) {
        when (event) {
            is MinisteringAssignedViewModel.Event.ShowAssignedHousehold -> findNavController().navigate(
                HouseholdFragment.getUri(event.household.uuid)
            )

            is MinisteringAssignedViewModel.Event.ShowAssignedIndividual -> findNavController().navigate(
                IndividualFragment.getUri(event.individual.householdUuid, event.individual.uuid)
            )

            is MinisteringAssignedViewModel.Event.ShowOverflowMenu -> showPopupMenu(event.view, event.item)
            is MinisteringAssignedViewModel.Event.SendEmail -> sendEmail(
                event.contactInfo,
                event.subject,
                event.message
            )

            is MinisteringAssignedViewModel.Event.SendSms -> sendSms(event.contactInfo, event.message)
            is MinisteringAssignedViewModel.Event.ShowOnMap -> showOnMap(
                event.actionableItemList,
                event.title,
                event.subtitle,
                event.unitNumber
            )

            else -> {}
        }
    }

    private fun showPopupMenu(view: View, ministeringAssignedItem: MinisteringAssignedItem) {
        val menu = PopupMenu(view.context, view).apply {
            // Each menu entry maps to a view model call for the same item, and the view model
            // answers with an email, SMS or map event.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_send_assignment_via_email -> viewModel.sendAssignmentEmail(ministeringAssignedItem)
                    R.id.menu_send_assignment_via_sms -> viewModel.sendAssignmentSms(ministeringAssignedItem)
                    R.id.menu_send_message_via_email -> viewModel.sendMessageEmail(ministeringAssignedItem)
                    R.id.menu_send_message_via_sms -> viewModel.sendMessageSms(ministeringAssignedItem)
                    R.id.menu_show_on_map -> viewModel.showOnMap(ministeringAssignedItem)
                    else -> return@setOnMenuItemClickListener false
                }

                // Returning true marks the click as handled; unknown item ids returned false above
                // so the menu can treat them as unhandled.
                return@setOnMenuItemClickListener true
            }
        }
        menu.menuInflater.inflate(R.menu.popup_ministering_assigned_menu, menu.menu)
        menu.show()
    }

    /**
     * A null address becomes an empty string before the call, while a null subject or body is
     * passed through unchanged.
     */
    private fun sendEmail(contactInfo: String?, subject: String?, messageBody: String?) {
        externalIntents.createEmail(
            activity,
            contactInfo ?: "",
            subject,
            messageBody
        )
    }

    private fun sendSms(contactInfo: String?, messageBody: String?) {
        // The text message is tagged with the MINISTERING source for analytics.
        externalIntents.createTextMessage(
            activity,
            contactInfo ?: "",
            messageBody,
            Analytics.Phone.Source.MINISTERING
        )
    }

    private fun showOnMap(
        actionableItemList: List<ActionableItem>,
        title: String?,
        subtitle: String?,
        unitNumber: Long?
    ) {
        // The nav controller is passed along so the map view can be opened with the given
        // locations and labels.
        mapUtil.showLocations(findNavController(), actionableItemList, title, subtitle, unitNumber)
    }

    private fun setupRecyclerView() {
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    recyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // Gives the list focus once it is attached.
            recyclerView.requestFocus()
        }
    }

    internal fun updateSearchBarProperties(sticky: Boolean) {
        // A sticky bar gets NO_SCROLL and stays pinned; otherwise it gets the combined flags from
        // APP_BAR_LAYOUT_FLAGS.
        val newFlags = if (sticky) AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL else APP_BAR_LAYOUT_FLAGS
        // The cast requires the filter field's direct parent to be an AppBarLayout, or it throws
        // ClassCastException.
        with(binding.listFilterEditText) {
            (layoutParams as AppBarLayout.LayoutParams).also {
                // Reassigning layoutParams requests a new layout, so it is done only when the
                // flags actually change. For example, repeated emissions of the same sticky value
                // leave the view untouched.
                if (it.scrollFlags != newFlags) {
                    it.scrollFlags = newFlags
                    layoutParams = it
                }
            }
        }
    }
}
