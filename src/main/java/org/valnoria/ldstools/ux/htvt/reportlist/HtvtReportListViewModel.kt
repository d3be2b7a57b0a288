/*
 * Builds, for one unit, a list of report entries grouped under organization headers, and turns
 * taps on them into navigation events. setArguments feeds argumentsLiveData, and each new value
 * makes the switchMap call loadInformation. loadInformation hands a query block and the managers
 * from getTables to DBToolsLiveData.toLiveData. The block fetches organizations with assignments,
 * adds their reports through buildHtvtReport, then inserts header items. reportClicked maps a
 * report's type to one of four SingleLiveEvent fields, each carrying the report's auxiliaryId.
 */
package org.valnoria.ldstools.ux.htvt.reportlist

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.DBToolsLiveData
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentView
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtReport
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.organization.OrganizationManager
import org.valnoria.ldstools.ui.adapter.HtvtOrganizationReportType
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class HtvtReportListViewModel(
    private val cc: CoroutineContextProvider,
    private val application: Application,
    private val htvtAssignmentViewManager: HtvtAssignmentViewManager,
    private val htvtHouseholdManager: HtvtHouseholdManager,
    private val htvtAssignmentManager: HtvtAssignmentManager,
    private val individualManager: IndividualManager,
    private val householdManager: HouseholdManager,
    private val htvtCompanionshipManager: HtvtCompanionshipManager,
    private val htvtDistrictManager: HtvtDistrictManager,
    private val organizationManager: OrganizationManager
) : ViewModel() {

    /**
     * Holds null until setArguments is first called; the switchMap below maps null to
     * AbsentLiveData, so no query runs before then.
     */
    private val argumentsLiveData = MutableLiveData<Arguments?>()

    fun setArguments(unitId: Long) {
        val newArguments = Arguments(unitId)
        // Arguments is a data class, so a repeated unitId compares equal and is not posted again;
        // this keeps the switchMap from building a second query LiveData for the same unit.
        if (newArguments != argumentsLiveData.value) {
            argumentsLiveData.value = newArguments
        }
    }

    val htvtReportListLiveData: LiveData<List<ListItemWithHeader<HtvtReport, String>>> = Transformations.switchMap(argumentsLiveData) { arguments ->
        if (arguments == null) AbsentLiveData.create() else loadInformation(arguments)
    }

    /**
     * Each event carries the auxiliaryId of the clicked report, set by reportClicked.
     */
    val showHtvtUnassignedHouseholdsEvent = SingleLiveEvent<Long>()
    val showHtvtPotentialTeachersEvent = SingleLiveEvent<Long>()
    val showHtvtHouseholdsEvent = SingleLiveEvent<Long>()
    val showHtvtCompanionshipsReportEvent = SingleLiveEvent<Long>()

    private data class Arguments(val unitId: Long)

    private fun loadInformation(arguments: Arguments): LiveData<List<ListItemWithHeader<HtvtReport, String>>> {
        return DBToolsLiveData.toLiveData(cc.commonPool, getTables()) {

            val htvtReports = mutableListOf<HtvtReport>()

            // Organizations keep the order the manager returns; the header pass below relies on
            // reports of one auxiliaryId being adjacent.
            val organizations = htvtAssignmentViewManager.getOrganizationsWithAssignments(arguments.unitId)
            organizations.forEach { org ->
                val hasHouseholds = htvtHouseholdManager.hasHouseholds(org.auxiliaryId)

                // With households an organization yields four reports in the order UNASSIGNED,
                // HOUSEHOLDS, COMPANIONSHIPS, POTENTIAL; without households it yields only
                // COMPANIONSHIPS.
                if (hasHouseholds) {
                    htvtReports.add(buildHtvtReport(HtvtOrganizationReportType.UNASSIGNED, org))
                    htvtReports.add(buildHtvtReport(HtvtOrganizationReportType.HOUSEHOLDS, org))
                }
                htvtReports.add(buildHtvtReport(HtvtOrganizationReportType.COMPANIONSHIPS, org))
                if (hasHouseholds) {
                    htvtReports.add(buildHtvtReport(HtvtOrganizationReportType.POTENTIAL, org))
                }
            }

            // Insert an organization header before each new auxiliary's reports
            val listItems = mutableListOf<ListItemWithHeader<HtvtReport, String>>()
            // Example: reports with auxiliaryIds 5, 5, 5, 5, 7 give a header, four rows, a header
            // and one row, seven items in all; an auxiliaryId that comes back after a different
            // one gets a second header.
            var lastAuxiliaryId: Long? = null
            htvtReports.forEach { report ->
                val auxiliaryId = report.auxiliaryId
                if (lastAuxiliaryId != auxiliaryId) {
                    // A null orgName adds no header, yet lastAuxiliaryId is still updated, so
                    // later reports of that auxiliary add none either; header items use type 2,
                    // which the adapter renders as a header row.
                    report.orgName?.let { orgName ->
                        listItems.add(ListItemWithHeader(null, orgName, 2))
                    }
                    lastAuxiliaryId = auxiliaryId
                }
                listItems.add(ListItemWithHeader(report))
            }
            listItems
        }
    }

    /**
     * These managers are passed to DBToolsLiveData.toLiveData together with the query block in
     * loadInformation.
     */
    private fun getTables(): List<RxKotlinAndroidBaseManagerWritable<out AndroidBaseRecord>> {
        return listOf(
            htvtAssignmentManager,
            individualManager,
            householdManager,
            htvtCompanionshipManager,
            htvtDistrictManager,
            organizationManager,
            htvtHouseholdManager
        )
    }

    /**
     * The display name comes from the report type and the organization's assignmentTypeEnum,
     * resolved with the application's resources.
     */
    private fun buildHtvtReport(htvtReportType: HtvtOrganizationReportType, organizationViewItem: HtvtAssignmentView): HtvtReport {
        return HtvtReport(
            htvtReportType,
            htvtReportType.getReportName(application.resources, organizationViewItem.assignmentTypeEnum),
            organizationViewItem.orgName,
            organizationViewItem.auxiliaryId
        )
    }

    /**
     * A null report does nothing, and report types other than the four listed are ignored.
     */
    fun reportClicked(report: HtvtReport?) {
        if (report != null) {
            when (report.htvtReportType) {
                HtvtOrganizationReportType.UNASSIGNED -> showHtvtUnassignedHouseholdsEvent.value = report.auxiliaryId
                HtvtOrganizationReportType.POTENTIAL -> showHtvtPotentialTeachersEvent.value = report.auxiliaryId
                HtvtOrganizationReportType.HOUSEHOLDS -> showHtvtHouseholdsEvent.value = report.auxiliaryId
                HtvtOrganizationReportType.COMPANIONSHIPS -> showHtvtCompanionshipsReportEvent.value = report.auxiliaryId
                else -> { }
            }
        }
    }
}
