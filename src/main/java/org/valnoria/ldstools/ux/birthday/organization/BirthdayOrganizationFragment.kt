/*
 * Shows two tabbed pages of birthday lists, one by date and one by age, in a ViewPager2 whose tabs
 * are bound through TabLayoutMediator. The pager has no pages until the view model's org info flow
 * emits. Each emitted value is set on the adapter, which notifies itself, so the page count goes
 * from 0 to 2 and the tab titles come from the ViewType enum. Page selections are passed back to
 * the view model. The adapter must be created before the observers start, because the collector
 * writes to it.
 */
package org.valnoria.ldstools.ux.birthday.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.BirthdayOrgFragmentBinding
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ux.birthday.age.BirthdayListByAgeFragment
import org.valnoria.ldstools.ux.birthday.date.BirthdayListByDateFragment
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(Fragment::class)
class BirthdayOrganizationFragment : Hilt_BirthdayOrganizationFragment() {

    private lateinit var binding: BirthdayOrgFragmentBinding
    private lateinit var pagerAdapter: BirthdayOrgPagerAdapter
    private val viewModel: BirthdayOrganizationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BirthdayOrgFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before setupViewModelObservers runs, since the flow collector sets
        // orgInfo on this adapter.
        pagerAdapter = BirthdayOrgPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // The mediator asks for a title for each page, so while orgInfo is null the count is 0 and
        // no tabs are shown.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(pagerAdapter.getPageTitle(position))
        }.attach()
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions are 0 for DATE and 1 for AGE, matching getTypeWithPosition.
                viewModel.onPageSelected(position)
            }
        })

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)
        val orgInfoFlow = viewModel.orgInfoFlow
        // launchWhenStarted pauses collection while the view is below STARTED, and the scope is
        // cancelled when the view lifecycle is destroyed.
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            orgInfoFlow.collect {
                pagerAdapter.orgInfo = it
            }
        }
    }

    /**
     * title holds a string resource id, and the order of the constants matches the pager
     * positions.
     */
    enum class ViewType(val title: Int) {
        DATE(R.string.date),
        AGE(R.string.age);

        companion object {
            /**
             * Any position other than 0 or 1 falls back to DATE; for example, 5 gives DATE.
             */
            fun getTypeWithPosition(position: Int) =
                when (position) {
                    0 -> DATE
                    1 -> AGE
                    else -> DATE
                }
        }
    }

    private class BirthdayOrgPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        // Setting a new value notifies the adapter of the change
        var orgInfo: BirthdayOrgInfo? by adapterNotifyProperty(null)

        override fun getItemCount(): Int {
            // A null orgInfo gives 0 pages, and any non-null value gives 2, one for each ViewType.
            return orgInfo?.let { ViewType.values().size } ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            // Pages are only requested once the count is non-zero, so a null orgInfo here means
            // the adapter state is out of sync.
            if (orgInfo == null) {
                throw IllegalStateException("Invalid Org Info")
            }
            return when(ViewType.getTypeWithPosition(position)) {
                ViewType.DATE -> BirthdayListByDateFragment()
                ViewType.AGE -> BirthdayListByAgeFragment()
            }
        }

        fun getPageTitle(position: Int): Int {
            // Falls back to the empty string resource until orgInfo is set.
            return orgInfo?.let { ViewType.getTypeWithPosition(position).title } ?: R.string.empty_string
        }
    }
}
