/*
 * Declares district lookups for ministering: by unit and type, by uuid, the oldest sync time and a
 * district's supervisor. Districts reach their unit through unitNumber, and the parent-unit query
 * reaches child units through unit.parentUnitNumber. A district's uuid is the value that companion
 * rows hold in districtUuid.
 */
package org.valnoria.ldstools.database.member.ministeringdistrict

import androidx.room.Dao
import androidx.room.Query
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrict
import org.valnoria.ldstools.repo.member.ministering.MinisteringSupervisor

/**
 * Room DAO; MemberDatabase_Impl hands out MinisteringDistrictDao_Impl, which runs these queries.
 */
@Dao
interface MinisteringDistrictDao {
    suspend fun insert(district: Array<out MinisteringDistrict>)

    suspend fun insertAll(districts: List<MinisteringDistrict>)

    suspend fun deleteAllByType(type: MinisteringType): Int

    suspend fun deleteByUuid(uuid: String): Int

    suspend fun findAllDistrictsForUnitAndType(unitNumber: Long, type: MinisteringType): List<MinisteringDistrict>

    suspend fun findOldestSyncTimeForUnitAndType(unitNumber: Long, type: MinisteringType): OffsetDateTime?

    @Query("""
            SELECT syncTime
            FROM ministeringDistrict
                     JOIN unit ON unit.unitNumber = ministeringDistrict.unitNumber
            WHERE unit.parentUnitNumber = :unitNumber
              AND type = :type
            ORDER BY syncTime
            LIMIT 1
        """)
    /**
     * Sorting syncTime ascending and keeping one row gives the oldest sync across all child-unit
     * districts of the type, and null when there are none. SQLite sorts NULL first, so a matching
     * district with no syncTime also yields null.
     */
    suspend fun findOldestSyncTimeForParentUnitAndType(unitNumber: Long, type: MinisteringType): OffsetDateTime?

    suspend fun findSyncTimeForUuid(uuid: String): OffsetDateTime?

    @Query("SELECT * FROM ministeringDistrict WHERE uuid = :uuid")
    fun findByUuidFlow(uuid: String): Flow<MinisteringDistrict?>

    /**
     * Returns null when no district has that uuid.
     */
    @Query("SELECT * FROM ministeringDistrict WHERE uuid = :uuid")
    suspend fun findByUuid(uuid: String): MinisteringDistrict?

    @Query("""
            SELECT i.uuid AS individualUuid,
                   i.householdUuid,
                   i.individualId,
                   h.unitNumber,
                   i.displayName
            FROM ministeringDistrict mD
                     JOIN individual i on mD.supervisorUuid = i.uuid
                     JOIN household h on i.householdUuid = h.uuid
            WHERE mD.uuid = :districtUuid
        """)
    /**
     * Both joins are inner, so this returns null when the district has no supervisorUuid or when
     * the supervisor's individual or household row is absent. The supervisor's unitNumber comes
     * from the household, not the individual.
     */
    suspend fun findSupervisorForDistrict(districtUuid: String): MinisteringSupervisor?

    suspend fun isProxyDistrict(uuid: String): Boolean?

    suspend fun findUnitForDistrictUuid(uuid: String): ChurchUnit?

    suspend fun findTypeForIndividual(unitNumber: Long, individualUuid: String): MinisteringType?

    fun findTypeForIndividualFlow(unitNumber: Long, individualUuid: String): Flow<MinisteringType?>

    suspend fun deleteAllByTypeAndUnits(type: MinisteringType, unitNumbers: Collection<Long>): Int

    suspend fun deleteDistrictsNotInUnits(unitNumbers: List<Long>): Int

    suspend fun deleteDistrictsForUnits(unitNumbers: List<Long>): Int
}
