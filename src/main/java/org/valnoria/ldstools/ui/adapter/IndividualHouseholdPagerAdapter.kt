/*
 * Supplies a view pager with one page per entry in tabsList, creating each page's fragment on
 * demand for the given household and optional individual. It takes page titles from each tab's
 * string resource and can send one analytics event per tab. getItem, getPageTitle, postEvent and
 * getTab all index tabsList by position, so page order follows the caller's list, not the enum's
 * order.
 */
package org.valnoria.ldstools.ui.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.domain.household.Household
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager
import org.valnoria.ldstools.ui.fragment.MembershipInfoTabFragment
import org.valnoria.ldstools.ui.fragment.MissionaryProgressTabFragment
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabFragment
import org.valnoria.ldstools.ux.household.HouseholdTabFragment
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabFragment
import org.valnoria.ldstools.ux.individual.contact.IndividualContactFragment

class IndividualHouseholdPagerAdapter(
    supportFragmentManager: FragmentManager,
    private val context: Context,
    private val individual: Individual?,
    private val household: Household,
    private val tabsList: List<Tab>,
    private val analytics: Analytics,
    private val missionaryProgressContactManager: MissionaryProgressContactManager
) :
    FragmentStatePagerAdapter(supportFragmentManager) {


    override fun getItem(i: Int): Fragment? {
        // Positions at or beyond the six Tab constants return null. Any other position is looked
        // up in tabsList.
        if (i >= Tab.values().size) {
            return null
        }
        return when (tabsList[i]) {
            // Contact needs an individual, so with a null individual this page's fragment is null.
            Tab.CONTACT -> individual?.let { IndividualContactFragment.newInstance(context, it.id) }
            // With no individual, -1 is passed as the individual id. HTVT and callings pages do
            // the same.
            Tab.HOUSEHOLD -> HouseholdTabFragment.newInstance(
                context,
                household.id,
                individual?.id ?: -1
            )

            Tab.HTVT -> HomeAndVisitingTeachingTabFragment.newInstance(
                context,
                household.id,
                individual?.id ?: -1
            )

            Tab.CALLINGS_AND_CLASSES -> CallingsAndClassesTabFragment.newInstance(
                context,
                household.id,
                individual?.id ?: -1
            )
            // Looks up the missionary progress record by the individual's ldsIndividualId rather
            // than by its local id. A null individual gives a null fragment.
            Tab.MISSIONARY_PROGRESS -> individual?.let {
                MissionaryProgressTabFragment.newInstance(
                    missionaryProgressContactManager.findIdByIndividualLdsId(it.ldsIndividualId)
                )
            }

            Tab.MEMBERSHIP_INFO -> individual?.let { MembershipInfoTabFragment.newInstance(context, it.id) }

        }
    }

    /**
     * The page count equals tabsList.size, so the pager shows exactly the tabs the caller passed.
     */
    override fun getCount(): Int {
        return tabsList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The tab's title field holds a string resource id, which is resolved here against the
        // stored context.
        return context.getString(tabsList[position].title)
    }

    fun postEvent(i: Int) {
        // Uses the same guard as getItem, so out-of-range positions post nothing. Each tab maps to
        // one fixed event name.
        if (i >= Tab.values().size) {
            return
        }
        when (tabsList[i]) {
            Tab.CONTACT -> analytics.postEvent("Show Contact Information")
            Tab.HOUSEHOLD -> analytics.postEvent("Show Household Members")
            Tab.HTVT -> analytics.postEvent("Show Home and Visiting Teaching")
            Tab.CALLINGS_AND_CLASSES -> analytics.postEvent("Show Callings and Classes")
            Tab.MISSIONARY_PROGRESS -> analytics.postEvent("Show Missionary Progress Tab")

            Tab.MEMBERSHIP_INFO -> analytics.postEvent("Show Membership Information Selected")
        }
    }

    /**
     * Has no range guard, so an invalid position throws an index error from the list.
     */
    fun getTab(position: Int): Tab{
        return tabsList[position]
    }

    /**
     * The enum's declaration order does not set the page order. That order comes only from
     * tabsList.
     */
    enum class Tab(val title: Int) {
        CONTACT(R.string.contact),
        HOUSEHOLD(R.string.household),
        HTVT(R.string.htvt_header),
        CALLINGS_AND_CLASSES(R.string.callings_and_classes),
        MEMBERSHIP_INFO(R.string.ind_membership_info),
        MISSIONARY_PROGRESS(R.string.missionary_progress_record)
    }

}
