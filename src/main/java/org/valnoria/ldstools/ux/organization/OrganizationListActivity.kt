/*
 * The activity reads a unit id and organization type ids from its launch intent and hands them to
 * a view model. It then fills a tabbed ViewPager from the pager data that the view model
 * publishes. Each new value updates the drawer's unit navigation, replaces the adapter's data and
 * makes every page rebuild. A unit change event sends the arguments again with the event's unit id
 * while keeping the intent's type ids. Injection runs in the init block, so the injected fields
 * are set before onCreate first reads the lazy view model.
 */
package org.valnoria.ldstools.ux.organization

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
import javax.inject.Inject

import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.domain.organization.OrganizationManager
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsFragment
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListFragment
import org.valnoria.mobile.ui.ext.setVisible

class OrganizationListActivity : LDSToolsDrawerActivity() {

    @Inject
    lateinit var leaderReportManager: LeaderReportManager

    @Inject
    lateinit var organizationMembersViewManager: OrganizationMembersViewManager

    @Inject
    lateinit var organizationManager: OrganizationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access in setupPagerAdapter, using this activity's support fragment manager.
     */
    private val pageAdapter by lazy { SectionsPagerAdapter(supportFragmentManager) }

    init {
        Injector.get().inject(this)
    }

    /**
     * Lazy, so viewModelFactory is read only on first access in setupPage, which comes after the
     * init block has injected it.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(OrganizationListViewModel::class.java) }

    override fun getDrawerIconType() = DrawerIconType.BACK_ARROW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewpager_with_drawer)

        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        setupPage()

        // Extras that are missing fall back to 0; for example, an intent without orgTypeInstanceId
        // passes 0 for that argument.
        with(IntentOptions) {
            val unitId: Long = intent.unitId ?: 0
            val orgTypeId: Long = intent.orgTypeId ?: 0
            val orgTypeInstanceId: Int = intent.orgTypeInstanceId ?: 0

            viewModel.setArguments(unitId, orgTypeId, orgTypeInstanceId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupPage() {
        // The observer is bound to this activity's lifecycle, and null values are ignored. Each
        // non-null value first sets unit navigation from the organization name and type ids, then
        // swaps in the data for the pages.
        viewModel.pagerLiveData.observe(this, Observer {
            it?.run {
                setupUnitNavigation(it.organizationName, UnitViewMode.ORGANIZATION_CALLINGS, it.orgTypeId, it.orgTypeInstanceId)
                updatePagerAdapter(it)
            }
        })

        // The adapter is attached after the observer is registered. Until data arrives, getCount
        // returns 0, so the pager shows no pages.
        setupPagerAdapter()
    }

    private fun setupPagerAdapter() {
        val viewPager = findViewById<ViewPager>(R.id.pager)
        viewPager.adapter = pageAdapter
        // setupWithViewPager builds the tabs from the adapter's page count and titles.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.pager))
        findViewById<TabLayout>(R.id.tabs).tabMode = TabLayout.MODE_FIXED

    }

    private fun updatePagerAdapter(pagerAdapterData: OrganizationListViewModel.PagerAdapterData) {
        // The data is assigned before notifying, so the pager's follow-up calls to getCount and
        // getItem see the new values.
        pageAdapter.pagerAdapterData = pagerAdapterData
        pageAdapter.notifyDataSetChanged()
    }

    private inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        var pagerAdapterData: OrganizationListViewModel.PagerAdapterData? = null

        /**
         * Both pages get the same three ids from the current data. This returns null before any
         * data exists or for a position above 1.
         */
        override fun getItem(position: Int): Fragment? {
            return pagerAdapterData?.run {
                when (position) {
                    0 -> OrganizationListItemsFragment.newInstance(unitId, orgTypeId, orgTypeInstanceId)
                    1 -> OrganizationMemberListFragment.newInstance(unitId, orgTypeId, orgTypeInstanceId)
                    else -> null
                }
            }
        }

        /**
         * The pager calls this on each data change, so tab visibility is refreshed there too. For
         * example, a tabCount of 1 leaves only the items page.
         */
        override fun getCount(): Int {
            // The tab strip is only visible when the current data asks for tabs
            findViewById<TabLayout>(R.id.tabs).setVisible(pagerAdapterData?.showTabs ?: false)
            return pagerAdapterData?.tabCount ?: 0
        }

        /**
         * The title values are string resource ids taken from the data. With no data, every title
         * is empty.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return pagerAdapterData?.run {
                when (position) {
                    0 -> getString(firstPageTitle)
                    1 -> getString(secondPageTitle)
                    else -> ""
                }
            } ?: ""
        }

        // Forces every page to be recreated when the data set changes
        override fun getItemPosition(`object`: Any): Int {
            // With this value, notifyDataSetChanged drops the existing fragments and calls getItem
            // again, so pages pick up new ids.
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Only the unit id comes from the event; the type ids still come from the launching intent.
     */
    fun handle(event: UnitChangedEvent) {
        with(IntentOptions) {
            val orgTypeId: Long = intent.orgTypeId ?: 0
            val orgTypeInstanceId: Int = intent.orgTypeInstanceId ?: 0

            viewModel.setArguments(event.unitId, orgTypeId, orgTypeInstanceId)
        }
    }

    /**
     * Gives typed access to the intent extras declared in IntentOptions for launching this
     * activity.
     */
    companion object : ActivityCompanion<IntentOptions>(IntentOptions, OrganizationListActivity::class)
    object IntentOptions {
        var Intent.unitId: Long? by IntentExtra.Long()
        var Intent.orgTypeId: Long? by IntentExtra.Long()
        var Intent.orgTypeInstanceId: Int? by IntentExtra.Int()
    }
}
