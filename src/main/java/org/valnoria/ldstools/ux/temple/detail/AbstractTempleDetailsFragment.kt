/*
 * Shared base for temple details screens. Each subclass supplies the swipe-refresh layout, the
 * recycler view and the view-pager flag, and this class wires them to TempleDetailsViewModel.
 * onViewCreated styles the refresh spinner, attaches the adapter and starts collecting the view
 * model's list, loading, empty-state and event streams. List updates go to the adapter, the
 * loading flag drives the spinner, empty states show a retry snackbar, and events become
 * navigation or helper calls. onStart asks the view model to check the recommend reminder and may
 * show an opt-in dialog.
 */
package org.valnoria.ldstools.ux.temple.detail

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.TempleNavDirections
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.EmptyStateMode
import org.valnoria.ldstools.model.data.date.toPartialDate
import org.valnoria.ldstools.model.data.map.toToolsMapItem
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ui.fragment.ToolsFragment
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.util.TempleRecommendUtil
import org.valnoria.ldstools.util.ext.LifecycleViewPagerGroup
import org.valnoria.ldstools.util.ext.collectForViewPager
import org.valnoria.ldstools.util.ext.receiveForViewPager
import org.valnoria.ldstools.ux.organization.detail.OrganizationDetailFragment
import org.valnoria.mobile.ui.util.LdsDrawableUtil

abstract class AbstractTempleDetailsFragment : ToolsFragment() {

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var emailUtil: EmailUtil

    @Inject
    lateinit var photoRepository: PhotoRepository

    @Inject
    lateinit var addressUtil: AddressUtil

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    @Inject
    lateinit var templeRecommendUtil: TempleRecommendUtil

    @Inject
    lateinit var externalIntents: ExternalIntents

    protected abstract val swipeRefreshLayout: SwipeRefreshLayout

    protected abstract val recyclerView: RecyclerView

    /**
     * Passed with the shared LifecycleViewPagerGroup to every collect and receive call in
     * setupViewModelObservers, so each subclass decides how its streams are gathered.
     */
    protected abstract val inViewPager: Boolean

    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation, and the
     * adapter captures the same instance.
     */
    protected val viewModel: TempleDetailsViewModel by viewModels()

