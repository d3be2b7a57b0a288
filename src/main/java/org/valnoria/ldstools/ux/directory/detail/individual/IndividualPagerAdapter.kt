/*
 * Supplies the pages of an individual's detail pager. Each position looks up a DirectoryDetailTab
 * in `tabs` and turns it into a fragment, built either from the held individual's uuid and
 * household uuid or, for progress-record tabs, from data carried by the tab itself. `setData`
 * stores the individual and tab list and refreshes the pager only when either changed. It must run
 * before any page is created, because `createFragment` throws while `item` is still null.
 */
package org.valnoria.ldstools.ux.directory.detail.individual

import androidx.fragment.app.Fragment
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.db.member.individual.Individual
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabFragment
import org.valnoria.ldstools.ux.contact.ContactFragment
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailPagerAdapter
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailTab
import org.valnoria.ldstools.ux.directory.detail.household.members.HouseholdMembersFragment
import org.valnoria.ldstools.ux.membershipinfo.MembershipInfoTabFragment
import org.valnoria.ldstools.ux.ministering.tab.MinisteringTabFragment
import org.valnoria.ldstools.ux.missionary.progress.individual.MissionaryProgressInfoFragment
import org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsFragment
import org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsFragmentArgs

class IndividualPagerAdapter(
    fragment: Fragment,
) : DirectoryDetailPagerAdapter<Individual>(fragment) {

    override fun getTab(position: Int) = tabs[position] as DirectoryDetailTab

    override fun createFragment(position: Int): Fragment {
        // Fails fast if the pager asks for a page before `setData` has supplied an individual.
        val individual =
            item ?: throw IllegalStateException("Individual is null")
        val tab = tabs[position] as DirectoryDetailTab
        // The `when` has no subject because ProgressRecord is matched by type and carries its own
        // `recordId` and `isUser`, while the other tabs are compared by equality.
        return when {
            tab == DirectoryDetailTab.Contact -> {
                // Contact takes the individual uuid first and the household uuid second, the
                // reverse of the other factories, so the argument order here must not be unified.
                ContactFragment.newInstance(individual.uuid, individual.householdUuid)
            }
            tab == DirectoryDetailTab.Household -> {
                HouseholdMembersFragment.newInstance(individual.householdUuid, individual.uuid)
            }
            tab == DirectoryDetailTab.Ministering -> {
                MinisteringTabFragment.newInstance(individual.householdUuid, individual.uuid)
            }
            tab == DirectoryDetailTab.CallingsAndClasses -> {
                CallingsAndClassesTabFragment.newInstance(individual.householdUuid, individual.uuid)
            }
            tab == DirectoryDetailTab.MissionaryProgress -> {
                MissionaryProgressInfoFragment.newInstance(individual.householdUuid, individual.uuid)
            }
            tab is DirectoryDetailTab.ProgressRecord -> {
                // Ignores the individual's uuids: the record id and user flag come from the tab,
                // and the path type is fixed to NEW_MEMBER.
                ProgressRecordDetailsFragment.newInstance(ProgressRecordDetailsFragmentArgs(tab.recordId, CovenantPathType.NEW_MEMBER, tab.isUser, true))
            }
            tab == DirectoryDetailTab.MembershipInfo -> {
                MembershipInfoTabFragment.newInstance(individual.householdUuid, individual.uuid)
            }
            else -> throw IllegalStateException("Invalid Tab $tab")
        }
    }

    fun setData(individual: Individual, tabs: List<DirectoryDetailTab>) {
        // The comparison is made before assigning. With `!=` meaning equals, an equal individual
        // and tab list skip the refresh, so the pages are not rebuilt.
        val changed = this.item != individual || this.tabs != tabs
        // Both values are stored even when nothing changed, so later pages see the newest
        // instances.
        this.item = individual
        this.tabs = tabs
        if (changed) {
            notifyDataSetChanged()
        }
    }
}
