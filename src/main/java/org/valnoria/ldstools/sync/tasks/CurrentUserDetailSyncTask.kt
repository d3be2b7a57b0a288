/*
 * Runs as the last step of a sync chain and loads the signed-in user's details from the directory
 * service. It stores the user's individual id and home unit on the task manager before any
 * database writes. Inside one sync-ldstoolz transaction it then inserts units and saves
 * leader-report metadata and callings. A unit is kept when it, or any unit beneath it, appears in
 * unitList; top-level units and their direct children are inserted. createTask must run before
 * runTask so that unitList and the inherited task manager are set.
 */
package org.valnoria.ldstools.sync.tasks

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager
import org.valnoria.ldstools.domain.usercalling.UserCalling
import org.valnoria.ldstools.domain.usercalling.UserCallingManager
import org.valnoria.ldstools.util.PermissionTypeEnum
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService
import org.valnoria.ldstools.webservice.directory.currentuserdetail.DtoUnitHierarchy
import org.valnoria.ldstools.webservice.directory.currentuserdetail.DtoUserDetail

class CurrentUserDetailSyncTask(
    private val unitManager: LdsUnitManager,
    private val userCallingManager: UserCallingManager,
    private val directoryService: LDSDirectoryService,
    private val leaderReportManager: LeaderReportManager,
    private val missionaryProgressUnitManager: MissionaryProgressUnitManager,
    private val webserviceUtil: WebserviceUtil
) : SyncServiceTask() {

    /**
     * Ids of the units to keep. While this is still empty, Collections.disjoint is true for every
     * unit, so no units are inserted.
     */
    private var unitList: Set<Long> = emptySet()

    /**
     * Registers the manager through the base class, stores the unit filter and returns this
     * instance, so the call can be chained.
     */
    fun createTask(
        syncServiceTaskManager: SyncServiceTaskManager,
        unitList: Set<Long>
    ): SyncServiceTask {
        super.createTask(syncServiceTaskManager)
        this.unitList = unitList
        return this
    }

    override val taskName: String
        get() = "current-user-detail"

    override val taskSyncExecutor: SyncExecutor
        get() = SyncExecutor.WEB_SERVICE

    override fun getNextTasks(): List<SyncServiceTask> {
        // END OF THE LINE!
        return arrayListOf()
    }

    override fun runTask() {
        var success = false
        // The request carries the default locale's three-letter ISO language code, for example
        // "eng".
        var response = webserviceUtil.executeServiceCall(
            directoryService.currentUserDetails(
                Locale.getDefault().isO3Language
            )
        )
        if (response?.isSuccessful == true) {
            val user = response.body() as DtoUserDetail?

            if (user == null) {
                // A null body fails the task before any transaction is opened.
                onTaskFailed(Exception("User details were null"))
                return
            }

            val userHomeUnit = user.homeUnitNbr ?: 0L
            val userIndividualLdsId = user.individualId ?: 0L

            // Both values are set before the transaction starts, so they stay on the manager even
            // if processing later throws.
            syncServiceTaskManager.userIndividualLdsId = userIndividualLdsId
            syncServiceTaskManager.userUnit = userHomeUnit

            // Begin the Transaction
            unitManager.beginTransaction("sync-ldstoolz")

            // success is set only after processing completes, and the transaction is always ended.
            try {
                // process user details
                processUserDetails(user, userHomeUnit)
                // success becomes true only if processUserDetails returns normally. On an
                // exception, the transaction ends with false and the exception propagates out of
                // runTask.
                success = true
            } finally {
                unitManager.endTransaction(success, "sync-ldstoolz")
            }

        } else {
            // When the response itself is null, the exception message is null too.
            onTaskFailed(Exception(response?.message()))
        }

    }

    /**
     * Flattens each unit into its own number followed by all descendant numbers, depth first, and
     * drops null numbers. Example: stake 100 holding ward 200, which holds 300, gives [100, 200,
     * 300].
     */
    private fun getAllUnitIdsForUnit(units: List<DtoUnitHierarchy>): List<Long> {
        return units
            .flatMap { unit ->
                (
                    listOf(unit.unitNo) +
                        getAllUnitIdsForUnit(unit.localUnits ?: listOf())
                    )
                    .filterNotNull()
            }
    }

    private fun processUserDetails(
        user: DtoUserDetail,
        userHomeUnit: Long
    ) {
        val stakeUnits: MutableList<LdsUnit> = ArrayList()
        val allUnits: MutableList<LdsUnit> = ArrayList()

        // Units
        user.units?.forEach { dtoUnit ->
            val uit = getAllUnitIdsForUnit(listOf(dtoUnit))
            // Example: with unitList {300}, stake 100 is kept because one of its descendants
            // matches.
            if (!Collections.disjoint(uit, unitList)) {
                val userStakeAdminRights = dtoUnit.hasUnitAdminRights ?: false
                val userPhotoAdminRights = dtoUnit.hasUnitPhotoAdminRights ?: false
                // A top-level unit passes its own unitNo as its stake id.
                val unit = createUnit(
                    dtoUnit,
                    userHomeUnit,
                    dtoUnit.unitNo ?: 0,
                    userStakeAdminRights,
                    userPhotoAdminRights
                )
                allUnits.add(unit)
                // Top-level units go into both lists; local units are added to allUnits only.
                stakeUnits.add(unit)

                unitManager.insert(unit, "sync-ldstoolz")

                // LeaderReports
                checkForAvailableReports(dtoUnit, unit)

                // Process Local Units
                allUnits.addAll(
                    processLocalUnits(
                        dtoUnit,
                        userHomeUnit,
                        userStakeAdminRights,
                        userPhotoAdminRights
                    )
                )
            }
        }
        // Both lists are assigned after the loop, replacing whatever the manager held before.
        syncServiceTaskManager.stakeUnits = stakeUnits
        syncServiceTaskManager.units = allUnits

        // Callings
        user.memberAssignments?.forEach { c ->
            val calling = UserCalling().apply {
                positionTypeId = c.positionTypeId ?: 0
                unitId = c.unitNo ?: 0
            }

            userCallingManager.save(calling, "sync-ldstoolz")
        }
    }

    private fun processLocalUnits(
        dtoUnit: DtoUnitHierarchy,
        userHomeUnit: Long,
        userStakeAdminRights: Boolean,
        userPhotoAdminRights: Boolean
    ): List<LdsUnit> {
        val localUnits: MutableList<LdsUnit> = ArrayList()
        // Only direct children are inserted. Deeper levels matter only through the filter check.
        dtoUnit.localUnits?.forEach { subUnit ->
            val uit = getAllUnitIdsForUnit(listOf(subUnit))
            if (!Collections.disjoint(uit, unitList)) {
                val unit =
                    createUnit(
                        subUnit,
                        userHomeUnit,
                        dtoUnit.unitNo ?: 0,
                        userStakeAdminRights,
                        userPhotoAdminRights
                    )
                localUnits.add(unit)
                unitManager.insert(unit, "sync-ldstoolz")

                checkForAvailableReports(subUnit, unit)
            }
        }
        return localUnits
    }

    private fun checkForAvailableReports(
        subUnit: DtoUnitHierarchy,
        unit: LdsUnit
    ) {
        // LeaderReports
        if (subUnit.hasReportsAvailable()) {
            // Each report id is mapped through PermissionTypeEnum, and the quarterly report is
            // added after the listed ones.
            subUnit.leaderReports?.forEach { report ->
                saveLeaderReport(unit, PermissionTypeEnum.findPermissionTypeById(report))
            }

            // Always add the quarterly report when reports are available
            saveLeaderReport(unit, PermissionTypeEnum.QUARTERLY_REPORT)
        }

        // Ministering report for units with reports or the user's own ward
        if (subUnit.hasReportsAvailable() || unit.userWard) {
            // The user's own ward gets the ministering report even when it has no reports
            // available.
            saveLeaderReport(unit, PermissionTypeEnum.MINISTERING)
        }

        // Missionary Progress
        if (missionaryProgressUnitManager.hasMissionaryProgressAccess(unit.id)) {
            saveLeaderReport(unit, PermissionTypeEnum.MISSIONARY_PROGRESS)
        }
    }

    private fun saveLeaderReport(
        unit: LdsUnit,
        pte: PermissionTypeEnum
    ) {
        leaderReportManager.saveReportMetadata(unit, pte)
    }

    private fun createUnit(
        dtoUnit: DtoUnitHierarchy,
        userHomeUnit: Long,
        stakeId: Long,
        userStakeAdminRights: Boolean,
        userPhotoAdminRights: Boolean
    ): LdsUnit {
        // A null orgTypeId is looked up as 0.
        val ote = OrganizationTypeEnum.findOrganizationTypeById(dtoUnit.orgTypeId ?: 0)
        val unit = LdsUnit()
        unit.id = dtoUnit.unitNo ?: 0
        unit.ldsStakeId = stakeId
        unit.unitName = dtoUnit.unitName ?: ""
        unit.unitType = ote.orgTypeId
        unit.userStakeAdminRights = userStakeAdminRights
        // Ward admin rights come only from this unit's own flag, while stake admin rights are
        // passed down from the parent.
        unit.userWardAdminRights = dtoUnit.hasUnitAdminRights ?: false
        unit.userHasCallingInUnit = dtoUnit.hasCallingInUnit ?: false
        // Photo rights are true when either this unit or its parent grants them.
        unit.userPhotoAdminRights = (dtoUnit.hasUnitPhotoAdminRights ?: false) || userPhotoAdminRights
        // A null unitNo never equals userHomeUnit, even when the home unit was defaulted to 0.
        unit.userWard = (dtoUnit.unitNo == userHomeUnit)
        return unit
    }
}
