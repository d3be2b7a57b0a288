/*
 * Shows quarterly reports in a tabbed ViewPager, one page per report in the view model's PageData.
 * Dependencies are injected at construction so that onCreate can build the lazy view model.
 * onCreate then inflates the layout, registers observers, attaches the adapter and asks the view
 * model to load the unit held in the intent extra. Each non-null PageData replaces the adapter's
 * data, rebuilds the pages, selects data.selectedPage, picks the tab mode and refreshes the
 * toolbar's unit navigation. Page swipes go back to the view model, and a unit change is written
 * into the intent so that later reloads use the new unit.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.MenuItem
import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.ldstools.util.ViewPagerOnPageSelected
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportPagerViewModel.PageData
import javax.inject.Inject

/**
 * Displays the quarterly reports, one tab per quarter
 */
class QuarterlyReportActivity : LDSToolsDrawerActivity() {

    /**
     * Stores the unit id as a Long extra on the launching Intent.
     */
    object IntentOptions {
        var Intent.unitId by IntentExtra.Long()
    }

    companion object : ActivityCompanion<IntentOptions>(IntentOptions, QuarterlyReportActivity::class)

    /**
     * Lazy, so it is first built in onCreate, after init has injected viewModelFactory;
     * ViewModelProviders keeps the same instance across configuration changes.
     */
    private val viewModel: QuarterlyReportPagerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QuarterlyReportPagerViewModel::class.java)
    }

    private val pageAdapter: QuartersPagerAdapter by lazy {
        QuartersPagerAdapter(supportFragmentManager)
    }

    private val pageTitle: String by lazy {
        resources.getString(R.string.report_quarterly_report)
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var tabLayoutUtil: TabLayoutUtil

    /**
     * Runs at construction, before onCreate, so the lateinit fields are set before any lazy
     * property reads them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewpager_with_drawer)

        // LiveData only delivers values once the activity is started, which happens after onCreate
        // ends, so the adapter is attached before the first PageData arrives.
        setupObservers()
        setupPagerAdapter()

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // with(IntentOptions) brings the unitId extension on Intent into scope.
        viewModel.loadPage(with(IntentOptions) { intent.unitId })
    }

    override fun onResume() {
        super.onResume()

        // Runs after onCreate on every resume and loads the unit held in the intent.
        viewModel.loadPage(with(IntentOptions) { intent.unitId })
    }

    override fun getDrawerIconType(): DrawerIconType {
        return DrawerIconType.BACK_ARROW
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }

    /**
     * Writing the id back into the intent makes later onResume reloads use the new unit instead of
     * the one the activity was launched with.
     */
    fun onUnitChanged(event: UnitChangedEvent) {
        with(IntentOptions) { intent.unitId = event.unitId }
        viewModel.changeUnit(event.unitId)
    }

    /**
     * Both observers follow the same LiveData, and each skips null values: one rebuilds the pager
     * and the other refreshes the toolbar.
     */
    private fun setupObservers() {
        viewModel.pageLiveData.observe(
            this,
            Observer<QuarterlyReportPagerViewModel.PageData> { data ->
                if (data != null) {
                    updatePagerAdapter(data)
                }
            })

        viewModel.pageLiveData.observe(
            this,
            Observer<QuarterlyReportPagerViewModel.PageData> { data ->
                if (data != null) {
                    updateToolbar(data)
                }
            })
    }

    private fun updateToolbar(data: PageData) {
        setupUnitNavigation(pageTitle, UnitViewMode.QUARTERLY_REPORT, units = data.units)
    }

    private fun setupPagerAdapter() {
        findViewById<ViewPager>(R.id.pager).adapter = pageAdapter
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(ViewPagerOnPageSelected {
            onPageSelected(it)
        })
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById(R.id.pager))
    }

    private fun onPageSelected(position: Int) {
        viewModel.pageSelected(position)
    }

    /**
     * currentItem is set after notifyDataSetChanged so the pager already knows the new page count;
     * tabLayoutUtil then chooses fixed or scrollable tabs from that count.
     */
    private fun updatePagerAdapter(data: PageData) {
        pageAdapter.data = data
        pageAdapter.notifyDataSetChanged()
        findViewById<ViewPager>(R.id.pager).currentItem = data.selectedPage
        val count = pageAdapter.count
        findViewById<TabLayout>(R.id.tabs).tabMode =
            if (tabLayoutUtil.isFixed(count, resources)) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
    }

    /**
     * Inner so that it can call the activity's getString and pass the activity to new fragments.
     */
    private inner class QuartersPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        var data: PageData? = null

        /**
         * Yields null while no PageData has arrived.
         */
        override fun getItem(i: Int): Fragment? {
            // getItem is called to instantiate the fragment for the given page.
            return data?.quarterlyReportList?.get(i)?.let {
                return@let QuarterlyReportFragment.newInstance(this@QuarterlyReportActivity, it.id, data?.unitId)
            }
        }

        /**
         * With no data yet the pager has zero pages, so it shows nothing until the first emission.
         */
        override fun getCount(): Int {
            return data?.quarterlyReportList?.size ?: 0
        }

        /**
         * Fills the quarterly_report_tab string with the report's year and quarter, or gives an
         * empty title when there is no data.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return data?.quarterlyReportList?.get(position)?.let {
                return@let getString(R.string.quarterly_report_tab, it.year, it.quarter)
            } ?: ""
        }

        /**
         * POSITION_NONE makes ViewPager treat every existing page as gone on notifyDataSetChanged,
         * so all fragments are rebuilt with the new report ids and unit id.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

}
