/*
 * Shows one tab per quarterly report in a ViewPager2, and each page holds a
 * QuarterlyReportSectionListFragment for that report and section. onCreateView inflates the
 * binding, and onViewCreated then sets up the pager before it starts collecting the view model's
 * page flow. Page changes go back to the view model through pageSelected. Each PageData that is
 * emitted replaces the adapter's data, moves the pager to the selected page and sets the tab mode
 * from the new tab count.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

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
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.TabViewpager2FragmentBinding
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(Fragment::class)
class QuarterlyReportSectionFragment : Hilt_QuarterlyReportSectionFragment() {

    private lateinit var binding: TabViewpager2FragmentBinding

    private val viewModel: QuarterlyReportSectionPagerViewModel by viewModels()
    private lateinit var pagerAdapter: QuartersAdapter

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TabViewpager2FragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPager()
        setupViewModelObservers()
    }

    private fun setupPager() {
        // This must be assigned before setupViewModelObservers runs, because the collector reads
        // this lateinit property.
        pagerAdapter = QuartersAdapter(this)
        with(binding) {
            viewPager.adapter = pagerAdapter
            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // This fires for user swipes and also for the currentItem assignment in the
                    // collector, so the view model hears about every position change.
                    override fun onPageSelected(position: Int) {
                        viewModel.pageSelected(position)
                    }
                },
            )
            // Tab titles are read from the adapter's current data, so a tab gets an empty title
            // while no data has arrived.
            TabLayoutMediator(
                tabLayout,
                viewPager,
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        tab.text = pagerAdapter.getPageTitle(position)
                    }
                },
            ).attach()
        }
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)
        val pageFlow = viewModel.pageFlow

        // Collection is tied to the view's lifecycle and is suspended while that lifecycle is
        // below STARTED.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            pageFlow.collect { pageData ->
                pagerAdapter.data = pageData
                // This is set after the data is replaced so that the target index exists; for
                // example, selectedPage 2 needs at least three reports.
                binding.viewPager.currentItem = pageData.selectedPage

                // The mode is recomputed on every emission because the number of reports, and so
                // the tab count, can change.
                binding.tabLayout.tabMode = if (tabLayoutUtil.isFixed(pagerAdapter.itemCount, resources)) {
                    TabLayout.MODE_FIXED
                } else {
                    TabLayout.MODE_SCROLLABLE
                }
            }
        }
    }

    private class QuartersAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * This is null until the first emission, so the pager starts with zero pages.
         */
        var data by adapterNotifyProperty<QuarterlyReportSectionPagerViewModel.PageData?>(null)

        override fun getItemCount() = data?.quarterlyReportList?.size ?: 0

        /**
         * This throws IllegalStateException if a page is requested before any data has been set.
         */
        override fun createFragment(position: Int): Fragment {
            val quarterlyReportList = data?.quarterlyReportList
                ?: throw IllegalStateException("Invalid data")

            val quarterlyReport = quarterlyReportList[position]
            return QuarterlyReportSectionListFragment.newInstance(quarterlyReport.reportId, quarterlyReport.sectionId)
        }

        fun getPageTitle(position: Int): CharSequence {
            // Null data gives an empty title, but a position past the end of a non-null list still
            // throws from get.
            val quarterlyReport = data?.quarterlyReportList?.get(position) ?: return ""
            // The year and the quarter are passed to the format string in that order.
            return fragment.getString(R.string.quarterly_report_tab, quarterlyReport.year, quarterlyReport.quarter)
        }
    }
}
