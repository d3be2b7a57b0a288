/*
 * Shows temples in three swipeable tabs: details for the user's own temple, a nearest-temples list
 * and an all-temples list. onCreate sets up the toolbar, then starts a UI coroutine that looks up
 * the temple id for the unit number saved in prefs on the common pool. Once the id is known, it
 * builds the pager adapter with it. Page changes go through pageSelected, which hides the keyboard
 * and has the adapter post an analytics screen for the new tab.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.View
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_viewpager_with_drawer.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager
import org.valnoria.ldstools.ui.fragment.NearestTemplesListFragment
import org.valnoria.ldstools.ui.fragment.TempleDetailsFragment
import org.valnoria.ldstools.util.ViewPagerOnPageSelected
import org.valnoria.ldstools.ux.temple.AllTemplesListFragment

class TemplesActivity : LDSToolsDrawerActivity() {

    companion object {
        /**
         * Fallback temple id, used when the lookup finds no temple for the user's unit number.
         */
        private val SALT_LAKE_TEMPLE_ID = 49L
    }

    @Inject
    lateinit var templeDetailsManager: TempleDetailsManager
    private lateinit var pageAdapter: SectionsPagerAdapter

    init {
        // Injecting in init rather than onCreate means templeDetailsManager is set before onCreate
        // reads it.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewpager_with_drawer)

        analytics.postScreen("Temples")

        internalIntents.onStartRootActivity(TemplesActivity::class.java, this)

        // Setup Toolbar
        setSupportActionBar(ab_toolbar)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.nav_temples)
        }

        // The safe call leaves nothing to do when toolbarExpand is null.
        with(toolbarExpand) { toolbarExpand?.visibility = View.GONE }

        //
        // Setup Temple on first page
        //

        val job = launch(cc.ui) {
            // The lookup runs on the common pool, and its result comes back on the UI context, so
            // setupPagerAdapter touches views on the main thread.
            val myTempleId = run(coroutineContext + cc.commonPool) {
                templeDetailsManager.findTempleIdByUnitNumber(prefs.userTempleUnitNumber)
            }

            // A null and a zero id are both treated as not found; for example, a lookup returning
            // 0 opens the first tab on SALT_LAKE_TEMPLE_ID.
            if (myTempleId != null && myTempleId != 0L) {
                // setup adapter
                setupPagerAdapter(myTempleId)
            } else {
                // setup adapter
                setupPagerAdapter(SALT_LAKE_TEMPLE_ID)
            }

        }
        addJob(job)
    }

    override fun getDrawerIconType(): DrawerIconType {
        return DrawerIconType.HAMBURGER
    }

    /**
     * title holds a string resource id, which getPageTitle resolves with getString.
     */
    enum class Tab constructor(val title: Int) {
        MINE(R.string.temples_mine),
        ALL(R.string.temples_all),
        NEAREST(R.string.temples_nearest),
    }

    private fun setupPagerAdapter(templeId: Long) {
        pageAdapter = SectionsPagerAdapter(supportFragmentManager, templeId)

        // Set up the ViewPager with the sections adapter.
        pager.adapter = pageAdapter
        // The listener is attached only after pageAdapter is assigned, so pageSelected never reads
        // the lateinit adapter before it is set.
        pager.addOnPageChangeListener(ViewPagerOnPageSelected(this::pageSelected))

        tabs.setupWithViewPager(pager)
        tabs.tabMode = TabLayout.MODE_FIXED
    }

    private fun pageSelected(position: Int) {
        // Hide the keyboard after changing pages
        inputMethodManager.hideSoftInputFromWindow(pager.windowToken, 0)

        // Post the analytics screen for the selected page
        pageAdapter.postEvent(position)
    }

    /**
     * A [FragmentStatePagerAdapter] that returns a fragment corresponding to one of the sections/tabs/pages.
     */
    private inner class SectionsPagerAdapter(fm: FragmentManager, private val templeId: Long) : FragmentStatePagerAdapter(fm) {

        /**
         * This list, not the enum order, fixes the page order: MINE at 0, NEAREST at 1, ALL at 2.
         */
        private val tabs = listOf(
                Tab.MINE,
                Tab.NEAREST,
                Tab.ALL
        )

        override fun getItem(position: Int): Fragment {
            // getItem is called to instantiate the fragment for the given page.
            return when (getTab(position)) {
                // templeId is fixed when the adapter is built, so the first page always shows the
                // temple chosen in onCreate.
                Tab.MINE -> TempleDetailsFragment.newInstance(templeId)
                Tab.ALL -> AllTemplesListFragment.newInstance()
                Tab.NEAREST -> NearestTemplesListFragment.newInstance()
            }
        }

        fun getTab(position: Int): Tab {
            return tabs[position]
        }

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return getString(getTab(position).title)
        }

        fun postEvent(position: Int) {
            // Lets be careful here and make sure we don't have a IOOBE
            if (position >= Tab.values().size) {
                // Tab.values() has the same three entries as tabs, so position 3 or above returns
                // without posting.
                return
            }

            // determine which event to post based on the TAB position
            when (tabs[position]) {
                Tab.MINE -> analytics.postScreen("My Temple")
                Tab.ALL -> analytics.postScreen("All Temples")
                Tab.NEAREST -> analytics.postScreen("Nearest Temples")
            }
        }

        /**
         * Returning POSITION_NONE makes the pager recreate every page whenever the data set
         * changes.
         */
        override fun getItemPosition(`object`: Any): Int {
            // Forces the pages to be recreated whenever the data set changes
            return POSITION_NONE
        }
    }
}
