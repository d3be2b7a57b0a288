/*
 * Turns the unit, organization type and instance passed to setArguments into pager settings for a
 * screen: the organization name, the string resource for each tab title, the tab count and whether
 * tabs are shown. argumentsLiveData feeds pagerLiveData through switchMap, so each new set of
 * arguments replaces the previous query with one built by loadPager. That query runs on
 * cc.commonPool through DBToolsLiveData, given the managers from getTables. pagerLiveData emits
 * nothing until setArguments is first called.
 */
package org.valnoria.ldstools.ux.organization

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.DBToolsLiveData
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.domain.organization.OrganizationManager
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager
import org.valnoria.ldstools.domain.unitclass.UnitClassManager
import org.valnoria.ldstools.domain.unitclassroll.UnitClassRollManager
import org.valnoria.ldstools.domain.unitclasstype.UnitClassTypeManager
import org.valnoria.ldstools.util.OrganizationTypeEnumUtil
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData

class OrganizationListViewModel(
    private val cc: CoroutineContextProvider,
    private val organizationManager: OrganizationManager,
    private val leaderReportManager: LeaderReportManager,
    private val unitClassRollManager: UnitClassRollManager,
    private val unitClassManager: UnitClassManager,
    private val unitClassTypeManager: UnitClassTypeManager,
    private val organizationMembersViewManager: OrganizationMembersViewManager,
    private val unitManager: LdsUnitManager,
    analytics: Analytics
) : ViewModel() {

    /**
     * Data-class equality here is what lets setArguments skip a repeat of the same three ids.
     */
    private data class Arguments(
        val unitId: Long,
        val orgTypeId: Long,
        val orgTypeInstanceId: Int
    )

    data class PagerAdapterData(
        val organizationName: String,
        val unitId: Long,
        val orgTypeId: Long,
        val orgTypeInstanceId: Int,

        val firstPageTitle: Int,
        val secondPageTitle: Int,

        val tabCount: Int,
        val showTabs: Boolean
    )

    /**
     * Stays null until setArguments runs; pagerLiveData observes it through switchMap.
     */
    private val argumentsLiveData: MutableLiveData<Arguments> = MutableLiveData()

    init {
        analytics.postScreen("Organization List Items")
    }

    val pagerLiveData: LiveData<PagerAdapterData> = Transformations.switchMap(argumentsLiveData) { arguments ->
        when (arguments) {
            // A null value maps to AbsentLiveData.create() instead of running a database query.
            null -> AbsentLiveData.create()
            else -> loadPager(arguments)
        }
    }

    fun setArguments(unitId: Long, orgTypeId: Long, orgTypeInstanceId: Int) {
        val arguments = Arguments(unitId, orgTypeId, orgTypeInstanceId)
        // Without this check, setting the same ids again would make switchMap drop the current
        // query and start an identical new one.
        if (arguments != argumentsLiveData.value) {
            argumentsLiveData.value = arguments
        }
    }

    private fun loadPager(arguments: Arguments) = DBToolsLiveData.toLiveData(
        cc.commonPool,
        getTables()
    ) {
        // A missing name falls back to an empty string, so organizationName is never null.
        val organizationName = organizationManager.findNameByOrgTypeId(arguments.unitId, arguments.orgTypeId, arguments.orgTypeInstanceId) ?: ""
        val showAllMembers: Boolean = OrganizationTypeEnumUtil.showAllMembers(arguments.orgTypeId)
        val hasClassMembers = organizationMembersViewManager.hasClassMembers(arguments.unitId, arguments.orgTypeId, arguments.orgTypeInstanceId)
        val isYMYWSubOrg = OrganizationTypeEnumUtil.isYoungMenYoungWomenSubOrganization(arguments.orgTypeId)

        // The order of checks matters: an org type for which both showAllMembers and the
        // sub-organization check are true gets the organization title, not presidency.
        val firstPageTitle: Int
        if (showAllMembers) {
            firstPageTitle = R.string.organization
        } else if (isYMYWSubOrg) {
            firstPageTitle = R.string.presidency
        } else {
            firstPageTitle = R.string.teachers
        }

        val secondPageTitle: Int = R.string.all_members

        // Both parts must hold. For example, showAllMembers true but no expanded access gives
        // tabCount 1 and showTabs false. Expanded access with neither flag set also gives one tab.
        val showSecondPage = (showAllMembers || hasClassMembers) && leaderReportManager.hasExpandedAccessForUnit(arguments.unitId)

        val tabCount = when {
            showSecondPage -> 2
            else -> 1
        }

        PagerAdapterData(
            organizationName = organizationName,
            unitId = arguments.unitId,
            orgTypeId = arguments.orgTypeId,
            orgTypeInstanceId = arguments.orgTypeInstanceId,
            firstPageTitle = firstPageTitle,
            secondPageTitle = secondPageTitle,
            tabCount = tabCount,
            showTabs = showSecondPage
        )
    }

    /**
     * These managers are the tables handed to DBToolsLiveData.toLiveData in loadPager.
     */
    private fun getTables(): List<RxKotlinAndroidBaseManagerWritable<out AndroidBaseRecord>> {
        return listOf(
            organizationManager,
            leaderReportManager,
            unitClassRollManager,
            unitClassManager,
            unitClassTypeManager,
            organizationManager,
            unitManager
        )
    }
}
