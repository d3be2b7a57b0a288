/*
 * Shows the signed-in user's missionary referrals as a staggered card grid and turns the user's
 * actions into navigation, dialogs, calls, emails and messages. State flows from
 * MissionaryReferralListViewModel as flows (connection, list, loading) and as one-shot events read
 * from two channels, its own and the parent MissionaryViewModel's. Both channels feed the same
 * handleEvent. Results from other screens arrive as keys in the saved state of the missionary back
 * stack entry. onCreateView must run before onViewCreated, which wires the list, the observers and
 * the result listeners in that order.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.MissionaryNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.MissionaryReferralListFragmentBinding
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries
import org.valnoria.ldstools.ui.ext.expand
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.missionary.MissionaryViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MissionaryReferralListFragment : Hilt_MissionaryReferralListFragment() {

    /**
     * Assigned in onCreateView; every helper below touches it, so none may run before the view
     * exists.
     */
    private lateinit var binding: MissionaryReferralListFragmentBinding

    private val viewModel by viewModels<MissionaryReferralListViewModel>()
    /**
     * Scoped to the parent fragment, so this instance and its referralEventChannel are shared with
     * the parent; requireParentFragment throws if this fragment is not nested.
     */
    private val parentViewModel by viewModels<MissionaryViewModel> { requireParentFragment() }

    @Inject
    lateinit var phoneUtil: PhoneNumberUtil

    @Inject
    lateinit var emailUtil: EmailUtil

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var internalIntents: InternalIntents

    /**
     * Lazy, so the adapter is only built on first use, after injection has set dateUtil.
     */
    private val adapter by lazy {
        MissionaryReferralListAdapter(
            viewModel = viewModel,
            dateUtil = dateUtil
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.missionary_referral_list_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fab.isGone = true

        binding.swipeRefreshLayout.setColorSchemeColors(
            LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.colorPrimary)
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.swipeRefreshBackground)
        )
        // Refresh only asks the view model for new data; the spinner is turned off by the
        // isLoadingFlow collector, not here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshData()
        }

        // The list is set up before the observers so the first referrals emission already has an
        // adapter and layout manager to draw into.
        setupRecyclerView()
        setupViewModelObservers()
        setupResultObservers()
    }

    private fun setupViewModelObservers() {
        // Each collector gets its own coroutine because collect and channel iteration suspend
        // until their source ends, so a second loop in the same coroutine would never start;
        // launchWhenStarted pauses them while the view is below STARTED.
        val group = LifecycleGroup(viewLifecycleOwner)
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.connectedFlow.collect { connected ->
                if (connected) {
                    hideOfflineMessage()
                } else {
                    showDataConnectionRequiredMessage()
                }
            }
        }
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.referralsFlow.collect { onSuccess(it) }
        }
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isLoadingFlow().collect { loading ->
                binding.swipeRefreshLayout.isRefreshing = loading
            }
        }
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Channel iteration removes each event as it is received, so an event is handled once
            // even if several collectors exist.
            for (event in parentViewModel.referralEventChannel) {
                handleEvent(event)
            }
        }
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    /**
     * Single entry point for events from both channels; each branch performs one user-visible
     * action.
     */
    private fun handleEvent(event: MissionaryReferralListViewModel.Event) {
        when (event) {
            is MissionaryReferralListViewModel.Event.ShowReferral -> {
                findNavController().navigate(
                    MissionaryNavDirections.actionToMissionaryReferralDetailsFragment(
                        referralUuid = event.referral.uuid
                    )
                )
            }
            is MissionaryReferralListViewModel.Event.ShowRemovePopup -> {
                showRemovePopup(event.view, event.referral)
            }
            is MissionaryReferralListViewModel.Event.ShowRemoveConfirmation -> {
                showRemoveReferralConfirmation(event.referral)
            }
            is MissionaryReferralListViewModel.Event.ReferralRemoved -> {
                showRemoveReferralResult(event.success)
            }

            is MissionaryReferralListViewModel.Event.CallMissionaries -> {
                // A referral with no missionary phone is ignored silently; the same holds for
                // email and text below.
                event.referral.missionaryPhone?.let {
                    phoneUtil.callNumber(
                        fragment = this,
                        number = it,
                        source = Analytics.Phone.Source.MISSIONARY_REFERRAL
                    )
                }
            }

            is MissionaryReferralListViewModel.Event.EmailMissionaries -> {
                event.referral.missionaryEmail?.let {
                    emailUtil.sendEmail(
                        context = context,
                        email = it,
                        source = Analytics.Email.Source.MISSIONARY_REFERRAL
                    )
                }
            }

            is MissionaryReferralListViewModel.Event.MessageMissionaries -> {
                event.referral.missionaryPhone?.let {
                    phoneUtil.messageNumber(
                        context = context,
                        number = it,
                        source = Analytics.Phone.Source.MISSIONARY_REFERRAL
                    )
                }
            }
        }
    }

    /**
     * Visibility is set from emptiness first and then refined. Example: an empty list while
     * connected shows the coaching text; an empty list while offline expands the connection
     * warning and hides both the list and the empty text.
     */
    private fun onSuccess(data: List<ReferralWithMissionaries>) {
        adapter.submitList(data)
        binding.apply {
            emptyMessageTextView.isVisible = data.isEmpty()
            recyclerView.isVisible = data.isNotEmpty()
        }

        if (data.isEmpty()) {
            if (viewModel.isConnected()) {
                showAddButtonCoaching()
            } else {
                showDataConnectionRequiredMessage()
                showBlankScreen()
            }
        }
    }

    /**
     * Replaces whatever the empty text held with the instruction for adding a referral.
     */
    private fun showAddButtonCoaching() {
        binding.recyclerView.isGone = true
        binding.emptyMessageTextView.text = getString(R.string.referral_instruction_android)
        binding.emptyMessageTextView.isVisible = true
    }

    private fun showBlankScreen() {
        binding.recyclerView.isGone = true
        binding.emptyMessageTextView.isGone = true
    }

    /**
     * The menu is anchored to the tapped view; returning true consumes the remove click, while
     * false lets other items fall through.
     */
    private fun showRemovePopup(view: View, referral: ReferralWithMissionaries) {
        PopupMenu(view.context, view).apply {
            setOnMenuItemClickListener {
                return@setOnMenuItemClickListener when (it.itemId) {
                    R.id.menu_remove_referral -> {
                        // This only starts removal; the actual delete is reallyRemoveReferral,
                        // called from the confirmation dialog below.
                        viewModel.removeReferral(referral)
                        true
                    }
                    else -> false
                }
            }
            menuInflater.inflate(R.menu.popup_referral_card_menu, menu)
            show()
        }
    }

    /**
     * Anchored on the list view, from which Snackbar searches upward for a suitable parent to show
     * in.
     */
    private fun showSnackbar(@StringRes stringResId: Int) {
        Snackbar.make(
            binding.recyclerView,
            stringResId,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun showRemoveReferralConfirmation(referral: ReferralWithMissionaries) {
        // If the fragment is no longer attached there is no context for the dialog, so the
        // confirmation is dropped.
        val context = context ?: return
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.referral_remove_title)
            .setMessage(R.string.referral_remove_body)
            .setPositiveButton(
                R.string.referral_remove
            ) { _, _ ->
                viewModel.reallyRemoveReferral(referral)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showRemoveReferralResult(success: Boolean) {
        if (success)
            showSnackbar(R.string.referral_removal_success)
        else
            showSnackbar(R.string.referral_removal_failure)
    }

    private fun showDataConnectionRequiredMessage() {
        // Reuses one warning banner for both messages; whichever helper runs last decides the
        // text.
        binding.warningTextView.setText(R.string.referral_data_connection_required)
        binding.warningLayout.expand()
    }

    private fun showDataMayBeMissingMessage() {
        binding.warningTextView.setText(R.string.referral_some_data_not_available)
        binding.warningLayout.expand()
    }

    private fun hideOfflineMessage() {
        // Hiding the banner is immediate rather than animated, unlike showing it.
        binding.warningLayout.isGone = true
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        // The column count comes from a resource, so it can differ by screen configuration.
        val layoutManager = StaggeredGridLayoutManager(
            resources.getInteger(R.integer.grid_column_count),
            StaggeredGridLayoutManager.VERTICAL
        )
        binding.recyclerView.layoutManager = layoutManager
        // Every side of every card gets the same offset, so adjacent cards are separated by twice
        // the spacing. Example: 8px gives 16px between cards and 8px at the outer edges.
        val spacing = resources.getDimensionPixelSize(R.dimen.grid_space)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(spacing, spacing, spacing, spacing)
            }
        })
    }

    /**
     * Called with the uuid from the saved-state result. It marks that referral in the adapter,
     * jumps to the top and reloads, so the new card can be highlighted once the refreshed list
     * arrives.
     */
    internal fun newReferralSubmitted(personGuid: String) {
        adapter.setNewReferral(personGuid)
        binding.recyclerView.scrollToPosition(0)
        viewModel.refreshData()
        showSnackbar(R.string.referral_sent)
    }

    // Results come back through the saved state of the missionary destination
    private fun setupResultObservers() {
        // getBackStackEntry throws if missionaryFragment is not on the back stack, so this screen
        // assumes it is always hosted under that destination.
        findNavController().getBackStackEntry(R.id.missionaryFragment).savedStateHandle.apply {
            getLiveData<Boolean>("DISCARDED").observe(viewLifecycleOwner) { discarded ->
                if (discarded != null) {
                    if (discarded) {
                        parentViewModel.referralDiscarded()
                    }
                    // Removing the key after handling stops the result from being applied again
                    // when a new observer attaches, for example after the view is recreated.
                    remove<Boolean>("DISCARDED")
                }
            }
            getLiveData<String>("REFERRAL_UUID").observe(viewLifecycleOwner) { referralUuid ->
                if (referralUuid != null) {
                    newReferralSubmitted(referralUuid)
                    // Cleared for the same reason, so a later view does not resubmit the same
                    // referral.
                    remove<String>("REFERRAL_UUID")
                }
            }
        }
    }

    companion object {
        /**
         * Static on the JVM, so Java callers can use MissionaryReferralListFragment.newInstance()
         * without going through the Companion object.
         */
        @JvmStatic
        fun newInstance(): MissionaryReferralListFragment {
            return MissionaryReferralListFragment()
        }
    }
}
