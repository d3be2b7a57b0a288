/*
 * Shows one progress record as a single scrolling list: fifteen section adapters are joined in a
 * ConcatAdapter and filled from the view model's flows. User actions go the other way. Adapters
 * and the toolbar call into the view model, which emits events that handleEvent turns into
 * navigation, bottom sheets, dialogs, and phone, email or map actions. All observation starts in
 * onViewCreated, after the binding exists, and each observer is gated by a lifecycle helper that
 * receives the inViewPager argument. This lets the same screen run on its own with its toolbar or
 * as a page whose toolbar is hidden. A Boolean posted under FriendsUpdated on the current
 * back-stack entry triggers a one-time snackbar.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.ProgressRecordDetailsFragmentBinding
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.util.ToastUtil
import org.valnoria.ldstools.util.ext.LifecycleViewPagerGroup
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailFragment
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordContactAdapter
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordHeaderAdapter
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordInfoAdapter
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordLessonAdapter
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordOptOutAdapter
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordPersonAdapter
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordSacramentAdapter
import org.valnoria.ldstools.ux.progressrecord.detail.friend.AddFriendFragment
import org.valnoria.ldstools.ux.progressrecord.detail.friend.detail.FriendBottomSheet
import org.valnoria.ldstools.ux.progressrecord.detail.principles.UpdatePrinciplesFragment
import org.valnoria.ldstools.ux.progressrecord.detail.sacrament.ProgressRecordSacramentAttendanceFragment
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ProgressRecordDetailsFragment : Hilt_ProgressRecordDetailsFragment() {

    /**
     * Navigation arguments; inViewPager decides toolbar visibility and is handed to every flow
     * observer.
     */
    private val args by navArgs<ProgressRecordDetailsFragmentArgs>()

    private val viewModel by viewModels<ProgressRecordDetailsViewModel>()

    override val destinationId: Int = R.id.progressRecordDetailsFragment

    /**
     * Assigned in onCreateView; the toolbar getters below and every observer callback depend on
     * it, so touching them before the view exists throws.
     */
    private lateinit var binding: ProgressRecordDetailsFragmentBinding

    init {
        setHasOptionsMenu(true)
    }

    @Inject
    lateinit var phoneUtil: PhoneNumberUtil

    @Inject
    lateinit var emailUtil: EmailUtil

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var addressUtil: AddressUtil

    /**
     * Adapters are lazy so they are built on first use in onViewCreated, after Hilt has injected
     * dateUtil during attach; the same instances then survive view recreation and keep their last
     * lists.
     */
    private val headerAdapter by lazy { ProgressRecordHeaderAdapter() }
    private val sacramentAdapter by lazy { ProgressRecordSacramentAdapter(viewModel, dateUtil) }
    private val appointmentAdapter by lazy { ProgressRecordInfoAdapter(viewModel) }
    private val contactAdapter by lazy { ProgressRecordContactAdapter(viewModel) }
    /**
     * The Boolean is the only difference between this instance and ministeringAdapter below.
     */
    private val friendsAdapter by lazy { ProgressRecordPersonAdapter(viewModel, true) }
    private val memberInfoAdapter by lazy { ProgressRecordInfoAdapter(viewModel) }
    private val ministeringAdapter by lazy { ProgressRecordPersonAdapter(viewModel, false) }
    private val templeAdapter by lazy { ProgressRecordInfoAdapter(viewModel) }
    private val bishopAdapter by lazy { ProgressRecordInfoAdapter(viewModel) }
    private val lessonAdapter by lazy { ProgressRecordLessonAdapter(viewModel) }
    private val otherCommitmentsAdapter by lazy { ProgressRecordInfoAdapter(viewModel) }
    private val selfRelianceAdapter by lazy { ProgressRecordInfoAdapter(viewModel) }
    private val commitmentsAdapter by lazy { ProgressRecordInfoAdapter(viewModel) }
    private val beingTaughtAdapter by lazy { ProgressRecordInfoAdapter(viewModel) }
    private val optOutAdapter by lazy { ProgressRecordOptOutAdapter(viewModel) }
    /**
     * Section order on screen is the order of this list, not the order the fields are declared;
     * for example commitments appears before other commitments here.
     */
    private val adapter by lazy {
        ConcatAdapter(
            headerAdapter,
            sacramentAdapter,
            appointmentAdapter,
            contactAdapter,
            friendsAdapter,
            memberInfoAdapter,
            ministeringAdapter,
            templeAdapter,
            bishopAdapter,
            lessonAdapter,
            commitmentsAdapter,
            otherCommitmentsAdapter,
            beingTaughtAdapter,
            selfRelianceAdapter,
            optOutAdapter
        )
    }

    /**
     * Looked up once after the menu is inflated; null until then, so updateNotificationMenu is a
     * no-op before onViewCreated.
     */
    private var notificationMenuItem: MenuItem? = null

    /**
     * Restored from saved state and written back in onSaveInstanceState, so it persists across
     * recreation.
     */
    var firstLoad = true

    /**
     * These overrides expose the included toolbar layout to the base class and are valid only
     * after onCreateView.
     */
    override val toolbar: Toolbar get() = binding.toolbar.toolbar
    override val titleTextView: TextView get() = binding.toolbar.titleTextView
    override val subtitleTextView: TextView get() = binding.toolbar.subtitleTextView
    override val individualThumbnailImageView: IndividualThumbnailImageView get() = binding.toolbar.individualThumbnailImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressRecordDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("DPR Record Details")

        // Defaults to true on a fresh start, when there is no saved Bundle.
        firstLoad = savedInstanceState?.getBoolean(FIRST_LOAD) ?: true

        binding.swipeRefreshLayout.setColorSchemeColors(
            LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.colorPrimary)
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.swipeRefreshBackground)
        )
        // Pull-to-refresh only asks the view model to reload; the spinner is cleared by
        // loadingFlow, not here.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter

        // Inside a pager the host supplies the header, so this page hides its own toolbar.
        binding.toolbar.toolbar.isVisible = !args.inViewPager
        binding.toolbar.toolbar.setOnClickListener {
            viewModel.onToolbarClick()
        }
        binding.toolbar.toolbar.inflateMenu(R.menu.progress_record_menu)
        // Returning false for other items lets the click propagate to any other handler.
        binding.toolbar.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.notification_flag -> {
                    viewModel.toggleNotifications()
                    true
                }
                else -> {
                    false
                }
            }
        }
        notificationMenuItem = binding.toolbar.toolbar.menu.findItem(R.id.notification_flag)
        // Sets the icon from the current value right away, so the menu is correct before
        // notificationsEnabledFlow first emits.
        updateNotificationMenu(viewModel.notificationsEnabled)

        // Adapters must already be attached to the RecyclerView above so submitted lists render.
        setupViewModelObservers()
        setupNavigationObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(FIRST_LOAD, firstLoad)

        super.onSaveInstanceState(outState)
    }

    private fun setupViewModelObservers() {
        LifecycleViewPagerGroup(viewLifecycleOwner).apply {
            with(viewModel) {
                // Null means not yet known and is ignored; only an explicit false shows a toast
                // and pops back to the home landing page, keeping that page because inclusive is
                // false.
                hasRecordFlow.observeLatestWhenResumedOrStarted(args.inViewPager) { hasRecord ->
                    hasRecord?.let {
                        if (!it) {
                            ToastUtil.showToast(R.string.progress_record_unavailable)
                            findNavController().popBackStack(R.id.homeLandingPageFragment, false)
                        }
                    }
                }

                notificationsEnabledFlow.observeLatestWhenResumedOrStarted(
                    args.inViewPager
                ) { notificationsEnabled ->
                    updateNotificationMenu(notificationsEnabled)
                }

                // The header is set through properties rather than a list; a null details value
                // clears all four fields.
                detailsFlow.observeLatestWhenResumedOrStarted(args.inViewPager) {
                    headerAdapter.titleName = it?.householdName
                    headerAdapter.recordType = it?.recordType
                    headerAdapter.photoGuid = it?.photoGuid
                    headerAdapter.photoHeader = it?.church?.preferredName
                }

                sacramentAttendanceFlow.observeLatestWhenResumedOrStarted(args.inViewPager) { viewItem ->
                    sacramentAdapter.submitList(viewItem)
                }

                friendsFlow.observeLatestWhenResumedOrStarted(args.inViewPager) {
                    friendsAdapter.submitList(it)
                }

                // One emission feeds five sections at once, so those sections always update
                // together.
                contactInfoFlow.observeLatestWhenResumedOrStarted(args.inViewPager) {
                    appointmentAdapter.submitList(it.appointments)
                    contactAdapter.submitList(it.contacts)
                    memberInfoAdapter.submitList(it.memberInfo)
                    templeAdapter.submitList(it.temples)
                    bishopAdapter.submitList(it.bishopInfo)
                }

                lessonsFlow.observeLatestWhenResumedOrStarted(args.inViewPager) {
                    lessonAdapter.submitList(it)
                }

                ministeringFlow.observeLatestWhenResumedOrStarted(args.inViewPager) {
                    ministeringAdapter.submitList(it)
                }

                commitmentsFlow.observeLatestWhenResumedOrStarted(args.inViewPager) {
                    commitmentsAdapter.submitList(it)
                }

                otherCommitmentsFlow.observeLatestWhenResumedOrStarted(args.inViewPager) {
                    otherCommitmentsAdapter.submitList(it)
                }

                selfRelianceFlow.observeLatestWhenResumedOrStarted(args.inViewPager) {
                    selfRelianceAdapter.submitList(it)
                }

                // Drives the spinner for both pull-to-refresh and loads started by the view model.
                loadingFlow.observeLatestWhenResumedOrStarted(args.inViewPager) {
                    binding.swipeRefreshLayout.isRefreshing = it
                }

                // One-shot events go through a separate path from the latest-value flows, so each
                // event is handled by handleEvent rather than replayed as state.
                eventChannel.observeEventsWhenResumedOrStarted(args.inViewPager, ::handleEvent)
            }
        }
    }

    private fun setupNavigationObserver() {
        // Read once; the observer is tied to this entry's saved state for as long as the view
        // lives.
        val navEntry = findNavController().currentBackStackEntry
        navEntry?.savedStateHandle
            ?.getLiveData<Boolean>("FriendsUpdated")
            ?.observe(viewLifecycleOwner) { friendsUpdated ->
                if (friendsUpdated == true) {
                    showFriendsUpdatedSnackBar()
                }
                // Removing the key after every delivery, true or false, keeps the snackbar from
                // showing again when the LiveData is observed anew, such as after the view is
                // recreated.
                navEntry.savedStateHandle.remove<Boolean>("FriendsUpdated")
            }
    }

    private fun showFriendsUpdatedSnackBar() {
        Snackbar.make(
            binding.root,
            R.string.friends_in_the_church_udpated,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Maps each view-model event to a UI action. Pushed screens are reached by deep-link Uris from
     * each target's getUri, contact details open as child bottom sheets, and phone, email and
     * address actions are handed to the injected helpers with this screen's analytics source.
     */
    private fun handleEvent(event: ProgressRecordDetailsViewModel.Event) {
        when (event) {
            is ProgressRecordDetailsViewModel.Event.ShowAddFriend -> {
                findNavController().navigate(
                    AddFriendFragment.getUri(
                        event.recordId,
                        event.isUser
                    )
                )
            }
            is ProgressRecordDetailsViewModel.Event.ShowUpdatePrinciples -> {
                findNavController().navigate(
                    UpdatePrinciplesFragment.getUri(
                        event.recordId,
                        event.isUser
                    )
                )
            }
            is ProgressRecordDetailsViewModel.Event.ConfirmOptIn -> {
                showConfirmOptInOutDialog(event.isUser, false)
            }
            is ProgressRecordDetailsViewModel.Event.ConfirmOptOut -> {
                showConfirmOptInOutDialog(event.isUser, true)
            }
            is ProgressRecordDetailsViewModel.Event.ShowIndividual -> {
                baseInternalIntents.showContactInfoBottomSheet(
                    childFragmentManager,
                    event.individualUuid,
                    event.householdUuid,
                    "DPR Record Summary"
                )
            }
            is ProgressRecordDetailsViewModel.Event.ShowHousehold -> {
                // Passing null for the individual opens the contact sheet at household level.
                baseInternalIntents.showContactInfoBottomSheet(
                    childFragmentManager,
                    null,
                    event.householdUuid,
                    "DPR Record Summary"
                )
            }
            is ProgressRecordDetailsViewModel.Event.ShowFriend -> {
                findNavController().navigate(
                    FriendBottomSheet.getUri(
                        event.friendId,
                        event.isUser
                    )
                )
            }
            is ProgressRecordDetailsViewModel.Event.ViewAllSacramentAttendance -> {
                findNavController().navigate(
                    ProgressRecordSacramentAttendanceFragment.getUri(
                        event.recordId,
                        event.isUser
                    )
                )
            }
            is ProgressRecordDetailsViewModel.Event.CallPhone -> {
                // Call takes the fragment while messaging below takes only a context, matching
                // each helper's signature.
                phoneUtil.callNumber(this, event.number, Analytics.Phone.Source.PROGRESS_RECORD)
            }
            is ProgressRecordDetailsViewModel.Event.MessagePhone -> {
                phoneUtil.messageNumber(
                    context,
                    event.number,
                    Analytics.Phone.Source.PROGRESS_RECORD
                )
            }
            is ProgressRecordDetailsViewModel.Event.HandlePhoneMenu -> {
                phoneUtil.onMenuItemClick(
                    menuItem = event.menuItem,
                    fragment = this,
                    number = event.number,
                    source = Analytics.Phone.Source.PROGRESS_RECORD,
                    detailName = event.name
                )
            }
            is ProgressRecordDetailsViewModel.Event.SendEmail -> {
                emailUtil.sendEmail(
                    context = context,
                    address = event.address,
                    source = Analytics.Email.Source.PROGRESS_RECORD
                )
            }
            is ProgressRecordDetailsViewModel.Event.HandleEmailMenu -> {
                emailUtil.onMenuItemClick(
                    menuItem = event.menuItem,
                    context = context,
                    address = event.address,
                    detailName = event.name,
                    source = Analytics.Email.Source.PROGRESS_RECORD
                )
            }
            is ProgressRecordDetailsViewModel.Event.ShowAddress -> {
                // Runs in the view lifecycle scope, so any pending work stops when the view is
                // destroyed.
                addressUtil.showAddress(
                    coroutineScope = viewLifecycleOwner.lifecycleScope,
                    context = context,
                    navController = findNavController(),
                    mapItem = event.mapItem
                )
            }
            is ProgressRecordDetailsViewModel.Event.NavigateAddress -> {
                addressUtil.navigateAddress(context = context, mapItem = event.mapItem)
            }
            is ProgressRecordDetailsViewModel.Event.HandleAddressMenu -> {
                addressUtil.onMenuItemClick(
                    coroutineScope = viewLifecycleOwner.lifecycleScope,
                    menuItem = event.menuItem,
                    context = context,
                    navController = findNavController(),
                    mapItem = event.mapItem
                )
            }
            is ProgressRecordDetailsViewModel.Event.ShowSnackbar -> {
                showSnackbar(event.message)
            }
            else -> {
                // Ignore event
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? DirectoryDetailFragment)?.updateFab(false)
    }

    /**
     * Keeps title and icon in step with one flag: true shows the notifications-on string and
     * active icon, false shows the off pair.
     */
    private fun updateNotificationMenu(notificationsEnabled: Boolean) {
        notificationMenuItem?.apply {
            setTitle(if (notificationsEnabled) R.string.notifications_on else R.string.notifications_off)
            setIcon(if (notificationsEnabled) R.drawable.ic_notifications_active_24dp else R.drawable.ic_baseline_notifications_off_24)
        }
    }

    /**
     * Picks the dialog from two flags. Opt-out, or any action for the user themself, uses
     * ProgressRecordOptInOutDialog with both flags. Only a leader opting in, with isUser false and
     * isOptOut false, gets ProgressRecordLeaderOptInDialog.
     */
    private fun showConfirmOptInOutDialog(isUser: Boolean, isOptOut: Boolean) {
        when {
            isOptOut || isUser -> ProgressRecordOptInOutDialog.newInstance(isUser, isOptOut)
            else -> ProgressRecordLeaderOptInDialog()
        }.show(childFragmentManager, null)
    }

    /**
     * Holds the current snackbar so the next showSnackbar call can dismiss it.
     */
    private var snackbar: Snackbar? = null

    private fun showSnackbar(message: String) {
        // Only allow a single Snackbar to be showing at a time
        snackbar?.dismiss()

        snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).also { it.show() }
    }

    companion object {
        /**
         * Bundle key used to save and restore firstLoad.
         */
        private const val FIRST_LOAD = "FIRST_LOAD"

        /**
         * Builds the fragment directly from typed args, for hosts such as a pager that do not
         * navigate to it.
         */
        fun newInstance(args: ProgressRecordDetailsFragmentArgs) =
            ProgressRecordDetailsFragment().apply {
                arguments = args.toBundle()
            }

        /**
         * Builds the deep link for this screen from the record id and the type's string form; both
         * are inserted into the path without encoding.
         */
        fun getUri(recordId: String, type: CovenantPathType) =
            Uri.parse("membertools://report/covenantPath/$recordId/$type")
    }
}
