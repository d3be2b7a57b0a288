/*
 * Shows the members-without-callings report as swipeable tabs, one page per Gender value.
 * genderUtil turns each tab position into the gender passed to the page fragment and into the
 * tab's label. onCreate sets up the toolbar with unit navigation and then wires the ViewPager, its
 * adapter and the TabLayout. When selectUnit accepts a new unit, notifyDataSetChanged together
 * with POSITION_NONE rebuilds every page.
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
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.ldstools.util.GenderUtil
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsFragment

class MembersWithoutCallingsActivity : LDSToolsDrawerActivity(), ActionBar.OnNavigationListener {

    /**
     * Built lazily on first access in onCreate, after the fragment manager exists.
     */
    private val pageAdapter: SectionsPagerAdapter by lazy {
        SectionsPagerAdapter(supportFragmentManager)
    }

    @Inject
    lateinit var genderUtil: GenderUtil

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    init {
        // Runs at construction, so genderUtil and tabLayoutUtil are set before onCreate or the
        // adapter uses them.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewpager_with_drawer)
        
        analytics.postScreen("Members without Callings")

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.report_members_without_callings)
            setupUnitNavigation(R.string.report_members_without_callings, UnitViewMode.REPORTS)
        }

        setToolbarExpandStickyView(findViewById<View>(R.id.tabs) as TabLayout)
        // Setting the adapter before setupWithViewPager lets the tabs take their labels from
        // getPageTitle at once.
        findViewById<View>(R.id.pager).let { it as ViewPager }.adapter = pageAdapter
        findViewById<View>(R.id.tabs).let { it as TabLayout }.setupWithViewPager(findViewById<View>(R.id.pager) as ViewPager?)
        // The tabs are fixed when isFixed accepts the page count, and scrollable otherwise.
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
        // Pages reload only when selectUnit returns true; the event is reported as handled
        // regardless.
        if (selectUnit(itemId)) {
            pageAdapter.notifyDataSetChanged()
        }
        return true
    }

    private inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // The page fragment and getPageTitle both go through genderUtil by position, so each
            // label matches its page's gender.
            return MembersWithoutCallingsFragment.newInstance(genderUtil.getGender(position))
        }

        override fun getCount(): Int {
            // genderUtil must handle every position below this count. For example, with two Gender
            // values it must handle positions 0 and 1.
            return Gender.values().size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return genderUtil.getGenderText(position)
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE marks every existing page as stale after notifyDataSetChanged, so the
            // pager asks getItem for new fragments instead of reusing the ones for the previous
            // unit.
            return PagerAdapter.POSITION_NONE
        }
    }

}
