/*
 * Serves organization data from the member database as reactive flows and writes synced
 * organization trees back into it. Most read methods switch a preference flow (selected unit
 * number, the user's uuids, class sort or photo setting) onto a DAO flow with transformLatest, so
 * a changed preference cancels the old query and starts a new one. Where photos are shown, the
 * result is combined with the photo-download preference and rebuilt whenever either side emits.
 * Writes go through processAndSaveOrganizations, which flattens each DTO tree recursively into
 * organization, type and position rows and replaces the listed units' rows in one transaction.
 */
package org.valnoria.ldstools.model.repository.organization

import androidx.room.withTransaction
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.dto.DtoOrganization
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.organization.Organization
import org.valnoria.ldstools.database.member.entities.organization.OrganizationPosition
import org.valnoria.ldstools.database.member.entities.organization.OrganizationType
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.prefs.ClassMemberSort
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividualPhoto
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividual
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization

/**
 * Holds no mutable state of its own; every method reads through the injected database wrapper,
 * config and preference sources, so Dagger may hand out the same instance to several callers.
 */
@Reusable
class OrganizationRepository @Inject constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val toolsConfig: ToolsConfig,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Emits an empty list while no org unit is selected; a new unit number cancels the previous
     * unit's root-org query.
     */
    fun getRootOrgsFlow(): Flow<List<DisplayOrganization>> =
        userPreferenceDataSource.currentOrgUnitNumberFlow.transformLatest { currentOrgUnitNumber ->
            val unitNumber = currentOrgUnitNumber ?: return@transformLatest emitAll(flowOf(emptyList<DisplayOrganization>()))

            emitAll(memberDatabaseWrapper.database.organizationDao().findAllRootOrgsByUnitNumberFlow(unitNumber))
        }

    /**
     * Not tied to the selected unit; returns the DAO flow for the given parent unchanged.
     */
    fun findChildOrgsForUuidFlow(orgUuid: String) =
        memberDatabaseWrapper.database.organizationDao().findAllOrgsByParentUuidFlow(orgUuid)

    /**
     * mapLatest drops an unfinished mapping when the DAO emits again, and combine emits nothing
     * until both the callings and the photo preference have produced a first value.
     */
    fun findAllOrgCallingsByIdFlow(orgUuid: String): Flow<List<DisplayCallingIndividualPhoto>> {
        // One calling per position, then each wrapped with the photo setting; the list is rebuilt
        // whenever either the callings or the photo-download preference changes.
        return combine(
            memberDatabaseWrapper.database.individualDao().findDisplayCallingByOrgFlow(orgUuid)
                .mapLatest { findAllOrgCallingsByIdCallings(it) },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { individualCallings, downloadDirectoryPhotos -> findAllOrgCallingsByIdPhotos(individualCallings, downloadDirectoryPhotos) }
    }

    fun findAllCallingsByNameFlow(searchText: String, limit: Int): Flow<List<DisplayCallingSearchIndividual>> {
        // Surrounds the text with SQL LIKE wildcards so it matches anywhere in a name, e.g. "ann"
        // becomes "%ann%"; the DAO receives both the raw text and this pattern.
        val nameWildcard = "%${searchText}%"
        return memberDatabaseWrapper.database.individualDao().findDisplayCallingByNameFlow(searchText, nameWildcard, limit)
    }

    /**
     * Emits null while no org unit is selected, otherwise whatever the DAO flow yields for that
     * unit and orgUuid, including its own null.
     */
    fun getFirstOrganizationForCurrentUnitByOrgUuidTypeFlow(orgUuid: String): Flow<DisplayOrganization?> =
        userPreferenceDataSource.currentOrgUnitNumberFlow.transformLatest { unitNumber ->
            if (unitNumber == null) {
                emitAll(flowOf(null))
            } else {
                emitAll(
                    memberDatabaseWrapper.database.organizationDao()
                        .findFirstOrganizationByUnitForTypeOrderByUuidFlow(
                            unitNumber = unitNumber,
                            orgUuid = orgUuid
                        )
                )
            }
        }

    /**
     * Changing the class member sort restarts the member query through the overload; a null member
     * list becomes empty, and each individual is wrapped with the current photo setting.
     */
    fun getAllOrgMembersFlow(unitNumber: Long, orgUuid: String): Flow<List<DisplayIndividualPhoto>> {
        // Start with class member sort as that determines sort preference and then return monthly or birth
        return combine(
            devicePreferenceDataSource.classMemberSortFlow.transformLatest { classMemberSort ->
                emitAll(getAllOrgMembersFlow(classMemberSort, unitNumber, orgUuid))
            },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow
        ) { individuals, downloadDirectoryPhotos ->
            individuals.orEmpty().map { DisplayIndividualPhoto(it, downloadDirectoryPhotos) }
        }
    }

    /**
     * Keyed on the report unit number rather than the org unit; an unset unit or a null list from
     * the overload both give an empty list.
     */
    fun findTopLevelBirthdayOrgsFlow(): Flow<List<DisplayOrganization>> =
        userPreferenceDataSource.currentReportUnitNumberFlow.transformLatest { currentReportUnitNumber ->
            val unitNumber = currentReportUnitNumber ?: return@transformLatest emitAll(flowOf(emptyList()))

            emitAll(findTopLevelBirthdayOrgsFlow(unitNumber).map { it.orEmpty() })
        }

    fun findAllOrgsMembersOrderByBirthDateFlow(
        unitNumber: Long,
        orgUuid: String?
    ): Flow<Pair<ChurchUnit?, List<BirthdayIndividualPhoto>>> {
        // The database is fetched once here and handed to the per-unit helper, so every
        // re-emission of the church unit reuses the same instance.
        val database = memberDatabaseWrapper.database
        return combine(
            database.churchUnitDao().findByUnitNumberFlow(unitNumber).transformLatest { churchUnit ->
                emitAll(findAllOrgsMembersOrderByBirthDateUnitFlow(churchUnit, database, orgUuid))
            },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { unitMembers, downloadDirectoryPhotos -> findAllOrgsMembersOrderByBirthDatePhotos(unitMembers, downloadDirectoryPhotos) }
    }

    fun getAllOrgsMembersOrderByAgeFlow(
        unitNumber: Long,
        orgUuid: String?
    ): Flow<Pair<ChurchUnit?, List<BirthdayIndividualPhoto>>> {
        // A missing church unit still yields a value, (null, empty list), so combine keeps
        // emitting; otherwise the unit is paired with its members by age.
        return combine(
            memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(unitNumber).transformLatest { churchUnit ->
                emitAll(
                    if (churchUnit == null) flowOf(null to emptyList())
                    else UnitMembersPairFlow(getAllOrgsMembersOrderByAgeFlow(churchUnit, orgUuid), churchUnit)
                )
            },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { unitMembers, downloadDirectoryPhotos -> unitMembers.toBirthdayIndividualPhotoPair(downloadDirectoryPhotos) }
    }

    // A stake without an org lists the members of all its units
    internal fun getAllOrgsMembersOrderByAgeFlow(unit: ChurchUnit, orgUuid: String?): Flow<List<BirthdayIndividual>> {
        val individualDao = memberDatabaseWrapper.database.individualDao()
        // Checked first: a stake unit with a null or blank orgUuid (for example "  ") queries by
        // parent unit number.
        if (unit.isStakeUnit && orgUuid.isNullOrBlank()) {
            return individualDao.findAllDisplayForParentUnitOrderByAgeFlow(unit.unitNumber)
        }
        // A non-blank orgUuid filters to that org even for a stake; a blank one on a non-stake
        // unit lists the whole unit.
        return if (!orgUuid.isNullOrBlank())
            individualDao.findAllDisplayForUnitAndOrgOrderByAgeFlow(unit.unitNumber, orgUuid)
        else
            individualDao.findAllDisplayForUnitOrderByAgeFlow(unit.unitNumber)
    }

    /**
     * Runs the lookup on the IO dispatcher and suspends the caller until it finishes; yields null
     * when no org matches.
     */
    suspend fun getOrg(unitNumber: Long, orgType: String): Organization? = withContext(ioDispatcher) {
        memberDatabaseWrapper.database.organizationDao().findOrgByUnitAndOrgType(unitNumber, orgType)
    }

    /**
     * Keyed on the missionary unit number; an unset unit gives an empty list, and the org-type
     * list from the config is read again each time the unit changes.
     */
    fun getWardMissionariesForCurrentUnitFlow(): Flow<List<DisplayCallingIndividualPhoto>> {
        return combine(
            userPreferenceDataSource.currentMissionaryUnitNumberFlow.transformLatest { unitNumber ->
                if (unitNumber == null) {
                    emitAll(
                        flowOf(
                            emptyList()
                        )
                    )
                } else {
                    emitAll(
                        memberDatabaseWrapper.database.individualDao()
                            .findDisplayCallingByOrgTypeFlow(unitNumber, toolsConfig.wardMissionaryOrgTypes)
                    )
                }
            },
            devicePreferenceDataSource.downloadDirectoryPhotosFlow
        ) { individualCallings, downloadDirectoryPhotos ->
            individualCallings.toDisplayCallingIndividualPhotos(downloadDirectoryPhotos)
        }
    }

    /**
     * Room's withTransaction makes the delete and the three inserts all-or-nothing, so a failing
     * insert also undoes the delete.
     */
    suspend fun processAndSaveOrganizations(dtos: List<DtoOrganization>) {
        val database = memberDatabaseWrapper.database

        database.withTransaction {
            val organizations = mutableListOf<Organization>()
            val orgTypes = mutableListOf<OrganizationType>()
            val positions = mutableListOf<OrganizationPosition>()

            // Each top-level DTO's index in the input becomes its orgOrder.
            dtos.forEachIndexed { index, dtoOrganization ->
                mapOrganizationDto(
                    dto = dtoOrganization,
                    position = index.toLong(),
                    addOrg = { organizations += it },
                    addOrgTypes = { orgTypes += it },
                    addPositions = { positions += it }
                )
            }

            database.organizationDao().apply {
                // Only unit numbers of top-level DTOs are cleared; a DTO without one is left out,
                // and deleting before inserting lets the new rows replace the old ones.
                deleteForUnits(dtos.mapNotNull { it.unitNumber })
                insertAll(organizations)
                insertAllOrgTypes(orgTypes)
                insertAllOrgPositions(positions)
            }
        }
    }

    /**
     * Entry point for a top-level DTO: it starts the recursion with an empty parentUuid and sends
     * rows to the callbacks in the order they are found.
     */
    internal fun mapOrganizationDto(
        dto: DtoOrganization,
        position: Long,
        addOrg: (Organization) -> Unit,
        addOrgTypes: (List<OrganizationType>) -> Unit,
        addPositions: (List<OrganizationPosition>) -> Unit,
    ) {
        mapOrganizationDto(dto, position, "", addOrg, addOrgTypes, addPositions)
    }

    private fun mapOrganizationDto(
        dto: DtoOrganization,
        position: Long,
        parentUuid: String,
        addOrg: (Organization) -> Unit,
        addOrgTypes: (List<OrganizationType>) -> Unit,
        addPositions: (List<OrganizationPosition>) -> Unit,
    ) {
        // Each return inside these inline let blocks leaves the whole function, so a node missing
        // its uuid adds no rows for itself or any of its children.
        dto.uuid.let { uuid ->
            if (uuid == null) return

            // A missing unit number or name also ends the whole call, so that node's types,
            // positions and children are skipped too, not just its organization row.
            dto.unitNumber.let { unitNumber ->
                if (unitNumber == null) return

                dto.name.let { name ->
                    if (name == null) return

                    addOrg(
                        Organization(
                            uuid = uuid,
                            unitNumber = unitNumber,
                            name = name,
                            parentUuid = parentUuid,
                            orgOrder = position
                        )
                    )
                }
            }

            // A null type list still calls the callback, with an empty list that adds nothing.
            addOrgTypes(
                dto.orgTypes?.map {
                    OrganizationType(
                        uuid = uuid,
                        type = it
                    )
                } ?: emptyList()
            )

            // positionOrder is the index in the DTO's list, e.g. positions [a, b] get orders 0 and
            // 1.
            addPositions(
                dto.positions?.mapIndexed { index, position ->
                    OrganizationPosition(
                        organizationUuid = uuid,
                        positionUuid = position,
                        positionOrder = index
                    )
                } ?: emptyList()
            )

            // Children restart orgOrder at 0 under each parent and take this node's uuid as
            // parent; the parent row is always collected before its children.
            dto.childOrgs?.forEachIndexed { index, it ->
                mapOrganizationDto(
                    dto = it,
                    position = index.toLong(),
                    parentUuid = uuid,
                    addOrg = addOrg,
                    addOrgTypes = addOrgTypes,
                    addPositions = addPositions
                )
            }
        }
    }

    /**
     * coroutineScope does not switch dispatcher, so the lookup runs in the caller's context,
     * unlike getOrg.
     */
    suspend fun getOrgByUuid(uuid: String) = coroutineScope {
        memberDatabaseWrapper.database.organizationDao().findByUuid(uuid)
    }

    fun getClassMemberSortFlow(): Flow<ClassMemberSort?> {
        return devicePreferenceDataSource.classMemberSortFlow
    }

    /**
     * Runs in the application scope on the IO dispatcher, so the write goes on after the caller's
     * scope is cancelled; the returned Job lets the caller wait for it or cancel it.
     */
    fun setClassMemberSortAsync(sort: ClassMemberSort): Job = appScope.launch(ioDispatcher) {
        devicePreferenceDataSource.updateClassMemberSort(sort)
    }

    fun orgHasClassMembersFlow(uuid: String): Flow<Boolean> =
        memberDatabaseWrapper.database.classRollDao().orgHasClassMembersFlow(uuid)

    fun orgHasCallingsFlow(uuid: String): Flow<Boolean> =
        memberDatabaseWrapper.database.positionDao().orgHasCallingsFlow(uuid)

    /**
     * When the user's uuid set changes, the calling check restarts with the new set.
     */
    fun userHasCallingInOrgFlow(uuid: String): Flow<Boolean> =
        userPreferenceDataSource.uuidsFlow.transformLatest { uuids ->
            emitAll(
                memberDatabaseWrapper.database.positionDao().individualsHaveCallingInOrgFlow(uuids, uuid)
            )
        }

    fun userHasExceptionCallingInOrgFlow(uuid: String): Flow<Boolean> {
        // The exception list is read once, when the flow is built, not on each emission.
        val exceptionCallings = toolsConfig.classListExceptions
        return userPreferenceDataSource.uuidsFlow.transformLatest { uuids ->
            emitAll(
                memberDatabaseWrapper.database.positionDao().individualsHaveExceptionCallingInOrg(
                    individualUuids = uuids,
                    orgUuid = uuid,
                    exceptionCallings = exceptionCallings
                )
            )
        }
    }

    /**
     * Emits null while no org unit is selected, otherwise the live church unit row for it.
     */
    fun getCurrentOrgUnitFlow(): Flow<ChurchUnit?> =
        userPreferenceDataSource.currentOrgUnitNumberFlow.transformLatest { unitNumber ->
            if (unitNumber == null) emitAll(flowOf(null))
            else emitAll(memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(unitNumber))
        }

    suspend fun removeData(unitNumbers: List<Long>?, proxy: Boolean) {
        val database = memberDatabaseWrapper.database
        // Units of the given proxy kind are used when no unit numbers are passed
        val proxyUnitNumbers = database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        // Only a null list falls back to the proxy units; an empty list is passed to the delete as
        // it is.
        database.organizationDao().deleteForUnits(unitNumbers ?: proxyUnitNumbers)
    }

}
