/*
 * Shows the members-with-callings report as swipeable tabs, one page per
 * MembersWithCallingsSection value, with getSectionOrder mapping each position to a section.
 * onCreate sets up the toolbar with unit navigation and then wires the ViewPager, its adapter and
 * the TabLayout. When selectUnit accepts a unit picked from the navigation, the adapter is told
 * its data changed. Because getItemPosition returns POSITION_NONE, every page fragment is then
 * rebuilt.
 */
package org.valnoria.ldstools.ux.members

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.ActionBar
import android.view.MenuItem
import android.view.View
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsSection
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsFragment

class MembersWithCallingsActivity : LDSToolsDrawerActivity(), ActionBar.OnNavigationListener {

    /**
     * Built lazily on first access in onCreate, which is after the activity and its fragment
     * manager exist.
     */
    private val pageAdapter: SectionsPagerAdapter by lazy {
        SectionsPagerAdapter(supportFragmentManager)
    }

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    init {
        // Runs at construction, so tabLayoutUtil is set before onCreate reads it.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewpager_with_drawer)

        analytics.postScreen("Members with Callings")

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.report_members_with_callings)
            setupUnitNavigation(R.string.report_members_with_callings, UnitViewMode.REPORTS)
        }

        setToolbarExpandStickyView(findViewById<View>(R.id.tabs) as TabLayout)
        // Setting the adapter before setupWithViewPager lets the tabs be built straight away from
        // getPageTitle.
        findViewById<View>(R.id.pager).let { it as ViewPager }.adapter = pageAdapter
        findViewById<View>(R.id.tabs).let { it as TabLayout }.setupWithViewPager(findViewById<View>(R.id.pager) as ViewPager?)
        // The tabs are fixed when isFixed accepts the page count for these resources, and
        // scrollable otherwise.
        findViewById<View>(R.id.tabs).let { it as TabLayout }.tabMode =
            if (tabLayoutUtil.isFixed(pageAdapter.count, resources)) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
    }

    override val drawerIconType: DrawerIconType
        get() = DrawerIconType.BACK_ARROW

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return false
    }

    override fun onNavigationItemSelected(itemPosition: Int, itemId: Long): Boolean {
        // Pages refresh only when selectUnit returns true; the event counts as handled either way.
        if (selectUnit(itemId)) {
            pageAdapter.notifyDataSetChanged()
        }
        return true
    }

    private inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // getPageTitle uses the same getSectionOrder mapping, so each tab's title matches its
            // page's section.
            return MembersWithCallingsFragment.newInstance(MembersWithCallingsSection.getSectionOrder(position))
        }

        override fun getCount(): Int {
            // getSectionOrder must give a section for every position from zero up to this count.
            return MembersWithCallingsSection.values().size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return getString(MembersWithCallingsSection.getSectionOrder(position).stringResId)
        }

        /**
         * Without POSITION_NONE, FragmentStatePagerAdapter would keep the existing page fragments
         * after notifyDataSetChanged. With it, all pages are discarded and getItem builds fresh
         * ones for the newly selected unit.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

}
