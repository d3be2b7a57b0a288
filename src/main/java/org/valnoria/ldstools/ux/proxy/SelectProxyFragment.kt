/*
 * Shows a tabbed screen for choosing an additional unit. A ViewPager2 has one page per
 * ProxySearchType value, and the tab icons come from the same enum, so the enum's order sets the
 * page order. The fragment reads events from the ProxyViewModel channel and turns each one into
 * back navigation, a sync restart or a progress dialog. That dialog reaches the same view model
 * through its parent fragment and dismisses itself once the removal status becomes non-null.
 */
package org.valnoria.ldstools.ux.proxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.getSystemService
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.ProgressDialogBinding
import org.valnoria.ldstools.databinding.TabViewpager2FragmentBinding
import org.valnoria.ldstools.model.data.proxy.ProxySearchType
import org.valnoria.ldstools.ux.proxy.ProxyViewModel.Event
import org.valnoria.ldstools.ux.proxy.recent.RecentAdditionalUnitFragment
import org.valnoria.ldstools.ux.proxy.search.ProxySearchFragment
import org.valnoria.ldstools.ux.proxy.starred.StarredAdditionalUnitFragment
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(Fragment::class)
class SelectProxyFragment : Hilt_SelectProxyFragment() {

    /**
     * Assigned in onCreateView. Any access before that throws, because it is lateinit.
     */
    private lateinit var binding: TabViewpager2FragmentBinding

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: ProxyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TabViewpager2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("Select Additional Unit")

        setupViewPager()
        setupViewModelObservers()
    }

    private fun setupViewPager() {
        // The adapter creates three pages, so a limit of 2 on each side keeps every page alive
        // from any position. Switching tabs then does not recreate the search page.
        binding.viewPager.offscreenPageLimit = 2

        binding.viewPager.adapter = SectionsPagerAdapter(this)

        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // hide the keyboard when switching fragment
                binding.root.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(binding.viewPager.windowToken, 0)
            }
        })

        // The position indexes ProxySearchType.values(), matching the adapter's count and order.
        // For example, tab 1 gets the icon of the second enum value, and its page is the STARRED
        // fragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.icon = ProxySearchType.values()[position].drawable
        }.attach()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)
        val eventChannel = viewModel.eventChannel
        // The loop suspends while the view is below STARTED, so events are handled only while the
        // screen is visible. It is tied to the view lifecycle rather than to the fragment.
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received once from the channel. The loop ends only when the channel is
            // closed or the scope is cancelled.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    /**
     * Every Event case is handled, so the else branch is redundant and only silences that warning.
     */
    @Suppress("REDUNDANT_ELSE_IN_WHEN")
    internal fun handleEvent(event: Event) {
        when (event) {
            Event.Finish -> {
                findNavController().popBackStack()
            }
            Event.StartSync -> {
                // The sync is started before finishAffinity closes this activity and the ones
                // below it that share its affinity.
                internalIntents.startSync(activity, true)
                activity?.finishAffinity()
            }
            Event.ShowRemoveDataDialog -> {
                // Using childFragmentManager makes this fragment the dialog's parent. That is what
                // requireParentFragment in the dialog relies on.
                RemoveDataDialog().show(childFragmentManager, RemoveDataDialog.TAG)
            }
            else -> {}
        }
    }

    private class SectionsPagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        /**
         * createFragment maps each enum value exhaustively, so adding a ProxySearchType value
         * requires a new branch there.
         */
        override fun getItemCount(): Int = ProxySearchType.values().size

        override fun createFragment(position: Int): Fragment {
            return when (ProxySearchType.values()[position]) {
                ProxySearchType.SEARCH -> ProxySearchFragment.newInstance()
                ProxySearchType.STARRED -> StarredAdditionalUnitFragment.newInstance()
                ProxySearchType.RECENT -> RecentAdditionalUnitFragment.newInstance()
            }
        }
    }

    class RemoveDataDialog : AppCompatDialogFragment() {

        init {
            // Back presses and outside taps cannot close the dialog. Only the status flow
            // dismisses it.
            isCancelable = false
        }

        private lateinit var binding: ProgressDialogBinding

        /**
         * Scoped to the parent fragment, so the dialog observes the same ProxyViewModel instance
         * as SelectProxyFragment.
         */
        private val viewModel: ProxyViewModel by viewModels(ownerProducer = { requireParentFragment() })

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = DataBindingUtil.inflate(inflater, R.layout.progress_dialog, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            binding.messageTextView.setText(R.string.removing_proxy_data)

            val group = LifecycleGroup(viewLifecycleOwner)
            val removeProxyDataStatusFlow = viewModel.removeProxyDataStatusFlow
            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Any non-null status ends the dialog; the initial null value is skipped. State loss
                // is allowed because it may arrive after state has been saved.
                removeProxyDataStatusFlow.collect {
                    if (it != null) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        companion object {
            /**
             * The tag is passed when showing the dialog, so the fragment manager can find it
             * later.
             */
            const val TAG = "RemoveDataDialog"
        }
    }
}
