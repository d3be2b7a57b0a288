/*
 * Shows a tabbed screen in which each tab holds a list fragment for one youth temple recommend
 * status section. SectionsPagerAdapter maps each page position to a section through
 * TempleRecommendStatusSection, and uses that same mapping for both the page content and the tab
 * title. The ViewPager2 adapter must be set before TabLayoutMediator.attach runs, because attach
 * needs an adapter on the pager.
 */
package org.valnoria.ldstools.ux.youthrecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.TabViewpager2FragmentBinding
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.util.TabLayoutUtil

@AndroidEntryPoint(Fragment::class)
class YouthRecommendStatusFragment : Hilt_YouthRecommendStatusFragment() {

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: TabViewpager2FragmentBinding
    private lateinit var pagerAdapter: SectionsPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabViewpager2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Youth Recommend Status")

        // Passing this fragment makes the pages children of this fragment's child FragmentManager
        // and ties them to its lifecycle.
        pagerAdapter = SectionsPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.apply {
            // The helper decides between fixed and scrollable tabs from the page count and the
            // current resources.
            tabMode = if (tabLayoutUtil.isFixed(pagerAdapter.itemCount, resources))
                TabLayout.MODE_FIXED
            else
                TabLayout.MODE_SCROLLABLE
        }

        // The tab title for each position comes from the same section lookup that createFragment
        // uses, so every title matches the page it labels.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(pagerAdapter.getPageTitle(position))
        }.attach()
    }

    private class SectionsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Positions run from 0 to this count minus one, and each one is resolved through
         * getYouthTempleRecommendSection.
         */
        override fun getItemCount(): Int = TempleRecommendStatusSection.youthTempleRecommendTabCount

        /**
         * FragmentStateAdapter can destroy and rebuild pages, so the section travels in the new
         * fragment's arguments and is not held as a field.
         */
        override fun createFragment(position: Int): Fragment = YouthRecommendStatusListFragment.newInstance(getTempleRecommendStatusSection(position))

        @StringRes
        fun getPageTitle(position: Int): Int = getTempleRecommendStatusSection(position).stringResId

        private fun getTempleRecommendStatusSection(position: Int): TempleRecommendStatusSection =
            TempleRecommendStatusSection.getYouthTempleRecommendSection(position)
    }
}
