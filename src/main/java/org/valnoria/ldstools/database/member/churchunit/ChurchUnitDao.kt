/*
 * Declares the Room queries over the Unit table of church units: lookups by unit number, parent
 * number, subscription and proxy flags, plus inserts and deletes. Units form a two-level tree: a
 * parentUnitNumber of -1 marks a top-level parent, and children carry their parent's number, so
 * most "self and child" queries match either column against the same value. Flow and LiveData
 * variants run again and emit whenever the Unit table changes, while suspend variants return a
 * single snapshot. Most list queries share DEFAULT_ORDER_BY so each parent is listed next to its
 * children.
 */
package org.valnoria.ldstools.database.member.churchunit

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

@Dao
interface ChurchUnitDao {

    @Query("SELECT * FROM Unit ORDER BY $DEFAULT_ORDER_BY")
    fun findAllLiveData(): LiveData<List<ChurchUnit>>

    @Query("SELECT * FROM Unit ORDER BY $DEFAULT_ORDER_BY")
    fun findAllFlow(): Flow<List<ChurchUnit>>

    /**
     * An empty list gives an empty IN (), which SQLite treats as false, so no rows come back.
     */
    @Query("SELECT * FROM Unit WHERE unitNumber IN (:unitNumbers) ORDER BY $DEFAULT_ORDER_BY")
    fun findAllByUnitNumbersFlow(unitNumbers: List<Long>): Flow<List<ChurchUnit>>

    @Query("SELECT * FROM Unit WHERE unitNumber IN (:unitNumbers) ORDER BY $DEFAULT_ORDER_BY")
    suspend fun findAllByUnitNumbers(unitNumbers: List<Long>): List<ChurchUnit>

    /**
     * Returns the parent row itself along with its children but drops every row whose proxy flag
     * is set; the suspend variant below keeps proxy rows.
     */
    @Query("SELECT * FROM Unit " +
            "WHERE (unitNumber = :parentUnitNumber OR parentUnitNumber = :parentUnitNumber) AND proxy = 0 ORDER BY $DEFAULT_ORDER_BY")
    fun findAllChildUnitsByParentNumberFlow(parentUnitNumber: Long): Flow<List<ChurchUnit>>

    @Query("SELECT * FROM Unit " +
            "WHERE (unitNumber = :parentUnitNumber OR parentUnitNumber = :parentUnitNumber) ORDER BY $DEFAULT_ORDER_BY")
    suspend fun findAllChildUnitsByParentNumber(parentUnitNumber: Long): List<ChurchUnit>

    /**
     * Same self-or-child match but returns only numbers and has no ORDER BY; for 100 with children
     * 200 and 300 it yields those three numbers in no guaranteed order.
     */
    @Query("SELECT unitNumber FROM Unit WHERE unitNumber = :unitNumber OR parentUnitNumber = :unitNumber")
    suspend fun findSelfAndChildUnitNumbersForUnit(unitNumber: Long): List<Long>

    /**
     * Each listed number contributes itself and its direct children; every row is tested once, so
     * a unit matching both lists still appears only once.
     */
    @Query("SELECT Unit.unitNumber FROM Unit WHERE unitNumber IN (:unitNumbers) OR parentUnitNumber IN (:unitNumbers)")
    suspend fun findAllParentAndChildUnitNumbersForUnitNumbers(unitNumbers: List<Long>): List<Long>

    @Transaction
    @Query("SELECT * FROM Unit WHERE unitNumber = :unitNumber OR parentUnitNumber = :unitNumber ORDER BY $DEFAULT_ORDER_BY")
    fun findAllParentAndChildUnitsForUnitFlow(unitNumber: Long): Flow<List<ChurchUnit>>

    @Query("SELECT * FROM Unit " +
            "WHERE unitNumber = :unitNumber OR parentUnitNumber = :unitNumber ORDER BY $DEFAULT_ORDER_BY")
    fun findSelfAndChildUnitsForUnitFlow(unitNumber: Long): Flow<List<ChurchUnit>>

    /**
     * Unlike the other self-or-child queries, this keeps only subscribed rows and has no ORDER BY.
     */
    @Query("SELECT * FROM Unit WHERE (unitNumber = :unitNumber OR parentUnitNumber = :unitNumber) AND subscribed = 1")
    suspend fun findSelfOrChildUnitsForUnit(unitNumber: Long): List<ChurchUnit>