    /**
     * Holds only the empty-state snackbar, so each new snackbar can dismiss it first; the opt-in
     * and remind-later snackbars are not stored here.
     */
    private var emptyStateSnackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefreshLayout.setColorSchemeColors(LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.colorPrimary))
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.swipeRefreshBackground))
        // A pull-to-refresh and the empty-state Retry action both call refreshData, so they reload
        // the same way.
        swipeRefreshLayout.setOnRefreshListener { viewModel.refreshData() }

        // First access builds the lazy adapter from the injected fields, so injection must be done
        // before the view is created.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(view.context)

        // Runs after the adapter is attached, so the first list from templeInfo goes to an adapter
        // the recycler view already shows.
        setupViewModelObservers()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it here stops it from keeping
        // the destroyed view tree reachable.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupViewModelObservers() {
        // A new group is made on each view creation and tied to viewLifecycleOwner, not the
        // fragment, so collection follows the view's lifetime.
        val viewPagerGroup = LifecycleViewPagerGroup(viewLifecycleOwner)

        viewModel.templeInfo.collectForViewPager(viewPagerGroup, inViewPager) {
            adapter.submitList(it)
        }

        viewModel.isLoading.collectForViewPager(viewPagerGroup, inViewPager) {
            swipeRefreshLayout.isRefreshing = it
        }

        viewModel.emptyState.collectForViewPager(viewPagerGroup, inViewPager) {
            handleEmptyState(it)
        }

        viewModel.eventChannel.receiveForViewPager(viewPagerGroup, inViewPager) {
            handleEvent(it)
        }
    }

    /**
     * DISABLED dismisses and forgets the snackbar, NO_NETWORK and NO_CONTENT show one with their
     * own message, and any other mode leaves whatever snackbar is showing untouched.
     */
    private fun handleEmptyState(emptyStateMode: EmptyStateMode) {
        when (emptyStateMode) {
            EmptyStateMode.DISABLED -> {
                emptyStateSnackbar?.dismiss()
                emptyStateSnackbar = null
            }
            EmptyStateMode.NO_NETWORK -> {
                showEmptySnackbar(R.string.no_internet)
            }
            EmptyStateMode.NO_CONTENT -> {
                showEmptySnackbar(R.string.error_refresh_failed)
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * Dismissing the previous one first keeps at most one empty-state snackbar on screen;
     * LENGTH_INDEFINITE keeps it up until the state changes or the user taps Retry.
     */
    private fun showEmptySnackbar(@StringRes messageId: Int) {
        emptyStateSnackbar?.dismiss()
        emptyStateSnackbar = Snackbar.make(recyclerView, messageId, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.retry) { viewModel.refreshData() }
            show()
        }
    }

    /**
     * Each event maps to one navigation or helper call; the address events first turn the temple
     * detail into a map item with toToolsMapItem.
     */
    private fun handleEvent(event: TempleDetailsViewModel.Event) {
        when (event) {
            is TempleDetailsViewModel.Event.ShowSchedule -> {
                findNavController().navigate(TempleNavDirections.actionToTempleScheduleFragment(event.unitNumber))
            }
            is TempleDetailsViewModel.Event.ShowAddress -> {
                addressUtil.showAddress(lifecycleScope, context, findNavController(), event.templeDetail.toToolsMapItem())
            }
            is TempleDetailsViewModel.Event.ShowAddressMenu -> {
                addressUtil.showPopupMenu(lifecycleScope, event.view, findNavController(), event.templeDetail.toToolsMapItem(), false)
            }
            is TempleDetailsViewModel.Event.Navigate -> {
                addressUtil.navigateAddress(context, event.templeDetail.toToolsMapItem())
            }
            is TempleDetailsViewModel.Event.ShowScheduleDay -> {
                // Same schedule destination as ShowSchedule, with the chosen day passed on as a
                // partial date as the second argument.
                findNavController().navigate(TempleNavDirections.actionToTempleScheduleFragment(event.unitNumber, event.day.toPartialDate()))
            }
            is TempleDetailsViewModel.Event.ShowOptInSnackBar -> {
                showOptInSnackBar(event.messageId)
            }
            TempleDetailsViewModel.Event.ShowRemindLaterSnackBar -> {
                showRemindLaterSnackbar()
            }
            is TempleDetailsViewModel.Event.ShowOrganizationEvent -> {
                findNavController().navigate(OrganizationDetailFragment.getUri(event.orgName, event.orgType, event.orgUuid))
            }
            is TempleDetailsViewModel.Event.ShowPrayerRoll -> {
                findNavController().navigate(TempleNavDirections.actionToPrayerRollFragment(event.unitNumber))
            }
            is TempleDetailsViewModel.Event.CallPhone -> {
                // Calls and phone menu actions are both tagged with the TEMPLE_DETAILS analytics
                // source.
                phoneNumberUtil.callNumber(this, event.phone.phone, Analytics.Phone.Source.TEMPLE_DETAILS)
            }
            is TempleDetailsViewModel.Event.HandlePhoneMenu -> {
                phoneNumberUtil.onMenuItemClick(event.menuItem, this, event.phone.phone, Analytics.Phone.Source.TEMPLE_DETAILS, event.phone.name)
            }
            TempleDetailsViewModel.Event.DeepLinkOrdinancesReady -> {
                externalIntents.deepLinkOrdinancesReady(context)
            }
        }
    }

    /**
     * Hides any empty-state snackbar but does not clear the field; the Change action opens the
     * global settings screen.
     */
    private fun showOptInSnackBar(@StringRes messageId: Int) {
        emptyStateSnackbar?.dismiss()
        Snackbar.make(recyclerView, messageId, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.change) { findNavController().navigate(MainNavDirections.actionGlobalSettingsFragment()) }

            show()
        }
    }

    private fun showRemindLaterSnackbar() {
        emptyStateSnackbar?.dismiss()
        Snackbar.make(recyclerView, R.string.temple_recommend_reminding_again_later, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.change) { findNavController().navigate(MainNavDirections.actionGlobalSettingsFragment()) }

            show()
        }
    }

    /**
     * Runs on every start, so coming back from settings or another screen checks the reminder and
     * dialog conditions again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.checkForRecommendReminder()
        setupTempleRecommendAwarenessDialog()
    }

    private fun setupTempleRecommendAwarenessDialog() {
        // Returns without a dialog when the fragment has no context.
        val context = context ?: return
        // All three checks must pass: for example, not aware, setting shown and reminder off shows
        // the dialog, while an enabled reminder skips it; either button reports the choice through
        // userOptedIn.
        if (!templeRecommendUtil.isUserAwareOfTempleRecommendReminder() &&
            templeRecommendUtil.showTempleRecommendReminderSetting() &&
            !templeRecommendUtil.isTempleRecommendReminderEnabled()
        ) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.temple_recommend_set_a_reminder_title)
                .setMessage(R.string.temple_recommend_set_a_reminder_text)
                .setPositiveButton(R.string.temple_recommend_yes_reminder) { _, _ -> viewModel.userOptedIn(true) }
                .setNegativeButton(R.string.temple_recommend_no_reminder) { _, _ -> viewModel.userOptedIn(false) }
                .show()
        }
    }

    /**
     * Built lazily on first use in onViewCreated and then reused across view recreations, together
     * with the view model and injected helpers it receives.
     */
    private val adapter: TempleDetailsAdapter by lazy { TempleDetailsAdapter(viewModel, photoRepository, dateUtil, emailUtil, addressUtil) }
}
