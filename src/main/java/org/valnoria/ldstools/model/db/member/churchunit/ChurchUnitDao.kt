/*
 * Reads and writes the `Unit` table: lookups by number, the one-level parent/child hierarchy, the
 * subscribed and proxy flags, and bulk inserts, updates and deletes. A unit with parentUnitNumber
 * -1 is a parent. Most list queries share DEFAULT_ORDER_BY, so each parent's group stays together.
 * Flow and LiveData variants re-emit on table changes, suspend variants read once, and the few
 * plain functions run synchronously on the caller's thread.
 */
package org.valnoria.ldstools.model.db.member.churchunit

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface ChurchUnitDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(unit: Array<ChurchUnit>)

    /**
     * Comparisons sort as 0 or 1. Units not named 'Unknown' come first, then unitNumber 0 ahead of
     * the rest, then the default order.
     */
    @Query("SELECT * FROM `Unit` ORDER BY name = 'Unknown', unitNumber = 0 DESC, $DEFAULT_ORDER_BY")
    fun findAllLiveData(): LiveData<List<ChurchUnit>>

    /**
     * Not suspend, so Room rejects it on the main thread unless main-thread queries are allowed.
     */
    @Query("SELECT * FROM `Unit` WHERE unitType = :orgType")
    fun findAllByOrgType(orgType: String): List<ChurchUnit>

    @Query("SELECT * FROM `Unit` ORDER BY name = 'Unknown', unitNumber = 0 DESC, $DEFAULT_ORDER_BY")
    fun findAllFlow(): Flow<List<ChurchUnit>>

    @Query("SELECT * FROM `Unit` WHERE subscribed = 1 AND proxy = 0 ORDER BY $DEFAULT_ORDER_BY")
    fun findAllSubscribedFlow(): Flow<List<ChurchUnit>>

    @Query("SELECT * FROM `Unit` WHERE subscribed = 1 AND unitType = :orgType ORDER BY $DEFAULT_ORDER_BY")
    fun findAllSubscribedByOrgTypeFlow(orgType: String): Flow<List<ChurchUnit>>

    @Query(
        "SELECT * FROM `Unit` AS unit " +
            "LEFT JOIN `Unit` AS childUnit ON childUnit.parentUnitNumber = unit.unitNumber " +
            "WHERE unit.parentUnitNumber = -1 AND unit.proxy = 0 " +
            "GROUP BY unit.unitNumber " +
            "ORDER BY $DEFAULT_ORDER_BY"
    )
    fun findAllForSubscriptionFlow(): Flow<List<SubscriptionUnit>>

    /**
     * Includes proxy units, unlike the two queries that follow.
     */
    @Query("SELECT * FROM `Unit` WHERE unitNumber = :unitNumber OR parentUnitNumber = :unitNumber ORDER BY $DEFAULT_ORDER_BY")
    fun findAllParentAndChildUnitsForUnitFlow(unitNumber: Long): Flow<List<ChurchUnit>>

    @Query("SELECT * FROM `Unit` WHERE proxy = 0 AND (unitNumber = :unitNumber OR parentUnitNumber = :unitNumber) ORDER BY $DEFAULT_ORDER_BY")
    fun findSelfAndChildUnitsForUnitFlow(unitNumber: Long): Flow<List<ChurchUnit>>

    @Query("SELECT * FROM `Unit` WHERE proxy = 0 AND (unitNumber = :unitNumber OR parentUnitNumber = :unitNumber) ORDER BY $DEFAULT_ORDER_BY")
    suspend fun findSelfOrChildUnitsForUnit(unitNumber: Long): List<ChurchUnit>

    /**
     * AND binds tighter than OR, so any unit listed under Misc key 'PrimaryContact' is returned
     * even if it is unsubscribed, a proxy, or of an excluded type.
     */
    @Query(
        "SELECT * FROM `Unit` " +
            "WHERE subscribed = 1 AND proxy = 0 " +
            "AND unitType !='Religion' AND unitType != 'MISSION' AND unitType NOT LIKE 'WARD(%' " +
            "OR unitNumber IN (SELECT unitNumber FROM Misc WHERE key = 'PrimaryContact') " +
            "ORDER BY $DEFAULT_ORDER_BY"
    )
    fun findAllSubscribedReportUnitsFlow(): Flow<List<ChurchUnit>>

    /**
     * SQLite LIKE ignores ASCII case, so types starting with "mission" in any case match.
     */
    @Query("SELECT * FROM `Unit` WHERE subscribed = 1 AND unitType LIKE 'MISSION%' ORDER BY $DEFAULT_ORDER_BY")
    fun findAllSubscribedUnitsWithMissionaryProgressReportsFlow(): Flow<List<ChurchUnit>>

    @Query("SELECT * FROM `Unit` WHERE unitNumber = :unitNumber")
    suspend fun findByUnitNumber(unitNumber: Long): ChurchUnit?

    @Query("SELECT * FROM `Unit` WHERE unitNumber = :unitNumber")
    fun findByUnitNumberFlow(unitNumber: Long): Flow<ChurchUnit?>

    @Query("SELECT * FROM `Unit` WHERE unitNumber = :unitNumber")
    fun findByUnitNumberLiveData(unitNumber: Long): LiveData<ChurchUnit?>

    @Query("SELECT * FROM `Unit` WHERE unitNumber IN (:unitNumbers) ORDER BY $DEFAULT_ORDER_BY")
    suspend fun findAllByUnitNumbers(unitNumbers: List<Long>): List<ChurchUnit>

    /**
     * The comparison yields 1 for a top-level unit and 0 otherwise, which Room reads as a Boolean.
     */
    @Query("SELECT parentUnitNumber = -1 FROM `Unit` WHERE unitNumber = :unitNumber")
    suspend fun isParentUnit(unitNumber: Long): Boolean

    @Query("SELECT parentUnitNumber FROM `Unit` WHERE unitNumber = :unitNumber AND proxy = 1")
    suspend fun isProxyUnit(unitNumber: Long): Boolean

    @Query("SELECT * FROM `Unit` WHERE parentUnitNumber = :parentUnitNumber AND proxy = 0 ORDER BY name")
    suspend fun findAllChildUnitsByParentNumber(parentUnitNumber: Long): List<ChurchUnit>

    /**
     * True when the table has at least one row.
     */
    @Query("SELECT EXISTS (SELECT unitNumber FROM `Unit`)")
    suspend fun findCount(): Boolean

    /**
     * True when any non-proxy unit exists; the subscribed flag is not checked.
     */
    @Query("SELECT EXISTS (SELECT unitNumber FROM `Unit` WHERE proxy = 0)")
    suspend fun hasSubscribedUnits(): Boolean

    @Query("SELECT COUNT(unitNumber) FROM `Unit`")
    suspend fun findUnitCount(): Long

    @Query("SELECT COUNT(unitNumber) FROM `Unit` WHERE subscribed = 1 AND proxy = 0")
    suspend fun findSubscribedCount(): Int

    /**
     * With an empty list, NOT IN () holds for every row, so this is true whenever any non-proxy
     * unit exists.
     */
    @Query("SELECT EXISTS (SELECT unitNumber FROM `Unit` WHERE proxy = 0 AND unitNumber NOT IN (:unitNumbers))")
    suspend fun hasUnitsNotInList(unitNumbers: List<Long>): Boolean

    @Query("SELECT unitNumber FROM `Unit` WHERE proxy = 1")
    suspend fun findAllProxyUnitNumbers(): List<Long>

    /**
     * RANDOM() shuffles the top-level units and LIMIT 1 keeps one of them.
     */
    @Query("SELECT unitNumber FROM `Unit` WHERE parentUnitNumber = -1 ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomUnitNumber(): Long

    @Query("SELECT name FROM `Unit` WHERE unitNumber = :unitNumber")
    suspend fun findNameByUnitNumber(unitNumber: Long): String?

    @Query("SELECT name FROM `Unit` WHERE unitNumber = :unitNumber")
    fun findNameByUnitNumberFlow(unitNumber: Long): Flow<String?>

    @Query("SELECT name FROM `Unit` WHERE unitNumber = :unitNumber")
    fun findNameByUnitNumberLiveData(unitNumber: Long): LiveData<String?>

    @Query("SELECT EXISTS (SELECT unitNumber FROM `Unit` WHERE unitNumber = :unitNumber)")
    suspend fun unitExists(unitNumber: Long): Boolean

    /**
     * Returns each non-proxy stake unit's parentUnitNumber, not its own unitNumber. Synchronous.
     */
    @Query("SELECT parentUnitNumber FROM `Unit` WHERE isStakeUnit = 1 AND proxy = 0")
    fun findAllStakeIds(): List<Long>

    @Query("SELECT unitNumber FROM `Unit` WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun findAllUnitNumbersNotInList(unitNumbers: List<Long>): List<Long>

    @Query("SELECT unitNumber FROM `Unit` WHERE proxy = :proxy")
    suspend fun findAllUnitNumbersByProxy(proxy: Boolean): List<Long>

    @Query("SELECT unitNumber FROM `Unit` WHERE unitNumber IN (:unitNumbers)")
    suspend fun findAllUnitIdsInList(unitNumbers: List<Long>): List<Long>

    /**
     * Children only; the parents themselves are not returned.
     */
    @Query("SELECT unitNumber FROM `Unit` WHERE parentUnitNumber IN (:parentNumbers)")
    suspend fun findAllChildUnitIdsByParentIds(parentNumbers: List<Long>): List<Long>

    @Query("SELECT unitNumber FROM `Unit` WHERE parentUnitNumber IN (:parentNumbers) AND subscribed = 1")
    suspend fun findAllSubscribedChildUnitIdsByParentIds(parentNumbers: List<Long>): List<Long>

    /**
     * Keeps every unit that is not a child of the listed parents, so the parents and unrelated
     * units remain.
     */
    @Query("SELECT unitNumber FROM `Unit` WHERE unitNumber NOT IN (SELECT unitNumber FROM `Unit` WHERE parentUnitNumber IN (:parentNumbers))")
    suspend fun findAllUnitIdsExceptChildrenOfParentUnits(parentNumbers: List<Long>): List<Long>


    /**
     * Resets every row, proxies included, while markUnitsSubscribed sets only non-proxy units.
     * Calling this first and then markUnitsSubscribed leaves exactly the listed non-proxy units
     * subscribed.
     */
    @Query("UPDATE `Unit` SET subscribed = 0")
    suspend fun clearSubscriptions(): Int

    /**
     * Returns the count of updated rows. Passing subscribed = false unsubscribes only the listed
     * units.
     */
    @Query("UPDATE `Unit` SET subscribed = :subscribed WHERE unitNumber IN (:unitSubscriptions) AND proxy = 0")
    suspend fun markUnitsSubscribed(unitSubscriptions: List<Long>, subscribed: Boolean = true): Int

    /**
     * Proxy units survive even when not listed, whereas deleteUnitsForUnits removes listed units
     * of either kind.
     */
    @Query("DELETE FROM `Unit` WHERE unitNumber NOT IN (:unitNumbers) AND proxy = 0")
    suspend fun deleteUnitsNotInUnits(unitNumbers: List<Long>): Int

    @Query("DELETE FROM `Unit` WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteUnitsForUnits(unitNumbers: List<Long>): Int

    /**
     * Removes only the children; the parent rows stay.
     */
    @Query("DELETE FROM `Unit` WHERE parentUnitNumber IN (:parentUnits)")
    suspend fun deleteUnitsForParentUnits(parentUnits: List<Long>): Int

    @Query("SELECT EXISTS (SELECT unitNumber FROM `Unit` WHERE proxy = 1 AND unitNumber IN (:unitNumbers))")
    suspend fun areAnyUnitsProxy(unitNumbers: List<Long>): Boolean

    /**
     * Finds the household's unit through Household.unitNumber; LIMIT 1 keeps one row if the uuid
     * repeats. Synchronous, unlike the Flow variant below.
     */
    @Query("SELECT `Unit`.* FROM `Unit` INNER JOIN Household ON Household.unitNumber = `Unit`.unitNumber WHERE Household.uuid = :householdUuid LIMIT 1")
    fun findByHouseholdUuid(householdUuid: String): ChurchUnit?

    @Query("SELECT `Unit`.* FROM `Unit` INNER JOIN Household ON Household.unitNumber = `Unit`.unitNumber WHERE Household.uuid = :householdUuid LIMIT 1")
    fun findByHouseholdUuidFlow(householdUuid: String): Flow<ChurchUnit?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(unit: List<ChurchUnit>)

    /**
     * Filters by proxy alone, the same as findAllUnitNumbersByProxy; subscribed is not checked.
     */
    @Query("SELECT unitNumber FROM `Unit` WHERE proxy = :proxy")
    suspend fun findAllSubscribedUnitNumbers(proxy: Boolean): List<Long>

    /**
     * Keeps listed units that are not proxies; the subscribed flag is not checked.
     */
    @Query("SELECT unitNumber FROM `Unit` WHERE proxy = 0 AND unitNumber IN (:unitNumbers)")
    suspend fun findAllSubscribedUnitNumbersByUnitNumbers(unitNumbers: List<Long>): List<Long>

    @Query("SELECT * FROM `Unit` WHERE subscribed = 1 AND proxy = 0 AND unitNumber IN (:unitNumbers)")
    fun findAllSubscribedByUnitNumbersFlow(unitNumbers: List<Long>): Flow<List<ChurchUnit>>

    companion object {
        // `unit.` resolves to the table name in plain queries, since SQLite matches names
        // case-insensitively, and to the alias in the join query. The CASE key groups each parent
        // with its children: parent 500 and children 510 and 505 all sort under 500, ahead of
        // parent 600's group. Within a group, stake units come first, then unitType descending,
        // then name.
        const val DEFAULT_ORDER_BY = "CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, unit.isStakeUnit DESC, unit.unitType DESC, unit.name"
    }
}
