/*
 * Provides Room access for organizations, their positions and their types within a unit. Read
 * queries build DisplayOrganization rows by joining or sub-selecting OrganizationPosition and
 * OrganizationType, and collapse multiple values into colon-separated strings. The LiveData and
 * Flow variants re-emit when the tables change. Insert methods replace conflicting rows. Two
 * deletes prune organizations by unit number: one removes the listed units and the other keeps
 * only them.
 */
package org.valnoria.ldstools.database.member.organization

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.organization.Organization
import org.valnoria.ldstools.database.member.entities.organization.OrganizationPosition
import org.valnoria.ldstools.database.member.entities.organization.OrganizationType
import org.valnoria.ldstools.repo.member.classquorumattendance.OrgFilter
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization

@Dao
interface OrganizationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg organization: Organization)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(organizations: List<Organization>)

    /**
     * DISTINCT collapses rows that share a name, and the Flow emits null when no organization
     * matches.
     */
    @Query("SELECT DISTINCT(name) FROM Organization WHERE unitNumber = :unitNumber AND uuid = :orgUuid")
    fun findNameFlow(unitNumber: Long, orgUuid: String): Flow<String?>

    /**
     * LIMIT 1 has no ORDER BY, so when a unit has several organizations of one orgType, any one of
     * them may come back.
     */
    @Query("SELECT * FROM Organization WHERE unitNumber = :unitNumber AND orgType = :orgType LIMIT 1")
    suspend fun findOrgByUnitAndOrgType(unitNumber: Long, orgType: String): Organization?

    @Query("SELECT DISTINCT org.*, op.type AS positionType FROM Organization org JOIN OrganizationPosition op ON org.uuid = op.organizationUuid WHERE org.unitNumber = :unitNumber AND org.orgType = :orgType ORDER BY org.uuid = :orgUuid DESC, org.uuid LIMIT 1")
    fun findFirstOrganizationByUnitAndTypeOrderByUuidLiveData(
        unitNumber: Long,
        orgType: String,
        orgUuid: String?
    ): LiveData<DisplayOrganization?>

    /**
     * ORDER BY org.uuid = :orgUuid DESC puts the row whose uuid equals orgUuid first (the
     * comparison is 1 there and 0 elsewhere), then sorts by uuid. With orgUuid null the comparison
     * is null for every row, so the lowest uuid wins. The inner join admits only organizations
     * that have at least one position.
     */
    @Query("SELECT DISTINCT org.*, op.type AS positionType FROM Organization org JOIN OrganizationPosition op ON org.uuid = op.organizationUuid WHERE org.unitNumber = :unitNumber AND org.orgType = :orgType ORDER BY org.uuid = :orgUuid DESC, org.uuid LIMIT 1")
    fun findFirstOrganizationByUnitAndTypeOrderByUuidFlow(
        unitNumber: Long,
        orgType: String,
        orgUuid: String?
    ): Flow<DisplayOrganization?>

    /**
     * Because of the inner join, an organization with no OrganizationPosition rows yields null
     * even though it exists.
     */
    @Query("SELECT DISTINCT org.*, op.type AS positionType FROM Organization org JOIN OrganizationPosition op ON org.uuid = op.organizationUuid WHERE org.unitNumber = :unitNumber AND org.uuid = :orgUuid LIMIT 1")
    fun findFirstOrganizationByUnitForTypeOrderByUuidFlow(
        unitNumber: Long,
        orgUuid: String
    ): Flow<DisplayOrganization?>

    /**
     * The correlated subqueries fill DisplayOrganization's extra columns. parentType is the first
     * parent type by name. positionType joins every position type with ':'. orgTypes joins every
     * type under this org's orgTypeKey, so types A and B give 'A:B'. A null uuid matches nothing,
     * so the result is null.
     */
    @Query("SELECT DISTINCT org.*, (SELECT type FROM Organization JOIN OrganizationType ot ON ot.orgTypeKey = orgType WHERE uuid = org.parentUuid ORDER BY name) AS parentType, (SELECT GROUP_CONCAT(op.type, ':') FROM OrganizationPosition op WHERE org.uuid = op.organizationUuid) AS positionType, (SELECT GROUP_CONCAT(type, ':') FROM OrganizationType ot WHERE ot.orgTypeKey = orgType) AS orgTypes FROM Organization org WHERE uuid = :uuid LIMIT 1")
    suspend fun findByUuid(uuid: String?): DisplayOrganization?

    @Query("SELECT DISTINCT org.*, (SELECT type FROM Organization JOIN OrganizationType ot ON ot.orgTypeKey = orgType WHERE unitNumber = :unitNumber AND uuid = org.parentUuid ORDER BY name) AS parentType, (SELECT GROUP_CONCAT(op.type, ':') FROM OrganizationPosition op WHERE org.uuid = op.organizationUuid) AS positionType, (SELECT GROUP_CONCAT(type, ':') FROM OrganizationType ot WHERE ot.orgTypeKey = orgType) AS orgTypes FROM Organization org WHERE unitNumber = :unitNumber AND orgType IN (SELECT orgTypeKey FROM OrganizationType WHERE type IN (:birthdayListOrgs)) ORDER BY name")
    fun findAllOrgsByUnitAndTypesLiveData(
        unitNumber: Long,
        birthdayListOrgs: List<String>
    ): LiveData<List<DisplayOrganization>>


    /**
     * Filters by the OrganizationType type names in birthdayListOrgs, mapped through orgTypeKey.
     * The parentType subquery also requires the parent to be in the same unit.
     */
    @Query("SELECT DISTINCT org.*, (SELECT type FROM Organization JOIN OrganizationType ot ON ot.orgTypeKey = orgType WHERE unitNumber = :unitNumber AND uuid = org.parentUuid ORDER BY name) AS parentType, (SELECT GROUP_CONCAT(op.type, ':') FROM OrganizationPosition op WHERE org.uuid = op.organizationUuid) AS positionType, (SELECT GROUP_CONCAT(type, ':') FROM OrganizationType ot WHERE ot.orgTypeKey = orgType) AS orgTypes FROM Organization org WHERE unitNumber = :unitNumber AND orgType IN (SELECT orgTypeKey FROM OrganizationType WHERE type IN (:birthdayListOrgs)) ORDER BY name")
    fun findAllOrgsByUnitAndTypesFlow(
        unitNumber: Long,
        birthdayListOrgs: List<String>
    ): Flow<List<DisplayOrganization>?>

    @Transaction
    @Query("SELECT DISTINCT org.*, (SELECT type FROM Organization JOIN OrganizationType ot ON ot.orgTypeKey = orgType WHERE uuid = org.parentUuid ORDER BY name) AS parentType, (SELECT GROUP_CONCAT(op.type, ':') FROM OrganizationPosition op WHERE org.uuid = op.organizationUuid) AS positionType, (SELECT GROUP_CONCAT(type, ':') FROM OrganizationType ot WHERE ot.orgTypeKey = orgType) AS orgTypes FROM Organization org WHERE parentUuid = :parentUuid ORDER BY name")
    fun findAllOrgsByParentUuidFlow(parentUuid: String?): Flow<List<DisplayOrganization>?>

    /**
     * Root organizations are those whose parentUuid equals the default empty string. uuid LIKE '%'
     * drops only rows whose uuid is null.
     */
    @Query("SELECT DISTINCT org.*, (SELECT type FROM Organization JOIN OrganizationType ot ON ot.orgTypeKey = orgType WHERE unitNumber = :unitNumber AND uuid = org.parentUuid ORDER BY name) AS parentType, (SELECT GROUP_CONCAT(op.type, ':') FROM OrganizationPosition op WHERE org.uuid = op.organizationUuid) AS positionType, (SELECT GROUP_CONCAT(type, ':') FROM OrganizationType ot WHERE ot.orgTypeKey = orgType) AS orgTypes FROM Organization org WHERE unitNumber = :unitNumber AND parentUuid = :parentUuid AND uuid LIKE '%' ORDER BY name")
    fun findAllRootOrgsByUnitNumberFlow(
        unitNumber: Long,
        parentUuid: String = ""
    ): Flow<List<DisplayOrganization>>

    /**
     * Returns the count of deleted organizations; this statement leaves OrganizationPosition and
     * OrganizationType rows untouched.
     */
    @Query("DELETE FROM Organization WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteForUnits(unitNumbers: List<Long>): Int


    // ------------------------------------------------------------------
    // Organization Positions
    // ------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrgPositions(vararg orgPosition: OrganizationPosition)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllOrgPositions(orgPositions: List<OrganizationPosition>)

    /**
     * ORDER BY RANDOM() shuffles all rows before LIMIT 1, so each call may return a different
     * uuid, or null when the table is empty.
     */
    @Query("SELECT DISTINCT uuid FROM Organization ORDER BY RANDOM() LIMIT 1")
    suspend fun findRandomUuid(): String?


    // ------------------------------------------------------------------
    // Organization Types
    // ------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrgType(vararg orgType: OrganizationType)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllOrgTypes(orgTypes: List<OrganizationType>)

    /**
     * IS works like = but treats null as a value, so a uuid with no organization (the subquery
     * yields null) matches only type rows whose orgTypeKey is null.
     */
    @Query("SELECT type FROM OrganizationType WHERE orgTypeKey IS (SELECT orgType FROM Organization WHERE uuid = :uuid LIMIT 1)")
    suspend fun findTypesByUnitAndUuid(uuid: String?): List<String>?


    @Query("DELETE FROM Organization WHERE NOT (unitNumber IN (:unitNumbers))")
    suspend fun deleteOrganizationsNotInUnits(unitNumbers: List<Long>): Int

    /**
     * hasMembers = 1 keeps only flagged rows, and DISTINCT * drops rows that are duplicates in
     * every column.
     */
    @Query("SELECT DISTINCT * FROM OrgFilter WHERE orgUnitNumber = :unitNumber AND parentUuid = :uuid AND hasMembers = 1 ORDER BY name")
    fun findAllOrgFiltersForParentUnitAndHasMembersFlow(
        unitNumber: Long,
        uuid: String
    ): Flow<List<OrgFilter>>
}
