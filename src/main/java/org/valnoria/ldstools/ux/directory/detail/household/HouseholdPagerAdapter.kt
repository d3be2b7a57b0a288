/*
 * Supplies the pages of the household detail pager. setData stores the household and the ordered
 * tab list. createFragment then maps the tab at a position to a fragment built from the
 * household's uuid. setData has to run before any page is requested, because createFragment fails
 * while item is null.
 */
package org.valnoria.ldstools.ux.directory.detail.household

import androidx.fragment.app.Fragment
import org.valnoria.ldstools.model.db.member.household.Household
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabFragment
import org.valnoria.ldstools.ux.contact.ContactFragment
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailPagerAdapter
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailTab
import org.valnoria.ldstools.ux.directory.detail.household.members.HouseholdMembersFragment
import org.valnoria.ldstools.ux.ministering.tab.MinisteringTabFragment

class HouseholdPagerAdapter(fragment: Fragment) : DirectoryDetailPagerAdapter<Household>(fragment) {

    override fun createFragment(position: Int): Fragment {
        val household = checkNotNull(item) { "Household is null" }
        return when (tabs[position]) {
            DirectoryDetailTab.Contact -> ContactFragment.newInstance(householdUuid = household.uuid)
            DirectoryDetailTab.Household -> HouseholdMembersFragment.newInstance(householdUuid = household.uuid)
            DirectoryDetailTab.Ministering -> MinisteringTabFragment.newInstance(householdUuid = household.uuid)
            DirectoryDetailTab.CallingsAndClasses -> CallingsAndClassesTabFragment.newInstance(householdUuid = household.uuid)
            else -> throw IllegalStateException("Invalid Tab ${tabs[position]}")
        }
    }

    fun setData(household: Household, tabs: List<DirectoryDetailTab>) {
        // Both checks use equals before anything is assigned. Passing an equal household and an
        // equal tab list again therefore skips notifyDataSetChanged and leaves the existing pages
        // alone.
        val notify = item != household || this.tabs != tabs
        item = household
        this.tabs = tabs
        if (notify) notifyDataSetChanged()
    }

    /**
     * Reads the same tabs list as createFragment, so both agree on which tab sits at a given
     * position.
     */
    override fun getTab(position: Int): DirectoryDetailTab = tabs[position]
}
