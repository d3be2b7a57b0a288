/*
 * Downloads the new-member report for one unit and stores it locally. createTask must run first,
 * because it sets the lateinit unit that runTask, the request and syncNewMembers all read. runTask
 * looks up the unit's reporting position and passes a NewMemberListRetryableRequest to
 * executeRetryableRequest. That request's executeRequest picks the web call, and its onSuccess
 * writes the returned list and marks the report available inside one database transaction.
 */
package org.valnoria.ldstools.sync.tasks

import java.util.Locale

import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.domain.newmember.NewMember
import org.valnoria.ldstools.domain.newmember.NewMemberManager
import org.valnoria.ldstools.domain.sync.SyncRoleType
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.PermissionTypeEnum
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.clerk.LDSClerkService
import org.valnoria.ldstools.webservice.clerk.newmember.DtoNewMemberIndividual

import timber.log.Timber

class ReportNewMemberTask(private val leaderReportManager: LeaderReportManager, private val newMemberManager: NewMemberManager,
                          private val clerkService: LDSClerkService, private val userLdsPositionViewManager: UserLdsPositionViewManager,
                          private val webserviceUtil: WebserviceUtil, private val prefs: Prefs)
    : SyncServiceTask(), BaseReportTask {

    lateinit var unit: LdsUnit

    override fun createTask(syncServiceTaskManager: SyncServiceTaskManager, unit: LdsUnit): SyncServiceTask {
        super.createTask(syncServiceTaskManager)
        this.unit = unit
        return this
    }

    override fun runTask() {
        // The reporting position found here is sent with whichever service call executeRequest
        // picks.
        val unitReportingPosition = userLdsPositionViewManager.findUnitReportingPosition(unit.id, unit.ldsStakeId)
        executeRetryableRequest(NewMemberListRetryableRequest(unitReportingPosition))
    }

    /**
     * Builds one NewMember per DTO and inserts each one. The id, age, status and confirmation date
     * come from the DTO, and the unit and stake ids come from the current unit; an empty list
     * inserts nothing.
     */
    private fun syncNewMembers(list: List<DtoNewMemberIndividual>) {
        for (dtoNewMemberIndividual in list) {
            val newMember = NewMember()

            newMember.id = dtoNewMemberIndividual.id
            newMember.stakeUnitId = unit.ldsStakeId
            newMember.unitId = unit.id
            newMember.age = dtoNewMemberIndividual.age
            newMember.status = dtoNewMemberIndividual.status
            newMember.confirmationDate = dtoNewMemberIndividual.confirmationDate

            newMemberManager.insert(newMember, "sync-ldstoolz")
        }
    }

    private inner class NewMemberListRetryableRequest internal constructor(private val unitReportingPosition: String) : RetryableRequest<List<DtoNewMemberIndividual>> {
        override fun onSuccess(data: List<DtoNewMemberIndividual>) {
            // The inserts and the report-available flag share one transaction, and the finally
            // block always ends it, committing only if no insert throws.
            newMemberManager.beginTransaction("sync-ldstoolz")
            var success = false
            try {
                syncNewMembers(data)
                // The flag is set only after every row has been inserted, so it belongs to the
                // same transaction as the rows.
                leaderReportManager.setReportDataAsAvailable(unit, PermissionTypeEnum.NEW_MEMBER_REPORT)
                success = true
            } finally {
                newMemberManager.endTransaction(success, "sync-ldstoolz")
            }
        }

        override fun executeRequest(): List<DtoNewMemberIndividual>? {
            // The plain call is used only when the role is not GENERAL_AUTHORITY and no additional
            // unit is selected, checked by reference against AdditionalUnit.EMPTY. Any other case
            // uses the role-based call, which also sends the role's prefsValue and the unit id a
            // second time.
            val call = if (prefs.selectedSyncRole != SyncRoleType.GENERAL_AUTHORITY && prefs.selectedAdditionalUnit === AdditionalUnit.EMPTY) {
                clerkService.newMember(unit.id, Locale.getDefault().isO3Language, unitReportingPosition)
            } else {
                clerkService.newMemberRoleBased(unit.id, Locale.getDefault().isO3Language, unitReportingPosition, prefs.selectedSyncRole.prefsValue, unit.id)
            }
            val response = webserviceUtil.executeServiceCall(call)
            // A null response or a non-success status yields null instead of a list.
            return if (response?.isSuccessful == true) {
                response.body() as List<DtoNewMemberIndividual>
            } else null
        }

        override fun onFailure() {
            Timber.e("OK Failure on sync task" + taskName)
        }
    }

    /**
     * The task runs on the DATABASE_WRITER executor and queues no follow-up tasks.
     */
    override val taskSyncExecutor: SyncExecutor
        get() = SyncExecutor.DATABASE_WRITER

    override val nextTasks: List<SyncServiceTask>
        get() = emptyList()

    override val taskName: String
        get() = "report-new-member"

}