    @Query("SELECT * FROM Unit " +
            "WHERE Unit.subscribed = 1 ORDER BY $DEFAULT_ORDER_BY")
    fun findAllSubscribedFlow(): Flow<List<ChurchUnit>>

    @Query("SELECT unitNumber FROM Unit WHERE proxy = 1")
    suspend fun findAllProxyUnitNumbers(): List<Long>

    @Query("SELECT unitNumber FROM Unit WHERE proxy = 1")
    fun findAllProxyUnitNumbersFlow(): Flow<List<Long>>

    /**
     * A parent that is not subscribed is left out even when its subscribed children are kept.
     */
    @Transaction
    @Query("SELECT * FROM Unit " +
            "WHERE subscribed = 1 AND (unitNumber IN (:unitNumbers) OR parentUnitNumber IN (:unitNumbers)) " +
            "ORDER BY $DEFAULT_ORDER_BY")
    fun findAllSubscribedReportUnitsFlow(unitNumbers: List<Long>): Flow<List<ChurchUnit>>

    /**
     * Proxy rows pass this filter even when they are not subscribed.
     */
    @Query("SELECT * FROM Unit " +
            "WHERE (Unit.subscribed = 1 OR Unit.proxy = 1) AND unitNumber IN (:unitNumbers) ORDER BY $DEFAULT_ORDER_BY")
    fun findAllSubscribedByUnitNumbersFlow(unitNumbers: List<Long>): Flow<List<ChurchUnit>>

    /**
     * The Boolean argument is bound as 1 or 0, matching how the insertion adapter stores the proxy
     * flag.
     */
    @Query("SELECT unitNumber FROM Unit WHERE subscribed = 1 AND proxy = :proxy")
    suspend fun findAllSubscribedUnitNumbers(proxy: Boolean): List<Long>

    @Query("SELECT unitNumber FROM Unit WHERE subscribed = 1 AND (unitNumber IN (:unitNumbers) OR parentUnitNumber IN (:unitNumbers))")
    suspend fun findAllSubscribedUnitNumbersByUnitNumbers(unitNumbers: List<Long>): List<Long>

    @Query("SELECT unitNumber FROM Unit")
    suspend fun findAllUnitNumbers(): List<Long>

