/*
 * Shows a pager of unit-picking fragments with a linked tab strip, one page and one tab per
 * AdditionalUnitSearchType value, in the enum's declaration order. The selected index lives in
 * selectedTab. PocketKnife restores it in onCreate and saves it in onSaveInstanceState. Each page
 * change stores the new index, repaints the tab icons and hides the keyboard. Icons are picked by
 * matching each type's ordinal against selectedTab, so pager position, tab index and ordinal must
 * stay aligned.
 */
package org.valnoria.ldstools.ui.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import kotlinx.android.synthetic.main.activity_select_additional_unit.*
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.types.AdditionalUnitSearchType
import org.valnoria.ldstools.domain.types.AdditionalUnitSearchType.RECENT
import org.valnoria.ldstools.domain.types.AdditionalUnitSearchType.SEARCH
import org.valnoria.ldstools.domain.types.AdditionalUnitSearchType.STARRED
import org.valnoria.ldstools.ui.fragment.RecentlyAddedUnitsFragment
import org.valnoria.ldstools.util.ViewPagerOnPageSelected
import org.valnoria.ldstools.ux.additionalunit.search.SearchAdditionalUnitFragment
import org.valnoria.ldstools.ux.additionalunit.starred.StarredAdditionalUnitsFragment
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import pocketknife.PocketKnife
import pocketknife.SaveState

class SelectAdditionalUnitActivity : LDSToolsActivity() {
    /**
     * Index of the tab whose icon is drawn in the selected tint; it starts at 0, the first enum
     * value.
     */
    @SaveState
    var selectedTab: Int = 0

    /**
     * Each tinted icon is built on first access and then reused, so repainting on every page
     * change creates no new drawables.
     */
    private val starredFocusedDrawable: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, STARRED.drawable, R.color.pager_tab_strip_selected_text) }
    private val starredNotFocusedDrawable: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, STARRED.drawable, R.color.pager_tab_strip_text) }
    private val recentFocusedDrawable: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, RECENT.drawable, R.color.pager_tab_strip_selected_text) }
    private val recentNotFocusedDrawable: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, RECENT.drawable, R.color.pager_tab_strip_text) }
    private val searchFocusedDrawable: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, SEARCH.drawable, R.color.pager_tab_strip_selected_text) }
    private val searchNotFocusedDrawable: Drawable by lazy { LdsDrawableUtil.tintDrawable(this, SEARCH.drawable, R.color.pager_tab_strip_text) }

    init {
        // Injection runs in the constructor, so it finishes before any lifecycle callback runs.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The index must be restored before updateTabIcons runs at the end of onCreate so that the
        // restored tab gets the focused icon; on first launch the bundle is null and the index
        // stays 0.
        PocketKnife.restoreInstanceState(this, savedInstanceState)

        setContentView(R.layout.activity_select_additional_unit)
        setTitle(R.string.sync_select_additional_unit)

        findViewById<Toolbar>(R.id.ab_toolbar).setNavigationIcon(R.drawable.ic_arrow_back_24dp)

        analytics.postScreen("Select Additional Unit")

        val tabValues = AdditionalUnitSearchType.values()

        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild fragments.
        viewPager.offscreenPageLimit = 2

        viewPager.adapter = SectionsPagerAdapter(
                supportFragmentManager,
                tabValues
        )

        // Tabs are created from the adapter's pages, so this must follow setting the adapter and
        // precede updateTabIcons.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.tabMode = TabLayout.MODE_FIXED

        viewPager.addOnPageChangeListener(ViewPagerOnPageSelected { pageSelected(it) })

        // The listener fires only on later page changes, so the initial icons are applied here.
        updateTabIcons()
    }

    private fun pageSelected(pos: Int) {
        selectedTab = pos
        updateTabIcons()
        // Hides any keyboard left open by the page being left.
        inputMethodManager.hideSoftInputFromWindow(viewPager.windowToken, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        PocketKnife.saveInstanceState(this, outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        // The home id comes from the toolbar's back arrow, which closes the screen.
        if (id == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private inner class SectionsPagerAdapter(fm: FragmentManager, val tabValues: Array<AdditionalUnitSearchType>) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // The when covers every enum value, so no else branch is needed.
            return when (tabValues[position]) {
                SEARCH -> SearchAdditionalUnitFragment.newInstance()
                STARRED -> StarredAdditionalUnitsFragment.newInstance()
                RECENT -> RecentlyAddedUnitsFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            return tabValues.size
        }

        /**
         * Reporting every item as gone makes the pager recreate all fragments whenever the data
         * set is notified as changed.
         */
        override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE
    }

    private fun updateTabIcons() {
        val startTabIndex = 0
        val endTabIndex = tabLayout.tabCount - 1
        // When there are no tabs the range 0..-1 is empty and nothing runs.
        for (i in startTabIndex..endTabIndex) {
            val tabAtIndex = tabLayout.getTabAt(i)
            tabAtIndex?.let {
                // Tab i is mapped to the enum value with ordinal i; this only holds while tabs are
                // built from values() in order.
                val type = AdditionalUnitSearchType.values()[i]
                val drawable = getTabIcon(type, selectedTab)
                tabAtIndex.icon = drawable
            }
        }
    }

    private fun getTabIcon(type: AdditionalUnitSearchType, selectedIndex: Int): Drawable {
        // For example, with selectedIndex 2 only the type whose ordinal is 2 gets its focused
        // drawable, and the other two get their plain ones.
        val selected = type.ordinal == selectedIndex
        return when (type) {
            SEARCH -> if (selected) searchFocusedDrawable else searchNotFocusedDrawable
            STARRED -> if (selected) starredFocusedDrawable else starredNotFocusedDrawable
            RECENT -> if (selected) recentFocusedDrawable else recentNotFocusedDrawable
        }
    }
}
