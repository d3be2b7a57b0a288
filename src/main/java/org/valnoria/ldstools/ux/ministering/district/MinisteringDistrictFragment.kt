/*
 * Shows a ministering district as swipeable tabs, one page per entry in the view model's district
 * page list. The view model's pageFlow supplies the data: each emission sets the toolbar title,
 * replaces the pager adapter's data and picks the tab mode again. Page selections go back to the
 * view model as indices. setupPager must run before the flow is collected, because the collector
 * reads the adapter.
 */
package org.valnoria.ldstools.ux.ministering.district

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MinisteringDistrictFragmentBinding
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage
import org.valnoria.ldstools.model.data.ministering.district.MinisteringDistrictPageData
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListFragment
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(Fragment::class)
class MinisteringDistrictFragment : Hilt_MinisteringDistrictFragment() {

    private val viewModel: MinisteringDistrictViewModel by viewModels()

    private lateinit var binding: MinisteringDistrictFragmentBinding
    /**
     * Assigned in setupPager; it must be set before setupLiveDataObservers runs, since the
     * collector reads it.
     */
    private lateinit var pagerAdapter: DistrictPagerAdapter

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = MinisteringDistrictFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before setupLiveDataObservers so that pagerAdapter is initialized when the first
        // emission arrives.
        setupPager()

        binding.toolbar.toolbar.setSubtitle(R.string.ministering_interviews)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        setupLiveDataObservers()
    }

    private fun setupPager() {
        pagerAdapter = DistrictPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        // Swipes and tab taps both select a page, so the view model gets the index either way.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.pageSelected(position)
            }
        })

        // Adapter data is still null here, so itemCount is 0; the mode is picked again on every
        // emission below.
        binding.tabLayout.tabMode =
            if (tabLayoutUtil.isFixed(pagerAdapter.itemCount, resources)) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        // Each tab's text comes from the adapter, so titles follow whatever data the adapter
        // holds.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()
    }

    private fun setupLiveDataObservers() {
        with(LifecycleGroup(viewLifecycleOwner)) {
            viewModel.pageFlow.collectWhenStarted {
                binding.toolbar.toolbar.title = it?.pageTitle
                pagerAdapter.data = it
                // The page count may differ from the previous emission, so the fixed or scrollable
                // choice is made again.
                binding.tabLayout.tabMode =
                    if (tabLayoutUtil.isFixed(pagerAdapter.itemCount, resources)) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
            }
        }
    }

    private class DistrictPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Stays null until the first emission; until then getItemCount returns 0 and no pages are
         * created.
         */
        var data: MinisteringDistrictPageData? by adapterNotifyProperty(null)

        override fun getItemCount(): Int {
            return data?.districtPageList?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            // Throws when data or its list is null; the position comes from the pager, so it lies
            // below itemCount.
            val districtPage = data?.districtPageList?.get(position)?.districtPage
                ?: throw IllegalStateException("Invalid Data")
            // The non-null districtPage above implies data was non-null, which the following !!
            // reads rely on.
            return MinisteringDistrictListFragment.newInstance(
                data!!.unitNumber,
                data!!.ministeringType,
                data!!.districtUuid,
                districtPage
            )
        }

        fun getPageTitle(position: Int): CharSequence {
            // With no data the title is empty; otherwise the page's string resource is formatted
            // with its count, e.g. count 4 fills the placeholder with 4.
            val districtPageCount = data?.districtPageList?.get(position) ?: return ""
            return fragment.getString(districtPageCount.districtPage.pageTitle, districtPageCount.count)
        }
    }
}