    /**
     * With an empty list, NOT IN () is true for every row, so every unit number comes back.
     */
    @Query("SELECT unitNumber FROM Unit WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun findAllUnitNumbersNotInList(unitNumbers: List<Long>): List<Long>

    @Query("SELECT unitNumber FROM Unit WHERE proxy = :proxy")
    suspend fun findAllUnitNumbersByProxy(proxy: Boolean): List<Long>

    @Query("SELECT * FROM Unit WHERE subscribed = 1 AND unitType = :orgType ORDER BY $DEFAULT_ORDER_BY")
    fun findAllSubscribedByOrgTypeFlow(orgType: String): Flow<List<ChurchUnit>>

    /**
     * Orders by name only, not DEFAULT_ORDER_BY; as a plain non-suspend call, it runs on whatever
     * thread invokes it.
     */
    @Query("SELECT * FROM Unit WHERE unitType = :orgType ORDER BY name")
    fun findAllByOrgType(orgType: String): List<ChurchUnit>

    @Query("SELECT unitNumber FROM Unit WHERE parentUnitNumber IN (:parentNumbers)")
    suspend fun findAllChildUnitIdsByParentIds(parentNumbers: List<Long>): List<Long>

    @Query("SELECT unitNumber FROM Unit WHERE subscribed = 1 AND parentUnitNumber IN (:parentNumbers)")
    suspend fun findAllSubscribedChildUnitIdsByParentIds(parentNumbers: List<Long>): List<Long>

    /**
     * Despite its name, this reports only whether the table has at least one row.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Unit Limit 1)")
    suspend fun findCount(): Boolean

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT unitNumber FROM Unit ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomUnitNumber(): Long?

    @Query("SELECT * FROM Unit WHERE unitNumber = :unitNumber")
    fun findByUnitNumberFlow(unitNumber: Long?): Flow<ChurchUnit?>

    /**
     * Returns null when no unit has this number.
     */
    @Query("SELECT * FROM Unit WHERE unitNumber = :unitNumber")
    suspend fun findByUnitNumber(unitNumber: Long): ChurchUnit?

    @Query("SELECT * FROM Unit WHERE householdUuid = :householdUuid")
    fun findByHouseholdUuidFlow(householdUuid: String): Flow<ChurchUnit?>

    @Query("SELECT * FROM Unit WHERE householdUuid = :householdUuid")
    fun findByHouseholdUuid(householdUuid: String?): ChurchUnit?

    @Query("SELECT name FROM Unit WHERE unitNumber = :unitNumber")
    fun findNameByUnitNumberFlow(unitNumber: Long): Flow<String?>

    @Query("SELECT name FROM Unit WHERE unitNumber = :unitNumber")
    fun findNameByUnitNumberLiveData(unitNumber: Long): LiveData<String?>

    @Query("SELECT name FROM Unit WHERE unitNumber = :unitNumber")
    suspend fun findNameByUnitNumber(unitNumber: Long): String?

    @Query("SELECT COUNT(*) FROM Unit WHERE subscribed = 1")
    suspend fun findSubscribedCount(): Int

    @Query("SELECT COUNT(*) FROM Unit")
    suspend fun findUnitCount(): Int

    /**
     * A row that collides on a unique key replaces the stored row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg unit: ChurchUnit)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(unit: List<ChurchUnit>)

    /**
     * Deletes every unit whose number is not listed; an empty list deletes every row, since NOT IN
     * () holds for all rows.
     */
    @Query("DELETE FROM unit WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteUnitsNotInUnits(unitNumbers: List<Long>): Int

    @Query("SELECT EXISTS(SELECT 1 FROM Unit WHERE subscribed = 1)")
    suspend fun hasSubscribedUnits(): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM Unit WHERE unitNumber NOT IN (:unitNumbers))")
    suspend fun hasUnitsNotInList(unitNumbers: List<Long>): Boolean

    /**
     * A top-level unit is one stored with parentUnitNumber -1; an unknown number yields false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM unit WHERE unitNumber = :unitNumber AND parentUnitNumber IS -1)")
    suspend fun isParentUnit(unitNumber: Long): Boolean?

    @Query("SELECT proxy FROM Unit WHERE unitNumber = :unitNumber")
    suspend fun isProxyUnit(unitNumber: Long): Boolean?

    @Query("SELECT proxy FROM Unit WHERE unitNumber = :unitNumber")
    fun isProxyUnitFlow(unitNumber: Long): Flow<Boolean>

    @Query("SELECT EXISTS(SELECT 1 FROM Unit WHERE unitNumber = :unitNumber)")
    suspend fun unitExists(unitNumber: Long): Boolean

    /**
     * Non-suspend and blocking, like findAllByOrgType.
     */
    @Query("SELECT unitNumber FROM Unit WHERE isStakeUnit = 1")
    fun findAllStakeIds(): List<Long>

    /**
     * Emits true when any listed unit is a proxy; an empty list emits false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Unit WHERE proxy = 1 AND unitNumber IN (:unitNumbers))")
    fun areAnyUnitsProxyFlow(unitNumbers: List<Long>): Flow<Boolean>

    @Query("DELETE FROM unit WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteUnitsForUnits(unitNumbers: List<Long>): Int

    /**
     * Removes the listed units and their direct children in one statement; grandchildren are not
     * reached.
     */
    @Query("DELETE FROM Unit WHERE unitNumber IN (:parentUnits) OR parentUnitNumber IN (:parentUnits)")
    suspend fun deleteUnitsForParentUnits(parentUnits: List<Long>): Int

    /**
     * Selects every row that has a real parent, that is, all non-top-level units.
     */
    @Query("SELECT * FROM unit WHERE parentUnitNumber != -1 " +
            "ORDER BY $DEFAULT_ORDER_BY")
    fun findAllNonParentUnitsFlow(): Flow<List<ChurchUnit>>

    /**
     * Has no ORDER BY, so rows arrive in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM unit")
    fun findAllUnitsFlow(): Flow<List<ChurchUnit>>

    companion object {
        // The first key groups families: a parent sorts by its own number and a child by its
        // parent's. Within a family, isStakeUnit = 1 rows come first, then unitType descending,
        // then name. For example, parent 100 (parent -1) and children 210 and 205 (parent 100) all
        // get key 100 and sort ahead of any unit keyed 150.
        const val DEFAULT_ORDER_BY = "CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name"
    }
}
