/*
 * Shows one organization's detail as a tabbed pager whose pages follow the OrgInfo emitted by the
 * view model. There is always a list-items page, plus an all-members page when showAllMembers is
 * set. onCreateView inflates the binding, and onViewCreated then attaches the adapter and the tab
 * mediator before collection starts, so every emission reaches an existing adapter and tab strip.
 * getUri builds this screen's address from the same values the navigation action carries.
 */
package org.valnoria.ldstools.ux.organization.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.OrganizationDetailFragmentBinding
import org.valnoria.ldstools.model.data.organization.OrgInfo
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsFragment
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListFragment
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.viewpager2.adapter.FragmentStateAdapter

@AndroidEntryPoint(Fragment::class)
class OrganizationDetailFragment : Hilt_OrganizationDetailFragment() {

    private val viewModel: OrganizationDetailViewModel by viewModels()

    private lateinit var binding: OrganizationDetailFragmentBinding
    private lateinit var pagerAdapter: OrgDetailPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrganizationDetailFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = OrgDetailPagerAdapter(this)
        binding.pager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(pagerAdapter.getPageTitle(position))
        }.attach()

        // This must run after the adapter is assigned, because the collector writes to
        // pagerAdapter, which is lateinit and would throw if still unset.
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)
        val orgInfoFlow = viewModel.orgInfoFlow
        // launchWhenStarted suspends collection whenever the view lifecycle drops below started,
        // so the binding is touched only while the view is live.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            orgInfoFlow.collect { orgInfo ->
                pagerAdapter.orgInfo = orgInfo
                // The tab strip is hidden when only the first page exists, which keeps it in step
                // with getItemCount.
                binding.tabs.isVisible = orgInfo.showAllMembers
            }
        }
    }

    internal class OrgDetailPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Starts as null, so the pager shows nothing until the first OrgInfo arrives.
         */
        var orgInfo by adapterNotifyProperty<OrgInfo?>(null)

        /**
         * Null data gives 0 pages. With data, showAllMembers false gives 1 page and true gives 2.
         */
        override fun getItemCount(): Int =
            orgInfo?.let { orgInfo ->
                if (orgInfo.showAllMembers) 2 else 1
            } ?: 0

        override fun createFragment(position: Int): Fragment =
            when {
                // Page 0 is the list items and page 1 is the member list, matching the titles from
                // getPageTitle.
                orgInfo == null -> throw IllegalStateException("Invalid Data")
                position == 0 -> OrganizationListItemsFragment()
                position == 1 -> OrganizationMemberListFragment()
                else -> throw IllegalStateException("Invalid Pager Position $position")
            }

        /**
         * Returns the empty string resource when orgInfo is null or the position is above 1,
         * because the null from else falls through to the elvis.
         */
        @StringRes
        fun getPageTitle(position: Int): Int =
            orgInfo?.let { orgInfo ->
                when (position) {
                    0 -> orgInfo.firstTabTitleId
                    1 -> R.string.all_members
                    else -> null
                }
            } ?: R.string.empty_string
    }

    companion object {
        /**
         * The uuid is added as a query parameter only when it is non-null. Name and type go into
         * the path exactly as given, with no encoding.
         */
        fun getUri(orgName: String, orgType: String, orgUuid: String? = null): Uri =
            if (orgUuid == null) {
                Uri.parse("membertools://organization/${orgName}/${orgType}")
            } else {
                Uri.parse("membertools://organization/${orgName}/${orgType}?uuid=${orgUuid}")
            }
    }
}
