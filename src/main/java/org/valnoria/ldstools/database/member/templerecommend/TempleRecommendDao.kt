/*
 * Reads and writes temple recommend rows in the Room database. Every report reuses one shared
 * SELECT that joins each individual to their unit, any baptism ordinance and any recommend row.
 * Each report has two layers: a default method takes a ChurchUnit and sometimes a
 * TempleRecommendReportFilter, then picks one @Query method based on whether the unit is a stake
 * unit and whether a type filter applies. Stake variants match individuals in units whose parent
 * is the given number, while the others match the unit number directly. Reports return a Flow of
 * IndividualTempleRecommendStatus that Room re-runs when the queried tables change, and writes
 * insert-or-replace entities or delete rows split by the proxy flag.
 */
package org.valnoria.ldstools.database.member.templerecommend

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendReportFilter
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.templerecommend.IndividualTempleRecommendStatus
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommend
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommendEntity

/**
 * Room generates the annotated methods; the default methods here only route a ChurchUnit and
 * filter to one of them.
 */
@Dao
interface TempleRecommendDao {

    /**
     * Picks the query for the all-statuses report. The when is read top to bottom, so the
     * stake-and-ALL test must come before the bare stake test, which would otherwise catch every
     * stake unit. Example: a stake unit with a non-ALL filter fails the first branch and reaches
     * findAllByTypeForParentUnitFlow with filter.type.
     */
    fun findAllForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter) =
        when {
            unit.isStakeUnit && filter == TempleRecommendReportFilter.ALL -> findAllForParentUnitFlow(unitNumber = unit.unitNumber)
            unit.isStakeUnit -> findAllByTypeForParentUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
            filter == TempleRecommendReportFilter.ALL -> findAllForUnitFlow(unitNumber = unit.unitNumber)
            else -> findAllByTypeForUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
        }

    /**
     * The subquery collects units whose parentUnitNumber is the given number, so only direct
     * children match, not individuals recorded on the stake's own number. Because TempleRecommend
     * is LEFT JOINed, an individual with no recommend row has a NULL status, and NULL !=
     * 'NOT_SPECIFIED' is not true in SQL, so such individuals are left out along with
     * NOT_SPECIFIED rows.
     */
    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber IN " +
                "(SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit " +
                "WHERE ChildUnit.parentUnitNumber = :unitNumber) " +
                "AND TempleRecommend.status != 'NOT_SPECIFIED'"
    )
    fun findAllForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Same status rule as the stake variant, but only individuals whose unitNumber equals the
     * argument match.
     */
    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber = :unitNumber " +
                "AND TempleRecommend.status != 'NOT_SPECIFIED'"
    )
    fun findAllForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Adds a type match. A null type matches no rows, since SQL = against NULL is never true. No
     * status is excluded here, so NOT_SPECIFIED rows of that type are returned, unlike in the two
     * ALL queries above.
     */
    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber IN " +
                "(SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit " +
                "WHERE ChildUnit.parentUnitNumber = :unitNumber) " +
                "AND TempleRecommend.type = :type"
    )
    fun findAllByTypeForParentUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber = :unitNumber " +
                "AND TempleRecommend.type = :type"
    )
    fun findAllByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Same branch order as findAllForUnitFlow, routed to queries that keep only status 'ACTIVE'.
     */
    fun findAllActiveForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter) =
        when {
            unit.isStakeUnit && filter == TempleRecommendReportFilter.ALL -> findAllActiveForParentUnitFlow(unitNumber = unit.unitNumber)
            unit.isStakeUnit -> findAllActiveByTypeForParentUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
            filter == TempleRecommendReportFilter.ALL -> findAllActiveForUnitFlow(unitNumber = unit.unitNumber)
            else -> findAllActiveByTypeForUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
        }

    /**
     * Each of these four queries is the base query plus a unit match and status = 'ACTIVE'; the
     * type variants also require TempleRecommend.type to equal the argument.
     */
    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND TempleRecommend.status = 'ACTIVE'")
    fun findAllActiveForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND TempleRecommend.status = 'ACTIVE'")
    fun findAllActiveForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND TempleRecommend.type = :type AND TempleRecommend.status = 'ACTIVE'")
    fun findAllActiveByTypeForParentUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND TempleRecommend.type = :type AND TempleRecommend.status = 'ACTIVE'")
    fun findAllActiveByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Passes neither start nor end, so each call takes the defaults: start is YearMonth.now() at
     * call time and end is EXPIRING_MONTHS later.
     */
    fun findAllExpiringForUnitFlow(
        unit: ChurchUnit,
        filter: TempleRecommendReportFilter,
    ) =
        when {
            unit.isStakeUnit && filter == TempleRecommendReportFilter.ALL -> findAllExpiringForParentUnitFlow(unitNumber = unit.unitNumber)
            unit.isStakeUnit -> findAllExpiringByTypeForParentUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
            filter == TempleRecommendReportFilter.ALL -> findAllExpiringForUnitFlow(unitNumber = unit.unitNumber)
            else -> findAllExpiringByTypeForUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
        }

    // By default the expiring window runs from the current month through the next one
    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber IN " +
                "(SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit " +
                "WHERE ChildUnit.parentUnitNumber = :unitNumber) " +
                "AND TempleRecommend.status = 'ACTIVE' " +
                "AND TempleRecommend.expiration BETWEEN :start AND :end"
    )
    /**
     * Kotlin evaluates default arguments when the method is called, so a collected Flow keeps the
     * window bound at creation and does not move forward if collection runs into a later month.
     * end is derived from the start argument, so passing only start shifts the whole window: a
     * start two months ahead gives an end three months ahead. BETWEEN is inclusive at both ends.
     */
    fun findAllExpiringForParentUnitFlow(
        unitNumber: Long,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Single-unit counterpart: ACTIVE rows whose expiration lies in the inclusive start..end
     * range.
     */
    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber = :unitNumber " +
                "AND TempleRecommend.status = 'ACTIVE' " +
                "AND TempleRecommend.expiration BETWEEN :start AND :end"
    )
    fun findAllExpiringForUnitFlow(
        unitNumber: Long,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Type, ACTIVE status and the date range must all hold, for individuals in child units.
     */
    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber IN " +
                "(SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit " +
                "WHERE ChildUnit.parentUnitNumber = :unitNumber) " +
                "AND TempleRecommend.type = :type " +
                "AND TempleRecommend.status = 'ACTIVE' " +
                "AND TempleRecommend.expiration BETWEEN :start AND :end"
    )
    fun findAllExpiringByTypeForParentUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType?,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber = :unitNumber " +
                "AND TempleRecommend.type = :type " +
                "AND TempleRecommend.status = 'ACTIVE' " +
                "AND TempleRecommend.expiration BETWEEN :start AND :end"
    )
    /**
     * Single-unit form of the typed expiring query, with the same defaults and inclusive range.
     */
    fun findAllExpiringByTypeForUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType?,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Unlike the expiring report, expired rows are picked by their stored 'EXPIRED' status alone,
     * with no date comparison, so an ACTIVE row past its expiration does not appear here.
     */
    fun findAllExpiredForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter) =
        when {
            unit.isStakeUnit && filter == TempleRecommendReportFilter.ALL -> findAllExpiredForParentUnitFlow(unitNumber = unit.unitNumber)
            unit.isStakeUnit -> findAllExpiredByTypeForParentUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
            filter == TempleRecommendReportFilter.ALL -> findAllExpiredForUnitFlow(unitNumber = unit.unitNumber)
            else -> findAllExpiredByTypeForUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
        }

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND TempleRecommend.status = 'EXPIRED'")
    fun findAllExpiredForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND TempleRecommend.status = 'EXPIRED'")
    fun findAllExpiredForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND TempleRecommend.type = :type AND TempleRecommend.status = 'EXPIRED'")
    fun findAllExpiredByTypeForParentUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND TempleRecommend.type = :type AND TempleRecommend.status = 'EXPIRED'")
    fun findAllExpiredByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * For stake units the untyped query is chosen whenever filter.type is null. For other units it
     * is chosen only when the filter equals ALL.
     */
    fun findAllLostForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter) =
        when {
            unit.isStakeUnit && filter.type == null -> findAllLostForParentUnitFlow(unitNumber = unit.unitNumber)
            unit.isStakeUnit -> findAllLostByTypeForParentUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
            filter == TempleRecommendReportFilter.ALL -> findAllLostForUnitFlow(unitNumber = unit.unitNumber)
            else -> findAllLostByTypeForUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
        }

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND TempleRecommend.status = 'LOST'")
    fun findAllLostForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND TempleRecommend.status = 'LOST'")
    fun findAllLostForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND TempleRecommend.type = :type AND TempleRecommend.status = 'LOST'")
    fun findAllLostByTypeForParentUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND TempleRecommend.type = :type AND TempleRecommend.status = 'LOST'")
    fun findAllLostByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Canceled report dispatch, with the same branch order as findAllForUnitFlow.
     */
    fun findAllCanceledForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter) =
        when {
            unit.isStakeUnit && filter == TempleRecommendReportFilter.ALL -> findAllCanceledForParentUnitFlow(unitNumber = unit.unitNumber)
            unit.isStakeUnit -> findAllCanceledByTypeForParentUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
            filter == TempleRecommendReportFilter.ALL -> findAllCanceledForUnitFlow(unitNumber = unit.unitNumber)
            else -> findAllCanceledByTypeForUnitFlow(unitNumber = unit.unitNumber, type = filter.type)
        }

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND TempleRecommend.status = 'CANCELED'")
    fun findAllCanceledForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND TempleRecommend.status = 'CANCELED'")
    fun findAllCanceledForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND TempleRecommend.type = :type AND TempleRecommend.status = 'CANCELED'")
    fun findAllCanceledByTypeForParentUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND TempleRecommend.type = :type AND TempleRecommend.status = 'CANCELED'")
    fun findAllCanceledByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Youth reports take no type filter, so each has two branches: child units for a stake unit,
     * the unit itself otherwise.
     */
    fun findAllYouthForUnitFlow(unit: ChurchUnit) =
        if (unit.isStakeUnit)
            findAllYouthForParentUnitFlow(unitNumber = unit.unitNumber)
        else
            findAllYouthForUnitFlow(unitNumber = unit.unitNumber)

    /**
     * There is no status condition, so youth with no TempleRecommend row are included, with
     * recommend columns NULL from the LEFT JOIN.
     */
    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND Individual.ageGroup = 'YOUTH'")
    fun findAllYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND Individual.ageGroup = 'YOUTH'")
    fun findAllYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    fun findActiveYouthForUnitFlow(unit: ChurchUnit) =
        if (unit.isStakeUnit)
            findActiveYouthForParentUnitFlow(unitNumber = unit.unitNumber)
        else
            findActiveYouthForUnitFlow(unitNumber = unit.unitNumber)

    /**
     * Both ageGroup 'YOUTH' and status 'ACTIVE' must hold.
     */
    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'ACTIVE'")
    fun findActiveYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'ACTIVE'")
    fun findActiveYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Calls the expiring youth queries without dates, so the call-time window defaults apply as in
     * findAllExpiringForUnitFlow.
     */
    fun findExpiringYouthForUnitFlow(unit: ChurchUnit) =
        if (unit.isStakeUnit)
            findExpiringYouthForParentUnitFlow(unitNumber = unit.unitNumber)
        else
            findExpiringYouthForUnitFlow(unitNumber = unit.unitNumber)

    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber IN " +
                "(SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit " +
                "WHERE ChildUnit.parentUnitNumber = :unitNumber) " +
                "AND Individual.ageGroup = 'YOUTH' " +
                "AND TempleRecommend.status = 'ACTIVE' " +
                "AND TempleRecommend.expiration BETWEEN :start AND :end"
    )
    /**
     * The same inclusive window and call-time defaults as findAllExpiringForParentUnitFlow,
     * restricted to youth.
     */
    fun findExpiringYouthForParentUnitFlow(
        unitNumber: Long,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    @Query(
        "$BASE_QUERY " +
                "WHERE Individual.unitNumber = :unitNumber " +
                "AND Individual.ageGroup = 'YOUTH' " +
                "AND TempleRecommend.status = 'ACTIVE' " +
                "AND TempleRecommend.expiration BETWEEN :start AND :end"
    )
    fun findExpiringYouthForUnitFlow(
        unitNumber: Long,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Expired youth dispatch; as with the adult report, only the stored status decides.
     */
    fun findExpiredYouthForUnitFlow(unit: ChurchUnit) =
        if (unit.isStakeUnit)
            findExpiredYouthForParentUnitFlow(unitNumber = unit.unitNumber)
        else
            findExpiredYouthForUnitFlow(unitNumber = unit.unitNumber)

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'EXPIRED'")
    fun findExpiredYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'EXPIRED'")
    fun findExpiredYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Never-issued youth are matched by the stored status 'NOT_SPECIFIED'.
     */
    fun findNeverIssuedYouthForUnitFlow(unit: ChurchUnit) =
        if (unit.isStakeUnit)
            findNeverIssuedYouthForParentUnitFlow(unitNumber = unit.unitNumber)
        else
            findNeverIssuedYouthForUnitFlow(unitNumber = unit.unitNumber)

    /**
     * A youth with no TempleRecommend row gets a NULL status from the LEFT JOIN, which does not
     * equal 'NOT_SPECIFIED'. So only youth with a stored NOT_SPECIFIED row are returned.
     */
    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'NOT_SPECIFIED'")
    fun findNeverIssuedYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'NOT_SPECIFIED'")
    fun findNeverIssuedYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Unordained is judged from priesthoodOffice alone; no recommend status is checked.
     */
    fun findUnordainedYouthForUnitFlow(unit: ChurchUnit) =
        if (unit.isStakeUnit)
            findUnordainedYouthForParentUnitFlow(unitNumber = unit.unitNumber)
        else
            findUnordainedYouthForUnitFlow(unitNumber = unit.unitNumber)

    /**
     * Repeats the ordained expression from the base query. A null priesthoodOffice gives a NULL
     * LENGTH, which IFNULL turns into 0, so youth with no office or a zero-length one both match.
     */
    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND Individual.ageGroup = 'YOUTH' AND IFNULL(LENGTH(Individual.priesthoodOffice), 0) == 0")
    fun findUnordainedYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND Individual.ageGroup = 'YOUTH' AND IFNULL(LENGTH(Individual.priesthoodOffice), 0) == 0")
    fun findUnordainedYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Not-baptized youth dispatch; the result depends on the ordinance join in the base query.
     */
    fun findNotBaptizedYouthForUnitFlow(unit: ChurchUnit) =
        if (unit.isStakeUnit)
            findNotBaptizedYouthForParentUnitFlow(unitNumber = unit.unitNumber)
        else
            findNotBaptizedYouthForUnitFlow(unitNumber = unit.unitNumber)

    /**
     * baptized is the alias from the base query, which SQLite lets WHERE refer to. It is 0 when
     * the LEFT JOIN found no BAPTISM ordinance row and 7, the length of 'BAPTISM', when it did, so
     * = 0 picks youth with no baptism record.
     */
    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND Individual.ageGroup = 'YOUTH' AND baptized = 0")
    fun findNotBaptizedYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND Individual.ageGroup = 'YOUTH' AND baptized = 0")
    fun findNotBaptizedYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    fun findCanceledYouthForUnitFlow(unit: ChurchUnit) =
        if (unit.isStakeUnit)
            findCanceledYouthForParentUnitFlow(unitNumber = unit.unitNumber)
        else
            findCanceledYouthForUnitFlow(unitNumber = unit.unitNumber)

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'CANCELED'")
    fun findCanceledYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'CANCELED'")
    fun findCanceledYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Lost youth dispatch; as with the other youth reports, only the stake check decides the
     * branch.
     */
    fun findLostYouthForUnitFlow(unit: ChurchUnit) =
        if (unit.isStakeUnit)
            findLostYouthForParentUnitFlow(unitNumber = unit.unitNumber)
        else
            findLostYouthForUnitFlow(unitNumber = unit.unitNumber)

    @Query("$BASE_QUERY WHERE Individual.unitNumber IN (SELECT ChildUnit.unitNumber FROM Unit AS ChildUnit WHERE ChildUnit.parentUnitNumber = :unitNumber) AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'LOST'")
    fun findLostYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @Query("$BASE_QUERY WHERE Individual.unitNumber = :unitNumber AND Individual.ageGroup = 'YOUTH' AND TempleRecommend.status = 'LOST'")
    fun findLostYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Runs the full base query for one individual. Room maps the selected columns onto
     * TempleRecommend, emits null when nothing matches, and uses the first row if the joins yield
     * several.
     */
    @Query("$BASE_QUERY WHERE Individual.uuid = :uuid")
    fun findTempleRecommendForIndividualFlow(uuid: String): Flow<TempleRecommend?>

    /**
     * With REPLACE, an entity whose key collides with a stored row causes that row to be deleted
     * and the new one inserted. Re-sending the same recommend therefore overwrites it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: TempleRecommendEntity)

    /**
     * List form of insert with the same replace rule, for loading many rows in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<TempleRecommendEntity>)

    /**
     * Removes rows in every listed unit that carry the given proxy flag, leaving rows with the
     * other flag, and returns the number deleted. Room expands the collection into one placeholder
     * per element.
     */
    @Query("DELETE FROM TempleRecommend WHERE unitNumber IN (:unitNumbers) AND proxy = :proxy")
    suspend fun deleteTempleRecommendsForUnitsAndProxy(unitNumbers: Collection<Long>, proxy: Boolean): Int

    /**
     * This removes one individual's rows that have the given proxy flag, in every unit, and returns
     * how many rows were deleted.
     */
    @Query("DELETE FROM TempleRecommend WHERE uuid = :uuid AND proxy = :proxy")
    suspend fun deleteTempleRecommendsForUuidAndProxy(uuid: String, proxy: Boolean): Int

    companion object {
        /**
         * Months added to start to get end in every expiring query. With 1, the window spans two
         * calendar months, the start month and the next.
         */
        private const val EXPIRING_MONTHS = 1L
        /**
         * The shared SELECT has no WHERE; each query appends its own. The inner JOIN on Unit drops
         * individuals whose unitNumber has no Unit row, while the LEFT JOINs keep individuals with
         * no ordinance or recommend row. Aliases such as unitName and templeRecommendStatus give
         * the column names Room matches to result fields. baptized and ordained are string
         * lengths, 0 when absent and positive otherwise, not strict flags.
         */
        private const val BASE_QUERY =
            """
            SELECT Individual.uuid,
                   Individual.householdUuid,
                   Individual.individualId,
                   Unit.unitNumber,
                   Unit.name AS unitName,
                   Individual.displayName,
                   TempleRecommend.expiration AS templeRecommendExpiration,
                   TempleRecommend.type AS templeRecommendType,
                   TempleRecommend.status AS templeRecommendStatus,
                   Individual.ageGroup,
                   Individual.sex,
                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
            FROM Individual
                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
                     LEFT JOIN ordinance
                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
        """
    }
}
