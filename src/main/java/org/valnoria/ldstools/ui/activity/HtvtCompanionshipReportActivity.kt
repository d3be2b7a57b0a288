/*
 * Shows, for one organization, a tabbed pager with one HT/VT companionship report page per
 * district. The organization id arrives as a Long intent extra through IntentOptions. onCreate
 * builds the toolbar title from that organization's name and the current unit's name, then calls
 * loadData. loadData fetches the districts off the UI thread and, back on it, wires a
 * SectionsPagerAdapter into the ViewPager and TabLayout. Each page is a
 * HtvtCompanionshipReportFragment built from its district's id.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.MenuItem

import javax.inject.Inject

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrict
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager
import org.valnoria.ldstools.domain.organization.OrganizationManager
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipReportFragment
import org.valnoria.ldstools.util.TabLayoutUtil

class HtvtCompanionshipReportActivity : LDSToolsDrawerActivity() {

    @Inject
    lateinit var htvtDistrictManager: HtvtDistrictManager

    @Inject
    lateinit var organizationManager: OrganizationManager

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    /**
     * Injection runs at construction, so organizationManager and the other injected fields are
     * already set when onCreate reads them.
     */
    init {
        Injector.get().inject(this)
    }

    override val drawerIconType get() = DrawerIconType.BACK_ARROW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_viewpager_with_drawer)

        analytics.postScreen("HT/VT Companionships")

        with(IntentOptions) {
            // a missing organization yields "null" as its name part
            val toolbarTitle = organizationManager.findByOrgId(intent.organizationId)?.name.toString() + " " + getString(R.string.htvt_companionships)
            supportActionBar?.apply {
                this.setHomeButtonEnabled(true)
                this.setDisplayHomeAsUpEnabled(true)
                title = toolbarTitle
                subtitle = unitManager.findNameByUnitId(prefs.currentUnitId)
            }
            setToolbarExpandStickyView(findViewById<TabLayout>(R.id.tabs))

            // The same organization id used for the title selects which districts become tabs, and
            // an intent without the extra passes 0.
            loadData(intent.organizationId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        var consumed = false
        // Only the toolbar home button is consumed, which closes this screen; any other item
        // returns false.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                consumed = true
            }
        }

        return consumed
    }

    fun loadData(organizationId: Long) {
        addJob(launch(cc.ui) {
            // The lookup runs on the common pool and the coroutine resumes on the UI context, so
            // the views below are touched only on the UI thread.
            val districtList = run(coroutineContext + cc.commonPool) { htvtDistrictManager.findAllByOrganizationId(organizationId) }

            val adapter = SectionsPagerAdapter(supportFragmentManager, districtList)

            findViewById<ViewPager>(R.id.pager).adapter = adapter
            findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.pager))
            // Tabs are fixed when tabLayoutUtil.isFixed accepts the district count for the current
            // resources; otherwise they scroll.
            findViewById<TabLayout>(R.id.tabs).tabMode = if (tabLayoutUtil.isFixed(adapter.count, resources)) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        })
    }

    inner class SectionsPagerAdapter(fm: FragmentManager, private val data: List<HtvtDistrict>) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return HtvtCompanionshipReportFragment.newInstance(data[position].id)
        }

        override fun getCount(): Int {
            return data.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return data[position].districtName
        }

        /**
         * Reporting POSITION_NONE makes the pager treat every existing page as removed on a data
         * change, so fragments are rebuilt rather than reused.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    object IntentOptions {
        /**
         * Reads and writes the organization id extra on an Intent, and an intent without it yields
         * 0L.
         */
        var Intent.organizationId by IntentExtra.Long(defaultValue = 0L)
    }

    companion object : ActivityCompanion<IntentOptions>(IntentOptions, HtvtCompanionshipReportActivity::class)
}
