/*
 * Shows one quarterly report section as a tabbed pager with one page per quarter, driven by a view
 * model. onCreate sets the layout, subscribes to the view model's page data, attaches the pager
 * adapter and tab bar, and then asks the view model to load using the section and unit ids from
 * the launching Intent. Each page data value replaces the adapter's data, restores the selected
 * page and redraws the toolbar's unit navigation. Page swipes and unit changes go back to the view
 * model.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.MenuItem
import javax.inject.Inject

import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.ldstools.util.ViewPagerOnPageSelected

/**
 * Activity for showing a specific quarterly report section over multiple quarters
 */
class QuarterlyReportSectionActivity : LDSToolsDrawerActivity() {
    companion object : ActivityCompanion<IntentOptions>(IntentOptions, QuarterlyReportSectionActivity::class)

    /**
     * Injection runs at construction, so viewModelFactory is set before the lazy viewModel first
     * reads it in onCreate.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * Both extras are nullable; a missing extra reaches loadPage as null.
     */
    object IntentOptions {
        /** The section to display **/
        var Intent.sectionId: Long? by IntentExtra.Long()
        /** optional **/
        var Intent.unitId: Long? by IntentExtra.Long()
    }

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: QuarterlyReportSectionPagerViewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[QuarterlyReportSectionPagerViewModel::class.java] }

    private val pageAdapter by lazy { QuartersPagerAdapter(supportFragmentManager) }

    override val drawerIconType: LDSToolsDrawerActivity.DrawerIconType
        get() = LDSToolsDrawerActivity.DrawerIconType.BACK_ARROW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewpager_with_drawer)

        // setContentView must come first because the observer callbacks and pager setup look up
        // views by id.
        setupObservers()
        setupPagerAdapter()

        supportActionBar?.let { actionBar ->
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        val sectionId = with(IntentOptions) { intent.sectionId }
        val unitId = with(IntentOptions) { intent.unitId }
        viewModel.loadPage(sectionId, unitId)
    }

    private fun setupObservers() {
        // Two observers on the same LiveData: every non-null value updates both the pager and the
        // toolbar, and a null value is ignored by both.
        viewModel.pageLiveData.observe(this, Observer {
            it?.let { updatePagerAdapter(it) }
        })

        viewModel.pageLiveData.observe(this, Observer {
            it?.let { updateToolbar(it) }
        })
    }

    /**
     * Only the home/up item is handled, by closing the activity; any other item returns false
     * without reaching the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return false
    }

    fun onUnitChanged(event: UnitChangedEvent) {
        viewModel.changeUnit(event.unitId)
    }

    private fun setupPagerAdapter() {
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = pageAdapter
        // Each selected page index is reported to the view model, and updatePagerAdapter later
        // moves the pager to data.selectedPage.
        pager.addOnPageChangeListener(ViewPagerOnPageSelected { page -> onPageSelected(page) })
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
    }

    private fun onPageSelected(page: Int) {
        viewModel.pageSelected(page)
    }

    private fun updatePagerAdapter(data: QuarterlyReportSectionPagerViewModel.PageData) {
        pageAdapter.data = data
        pageAdapter.notifyDataSetChanged()

        findViewById<ViewPager>(R.id.pager).currentItem = data.selectedPage

        val tabs = findViewById<TabLayout>(R.id.tabs)
        // The mode depends on the adapter's page count, which is 0 while the data has no report
        // list.
        val tabMode = if (tabLayoutUtil.isFixed(pageAdapter.count, resources)) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        tabs.tabMode = tabMode
    }

    private fun updateToolbar(data: QuarterlyReportSectionPagerViewModel.PageData) {
        setupUnitNavigation(data.title, UnitViewMode.QUARTERLY_REPORT, units = data.units)
    }

    private inner class QuartersPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        var data: QuarterlyReportSectionPagerViewModel.PageData? = null

        /**
         * Returns null when there is no data yet; positions come from getCount, so get stays
         * within the list.
         */
        override fun getItem(position: Int): Fragment? {
            return data?.quarterlyReportList?.get(position)?.let { report ->
                QuarterlyReportSectionFragment.newInstance(this@QuarterlyReportSectionActivity, data?.unitId, report.sectionName, report.year, report.quarter)
            }
        }

        /**
         * Stays 0 until the first page data arrives, leaving the pager empty.
         */
        override fun getCount(): Int = data?.quarterlyReportList?.size ?: 0

        override fun getPageTitle(position: Int): CharSequence? {
            // A tab title is built from the report's year and quarter, or is empty when no data is
            // present.
            return data?.quarterlyReportList?.get(position)?.let { report ->
                getString(R.string.quarterly_report_tab, report.year, report.quarter)
            } ?: ""
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged drop every existing fragment and
         * rebuild the pages from the new data.
         */
        override fun getItemPosition(item: Any): Int {
            // Show new data immediately
            return POSITION_NONE
        }
    }
}
