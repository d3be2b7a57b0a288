/*
 * Hosts a tabbed pager of progress record sections plus an options-menu item that toggles
 * notifications, both driven by ProgressRecordReportViewModel. onViewCreated attaches the pager
 * adapter, labels tabs from its sections, forwards page selection to the view model, then starts
 * two collectors. One collector turns notificationsEnabledFlow into the menu item's icon and
 * title. The other reads eventChannel and shows either the disable-confirmation dialog or a
 * snackbar. Tapping the menu item calls toggleAllNotifications, and any resulting confirmation
 * reaches the screen only as an event.
 */
package org.valnoria.ldstools.ux.progressrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.TabViewpager2FragmentBinding
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ProgressRecordReportFragment : Hilt_ProgressRecordReportFragment() {

    private lateinit var binding: TabViewpager2FragmentBinding

    private lateinit var pagerAdapter: ProgressRecordSectionsAdapter
    private val viewModel: ProgressRecordReportViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    private var notificationMenuItem: MenuItem? = null

    private var snackbar: Snackbar? = null

    /**
     * Set in init so the menu callbacks below run from the first time the host builds its menu.
     */
    init {
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabViewpager2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("DPR Record Summary")

        // Create ViewPager Adapter with tabs
        pagerAdapter = ProgressRecordSectionsAdapter(this@ProgressRecordReportFragment)
        binding.viewPager.adapter = pagerAdapter
        // The title lambda indexes pagerAdapter.sections by position, so tab count and order
        // follow the adapter assigned just above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, { tab, position ->
            tab.setText(pagerAdapter.sections[position].tabTitleId)
        }).attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        })

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Both collectors run in lifecycleScope with launchWhenStarted, so they suspend while that
        // owner is below STARTED and resume afterwards.
        val group = LifecycleGroup(viewLifecycleOwner)
        val notificationsEnabledFlow = viewModel.notificationsEnabledFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            notificationsEnabledFlow.collect { enabled -> updateNotificationMenuItem(enabled) }
        }
        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received once by this loop, and the loop ends if the channel is
            // closed.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    /**
     * Events other than these two cases are ignored.
     */
    fun handleEvent(event: ProgressRecordReportViewModel.Event) {
        if (event == ProgressRecordReportViewModel.Event.ConfirmDisableNotifications) {
            showDisableNotificationsConfirmationDialog()
        } else if (event is ProgressRecordReportViewModel.Event.ShowSnackbar) {
            showSnackbar(event.messageId)
        }
    }

    private fun showSnackbar(messageId: Int) {
        // Dismissing the previous snackbar first keeps rapid messages from queuing behind each
        // other.
        snackbar?.dismiss()
        snackbar = Snackbar.make(binding.root, messageId, Snackbar.LENGTH_SHORT).also {
            it.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.covenant_path_menu, menu)
        // Null until the menu is created, so earlier calls to updateNotificationMenuItem change
        // nothing.
        notificationMenuItem = menu.findItem(R.id.notification_menu_item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Re-applies the current state whenever the menu is prepared, covering flow values that
        // arrived before the menu item existed.
        updateNotificationMenuItem()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.notification_menu_item -> {
                viewModel.toggleAllNotifications()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The default reads viewModel.notificationsEnabled at call time; both null and false show the
     * "off" icon and the "turn on" title.
     */
    fun updateNotificationMenuItem(notificationsEnabled: Boolean? = viewModel.notificationsEnabled) {
        notificationMenuItem?.let { menuItem ->
            if (notificationsEnabled == true) {
                menuItem.setIcon(R.drawable.ic_notifications_active_24dp)
                menuItem.setTitle(R.string.turn_off_notifications)
            } else {
                menuItem.setIcon(R.drawable.ic_baseline_notifications_off_24)
                menuItem.setTitle(R.string.turn_on_notifications)
            }
        }
    }

    private fun showDisableNotificationsConfirmationDialog() {
        // Using childFragmentManager makes this fragment the dialog's parent, which is what lets
        // the dialog's requireParentFragment view-model lookup share this screen's instance.
        DisableNotificationsConfirmationDialog().show(childFragmentManager, null)
    }

}
