/*
 * Room access to the organization tree and its side tables: inserts for Organization,
 * OrganizationType and OrganizationPosition replace rows on key clash, deletes prune by unit, and
 * reads return DisplayOrganization, OrgFilter or single columns once or as Flow or LiveData. Type
 * lookups join organizationType on uuid alone, and children are found through parentUuid in
 * orgOrder.
 */
package org.valnoria.ldstools.model.db.member.organization

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.organization.DisplayOrganization
import org.valnoria.ldstools.model.repository.attendance.classquorum.OrgFilter

@Dao
interface OrganizationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg organization: Organization)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(organizations: List<Organization>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrgType(vararg orgType: OrganizationType)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllOrgTypes(orgTypes: List<OrganizationType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrgPositions(vararg orgPosition: OrganizationPosition)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllOrgPositions(orgPositions: List<OrganizationPosition>)

    /**
     * Returns the number of rows deleted; only organization rows are removed, while
     * organizationType and organizationPosition rows stay.
     */
    @Query("delete from organization where unitNumber in (:unitNumbers)")
    suspend fun deleteForUnits(unitNumbers: List<Long>): Int

    /**
     * Keeps only the listed units; with an empty list, not in () matches every row, so all
     * organizations are deleted.
     */
    @Query("delete from organization where unitNumber not in (:unitNumbers)")
    suspend fun deleteOrganizationsNotInUnits(unitNumbers: List<Long>): Int

    /**
     * Selects every child of uuid within the unit, mapping only the uuid and name columns into
     * OrgFilter.
     */
    @Query("select uuid, name from organization where unitNumber = :unitNumber and parentUuid = :uuid order by orgOrder")
    fun findAllOrgFiltersForParentUnitAndHasMembersFlow(unitNumber: Long, uuid: String): Flow<List<OrgFilter>>

    @Query("select * from organization where parentUuid = :parentUuid order by orgOrder")
    fun findAllOrgsByParentUuidFlow(parentUuid: String): Flow<List<DisplayOrganization>>

    /**
     * Because organizationType is keyed by uuid, each organization has at most one type, so the
     * join yields each matching organization once.
     */
    @Query("select organization.* from organization join organizationType on organizationType.uuid = organization.uuid where organization.unitNumber = :unitNumber and organizationType.type in (:birthdayListOrgs) order by organization.orgOrder")
    fun findAllOrgsByUnitAndTypesFlow(unitNumber: Long, birthdayListOrgs: List<String>): Flow<List<DisplayOrganization>>

    @Query("select organization.* from organization join organizationType on organizationType.uuid = organization.uuid where organization.unitNumber = :unitNumber and organizationType.type in (:birthdayListOrgs) order by organization.orgOrder")
    fun findAllOrgsByUnitAndTypesLiveData(unitNumber: Long, birthdayListOrgs: List<String>): LiveData<List<DisplayOrganization>>

    // Root organizations are those whose parentUuid is empty
    @Query("select * from organization where unitNumber = :unitNumber and parentUuid = :parentUuid order by orgOrder")
    fun findAllRootOrgsByUnitNumberFlow(unitNumber: Long, parentUuid: String = ""): Flow<List<DisplayOrganization>>

    /**
     * uuid alone is not the key, so when the uuid exists in several units, limit 1 returns one of
     * them with no defined order.
     */
    @Query("select * from organization where uuid = :uuid limit 1")
    suspend fun findByUuid(uuid: String): DisplayOrganization?

    @Query("select organization.* from organization join organizationType on organizationType.uuid = organization.uuid where organization.unitNumber = :unitNumber and organizationType.type = :orgType order by organization.uuid = :orgUuid desc, organization.uuid limit 1")
    fun findFirstOrganizationByUnitAndTypeOrderByUuidFlow(unitNumber: Long, orgType: String, orgUuid: String?): Flow<DisplayOrganization?>

    /**
     * Sorting on the boolean uuid = :orgUuid descending puts the requested organization first when
     * it has the type; otherwise, or when orgUuid is null, the lowest uuid wins. Example: uuids a
     * and b with orgUuid b gives b, and orgUuid c gives a.
     */
    @Query("select organization.* from organization join organizationType on organizationType.uuid = organization.uuid where organization.unitNumber = :unitNumber and organizationType.type = :orgType order by organization.uuid = :orgUuid desc, organization.uuid limit 1")
    fun findFirstOrganizationByUnitAndTypeOrderByUuidLiveData(unitNumber: Long, orgType: String, orgUuid: String?): LiveData<DisplayOrganization?>

    @Query("select name from organization where unitNumber = :unitNumber and uuid = :orgUuid")
    fun findNameFlow(unitNumber: Long, orgUuid: String): Flow<String?>

    /**
     * With no order by, this returns an arbitrary match when several organizations in the unit
     * share the type.
     */
    @Query("select organization.* from organization join organizationType on organizationType.uuid = organization.uuid where organization.unitNumber = :unitNumber and organizationType.type = :orgType limit 1")
    suspend fun findOrgByUnitAndOrgType(unitNumber: Long, orgType: String): Organization?

    @Query("select uuid from organization order by random() limit 1")
    suspend fun findRandomUuid(): String?

    @Query("select type from organizationType where uuid = :uuid")
    suspend fun findTypesByUnitAndUuid(uuid: String): List<String>
}
