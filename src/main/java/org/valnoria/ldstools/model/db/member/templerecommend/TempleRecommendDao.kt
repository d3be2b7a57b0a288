/*
 * Reads and updates temple recommend fields on individual rows through Room, and returns recommend
 * lists as Flows for either a single unit or a stake together with its child units. The public
 * non-abstract methods take a ChurchUnit, and some also take a TempleRecommendReportFilter. Each
 * one picks a protected query method by two checks: whether the unit is a stake unit, and whether
 * the filter is ALL. Every list query is BASE_QUERY followed by its own WHERE and ORDER BY, so all
 * lists share the same columns and joins, and the same derived baptized and ordained values. The
 * expiring queries take their month window from the clock at call time. Two suspend methods read
 * and write one individual's recommend by uuid.
 */
package org.valnoria.ldstools.model.db.member.templerecommend

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import java.time.YearMonth

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.model.data.TempleRecommendStatus
import org.valnoria.ldstools.model.data.TempleRecommendType
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.templerecommend.TempleRecommendReportFilter
import org.valnoria.ldstools.model.templerecommend.TempleRecommendReportFilter.ALL

/**
 * The class is abstract so that the dispatch methods can sit beside the Room-generated queries.
 * The query methods are protected, so outside code reaches the lists only through the ChurchUnit
 * overloads. Those overloads share names with the protected Long overloads, and the parameter type
 * tells them apart.
 */
@Dao
abstract class TempleRecommendDao {

    /**
     * Chooses one of four queries. A stake with ALL lists every record in the stake and its child
     * units, and a stake with a type narrows that set to filter.type. The two non-stake branches
     * do the same for the single unit only. filter.type is read only when the filter is not ALL.
     */
    fun findAllForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit && filter == ALL) {
            // This resolves to the protected Long overload, not to this method, because unitNumber
            // is a Long rather than a ChurchUnit.
            findAllForParentUnitFlow(unit.unitNumber)
        } else if (unit.isStakeUnit) {
            findAllByTypeForParentUnitFlow(unit.unitNumber, filter.type)
        } else if (filter == ALL) {
            findAllForUnitFlow(unit.unitNumber)
        } else {
            findAllByTypeForUnitFlow(unit.unitNumber, filter.type)
        }

    /**
     * Uses the same four-way dispatch as findAllForUnitFlow, limited to rows whose status is
     * CURRENT.
     */
    @Suppress("Unused")
    fun findAllActiveForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit && filter == ALL) {
            findAllActiveForParentUnitFlow(unit.unitNumber)
        } else if (unit.isStakeUnit) {
            findAllActiveByTypeForParentUnitFlow(unit.unitNumber, filter.type)
        } else if (filter == ALL) {
            findAllActiveForUnitFlow(unit.unitNumber)
        } else {
            findAllActiveByTypeForUnitFlow(unit.unitNumber, filter.type)
        }

    /**
     * Each branch passes only the unit number, and the type where needed, so start and end take
     * their defaults at this call. The window is fixed when the Flow is created. It does not move
     * if collection runs on into a later month.
     */
    fun findAllExpiringForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit && filter == ALL) {
            findAllExpiringForParentUnitFlow(unit.unitNumber)
        } else if (unit.isStakeUnit) {
            findAllExpiringByTypeForParentUnitFlow(unit.unitNumber, filter.type)
        } else if (filter == ALL) {
            findAllExpiringForUnitFlow(unit.unitNumber)
        } else {
            findAllExpiringByTypeForUnitFlow(unit.unitNumber, filter.type)
        }

    /**
     * Uses the same four-way dispatch, keeping only rows whose status is EXPIRED.
     */
    fun findAllExpiredForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit && filter == ALL) {
            findAllExpiredForParentUnitFlow(unit.unitNumber)
        } else if (unit.isStakeUnit) {
            findAllExpiredByTypeForParentUnitFlow(unit.unitNumber, filter.type)
        } else if (filter == ALL) {
            findAllExpiredForUnitFlow(unit.unitNumber)
        } else {
            findAllExpiredByTypeForUnitFlow(unit.unitNumber, filter.type)
        }

    /**
     * Uses the same dispatch for rows whose status is neither CURRENT nor EXPIRED. Rows with a
     * NULL status are left out too, because a SQL comparison with NULL is never true.
     */
    fun findAllOtherForUnitFlow(unit: ChurchUnit, filter: TempleRecommendReportFilter): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit && filter == ALL) {
            findAllOtherForParentUnitFlow(unit.unitNumber)
        } else if (unit.isStakeUnit) {
            findAllOtherByTypeForParentUnitFlow(unit.unitNumber, filter.type)
        } else if (filter == ALL) {
            findAllOtherForUnitFlow(unit.unitNumber)
        } else {
            findAllOtherByTypeForUnitFlow(unit.unitNumber, filter.type)
        }

    /**
     * Youth lists take no filter, so only the stake check decides between the parent-unit query
     * and the single-unit query.
     */
    fun findAllYouthForUnitFlow(unit: ChurchUnit): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit) {
            findAllYouthForParentUnitFlow(unit.unitNumber)
        } else {
            findAllYouthForUnitFlow(unit.unitNumber)
        }

    @Suppress("Unused")
    fun findActiveYouthForUnitFlow(unit: ChurchUnit): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit) {
            findActiveYouthForParentUnitFlow(unit.unitNumber)
        } else {
            findActiveYouthForUnitFlow(unit.unitNumber)
        }

    @Suppress("Unused")
    fun findExpiringYouthForUnitFlow(unit: ChurchUnit): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit) {
            findExpiringYouthForParentUnitFlow(unit.unitNumber)
        } else {
            findExpiringYouthForUnitFlow(unit.unitNumber)
        }

    /**
     * Youth counterpart of findAllExpiredForUnitFlow with no type filter. Only EXPIRED status and
     * the YOUTH age group decide membership.
     */
    fun findExpiredYouthForUnitFlow(unit: ChurchUnit): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit) {
            findExpiredYouthForParentUnitFlow(unit.unitNumber)
        } else {
            findExpiredYouthForUnitFlow(unit.unitNumber)
        }

    /**
     * Its rows are a subset of findOtherYouthForUnitFlow's rows, because NEVER_ISSUED is neither
     * CURRENT nor EXPIRED.
     */
    fun findNeverIssuedYouthForUnitFlow(unit: ChurchUnit): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit) {
            findNeverIssuedYouthForParentUnitFlow(unit.unitNumber)
        } else {
            findNeverIssuedYouthForUnitFlow(unit.unitNumber)
        }

    /**
     * Unlike the other youth lists, this one ignores recommend status. It matches male youth whose
     * priesthood office is NULL.
     */
    fun findUnordainedYouthForUnitFlow(unit: ChurchUnit): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit) {
            findUnordainedYouthForParentUnitFlow(unit.unitNumber)
        } else {
            findUnordainedYouthForUnitFlow(unit.unitNumber)
        }

    /**
     * Filters on the baptized value computed in BASE_QUERY. That value is 0 only when no BAPTISM
     * ordinance row joined for the individual.
     */
    fun findNotBaptizedYouthForUnitFlow(unit: ChurchUnit): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit) {
            findNotBaptizedYouthForParentUnitFlow(unit.unitNumber)
        } else {
            findNotBaptizedYouthForUnitFlow(unit.unitNumber)
        }

    fun findOtherYouthForUnitFlow(unit: ChurchUnit): Flow<List<IndividualTempleRecommendStatus>> =
        if (unit.isStakeUnit) {
            findOtherYouthForParentUnitFlow(unit.unitNumber)
        } else {
            findOtherYouthForUnitFlow(unit.unitNumber)
        }

    /**
     * The inner join with household means an individual whose householdUuid matches no household
     * yields null, just like an unknown uuid. Room fills TempleRecommend from the individual.*
     * columns by name.
     */
    @Query(
        """
            SELECT individual.*
            FROM individual
                JOIN household ON individual.householdUuid = household.uuid
            WHERE individual.uuid = :uuid
        """
    )
    abstract suspend fun findTempleRecommendForIndividual(uuid: String): TempleRecommend?

    @Query(
        """
        UPDATE individual
        SET
            templeRecommendType = :type,
            templeRecommendStatus = :status,
            templeRecommendExpiration = :expiration
        WHERE uuid = :uuid
        """
    )
    /**
     * Returns Room's count of updated rows. It is 0 when no individual has the uuid, so callers
     * can detect a miss. Only the type, status and expiration columns change.
     */
    abstract suspend fun updateRecommendForIndividual(
        uuid: String,
        type: TempleRecommendType,
        status: TempleRecommendStatus,
        expiration: YearMonth,
    ): Int

    // Stake queries

    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber
            ORDER BY unit.name, individual.displayName
        """
    )
    /**
     * Stake scope: a row matches when its unit's parentUnitNumber is the given number, or when the
     * unit is the stake itself. The stake's own households are therefore included alongside its
     * child units. Sorting by unit name first groups the result by unit, then by person.
     */
    protected abstract fun findAllForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendStatus = 'CURRENT'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllActiveForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * The window excludes start and includes end. With EXPIRING_MONTHS at 1 and a current month M,
     * start is M and end is M+1, so only expirations in M+1 match. A recommend ending in M itself
     * is not listed here. Comparing YearMonth values in SQL relies on the stored form sorting the
     * same way calendar months do.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendStatus = 'CURRENT' AND
                individual.templeRecommendExpiration > :start AND
                individual.templeRecommendExpiration <= :end
            ORDER BY unit.name, individual.displayName
        """
    )
    /**
     * These are Kotlin default arguments, evaluated on each call. Room binds whatever values
     * arrive, so a caller may pass any explicit window instead.
     */
    protected abstract fun findAllExpiringForParentUnitFlow(
        unitNumber: Long,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Matches on the stored status text EXPIRED only. The expiration month is not compared, so a
     * CURRENT row with a past month is not listed here.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendStatus = 'EXPIRED'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllExpiredForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Catch-all for any status other than CURRENT and EXPIRED, such as NEVER_ISSUED. Together with
     * the active and expired queries, it covers every row whose status is not NULL.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendStatus != 'CURRENT' AND
                individual.templeRecommendStatus != 'EXPIRED'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllOtherForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * :type is bound from the TempleRecommendType enum. Equality holds only when the column was
     * written in the same form Room uses to bind that enum.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendType = :type
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllByTypeForParentUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType,
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Reached from findAllActiveForUnitFlow only when the unit is a stake and the filter is not
     * ALL.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendType = :type AND
                individual.templeRecommendStatus = 'CURRENT'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllActiveByTypeForParentUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType,
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Stake and type version of the expired list. Both the type equality and the EXPIRED status
     * must hold.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendType = :type AND
                individual.templeRecommendStatus = 'EXPIRED'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllExpiredByTypeForParentUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType,
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Reached from findAllExpiringForUnitFlow only for a stake with a non-ALL filter. It uses the
     * same start and end window as findAllExpiringForParentUnitFlow, plus the type match.
     */
    @Suppress("Unused")
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendType = :type AND
                individual.templeRecommendStatus = 'CURRENT' AND
                individual.templeRecommendExpiration > :start AND
                individual.templeRecommendExpiration <= :end
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllExpiringByTypeForParentUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Like findAllOtherForParentUnitFlow, but limited to one recommend type. A NULL status is
     * excluded here as well.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendType = :type AND
                individual.templeRecommendStatus != 'CURRENT' AND
                individual.templeRecommendStatus != 'EXPIRED'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllOtherByTypeForParentUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType,
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Uses == where its siblings use =. In SQLite both are the same equality test, so the stake
     * scope matches the other stake queries.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber == :unitNumber OR unit.unitNumber == :unitNumber) AND
                individual.ageGroup = 'YOUTH'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllYouthForParentUnitFlow(
        unitNumber: Long,
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Youth who hold a CURRENT recommend anywhere in the stake. No expiration month is checked.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendStatus = 'CURRENT' AND
                individual.ageGroup = 'YOUTH'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findActiveYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Uses the same exclusive start and inclusive end window as the other expiring queries,
     * restricted to the YOUTH age group.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendStatus = 'CURRENT' AND
                individual.templeRecommendExpiration > :start AND
                individual.templeRecommendExpiration <= :end AND
                individual.ageGroup = 'YOUTH'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findExpiringYouthForParentUnitFlow(
        unitNumber: Long,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Stake-wide expired youth. The status text alone decides, as in the adult expired query.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendStatus = 'EXPIRED' AND
                individual.ageGroup = 'YOUTH'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findExpiredYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Matches the exact status text NEVER_ISSUED among youth in the stake and its child units.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.templeRecommendStatus = 'NEVER_ISSUED' AND
                individual.ageGroup = 'YOUTH'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findNeverIssuedYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Only male youth are checked, and recommend status plays no part. A row counts as unordained
     * when priesthoodOffice is NULL.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.priesthoodOffice is NULL AND
                individual.sex = 'MALE' AND
                individual.ageGroup = 'YOUTH'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findUnordainedYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * baptized is the alias defined in BASE_QUERY, and SQLite lets WHERE refer to a result-column
     * alias. Because IFNULL already turns a missing join into 0, the value is never NULL, and IS 0
     * acts like = 0.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                individual.ageGroup = 'YOUTH' AND 
                baptized is 0
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findNotBaptizedYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * The parentheses group the two status tests. Because every term is joined by AND, they do not
     * change the result.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                (unit.parentUnitNumber = :unitNumber OR unit.unitNumber = :unitNumber) AND 
                (individual.templeRecommendStatus != 'CURRENT' AND individual.templeRecommendStatus != 'EXPIRED') AND
                individual.ageGroup = 'YOUTH'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findOtherYouthForParentUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    // Unit queries

    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber == :unitNumber
            ORDER BY individual.displayName
        """
    )
    /**
     * Unit scope matches only households whose unitNumber equals the argument. Passing a stake
     * number here returns just the stake's own households, not those of its child units.
     */
    protected abstract fun findAllForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Single-unit list of CURRENT recommends, ordered by display name only.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber == :unitNumber AND individual.templeRecommendStatus = 'CURRENT'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findAllActiveForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Uses the same window rule as the stake version: after start, up to and including end. It
     * defaults to the month after the current one.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                unit.unitNumber = :unitNumber AND 
                individual.templeRecommendStatus = 'CURRENT' AND
                individual.templeRecommendExpiration > :start AND
                individual.templeRecommendExpiration <= :end
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findAllExpiringForUnitFlow(
        unitNumber: Long,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Every row here shares one unit, so ordering by unit.name has no effect. The order is
     * effectively by display name.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber = :unitNumber AND 
                individual.templeRecommendStatus = 'EXPIRED'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllExpiredForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * A row matches when it belongs to this unit and its status is some value other than CURRENT
     * or EXPIRED. NULL statuses are excluded.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                unit.unitNumber = :unitNumber AND
                individual.templeRecommendStatus != 'CURRENT' AND
                individual.templeRecommendStatus != 'EXPIRED'
            ORDER BY unit.name, individual.displayName
        """
    )
    protected abstract fun findAllOtherForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Reached from findAllForUnitFlow when the unit is not a stake and the filter is not ALL.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                unit.unitNumber = :unitNumber AND
                individual.templeRecommendType = :type
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findAllByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Reached from findAllActiveForUnitFlow for a non-stake unit with a type filter.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                unit.unitNumber = :unitNumber AND
                individual.templeRecommendType = :type AND
                individual.templeRecommendStatus = 'CURRENT'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findAllActiveByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Requires both the type match and EXPIRED status within the single unit.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                unit.unitNumber = :unitNumber AND
                individual.templeRecommendType = :type AND
                individual.templeRecommendStatus = 'EXPIRED'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findAllExpiredByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Reached from findAllExpiringForUnitFlow when the unit is not a stake and the filter is not
     * ALL. The window defaults are taken at that call.
     */
    @Suppress("Unused")
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                unit.unitNumber = :unitNumber AND
                individual.templeRecommendType = :type AND
                individual.templeRecommendStatus = 'CURRENT' AND
                individual.templeRecommendExpiration > :start AND
                individual.templeRecommendExpiration <= :end
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findAllExpiringByTypeForUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Single-unit, single-type catch-all for statuses other than CURRENT and EXPIRED.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                unit.unitNumber = :unitNumber AND
                individual.templeRecommendType = :type AND
                individual.templeRecommendStatus != 'CURRENT' AND
                individual.templeRecommendStatus != 'EXPIRED'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findAllOtherByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Lists all youth in the unit regardless of recommend status. It is the broadest youth list.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE 
                unit.unitNumber == :unitNumber AND
                individual.ageGroup = 'YOUTH'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findAllYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Youth in this unit who hold a CURRENT recommend.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber = :unitNumber AND
            individual.templeRecommendStatus = 'CURRENT' AND
            individual.ageGroup = 'YOUTH'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findActiveYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Youth in this unit whose CURRENT recommend expires inside the start and end window.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber = :unitNumber AND
            individual.templeRecommendStatus = 'CURRENT' AND
            individual.templeRecommendExpiration > :start AND
            individual.templeRecommendExpiration <= :end AND
            individual.ageGroup = 'YOUTH'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findExpiringYouthForUnitFlow(
        unitNumber: Long,
        start: YearMonth = YearMonth.now(),
        end: YearMonth = start.plusMonths(EXPIRING_MONTHS),
    ): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Youth in this unit whose stored status is EXPIRED.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber = :unitNumber AND
            individual.templeRecommendStatus = 'EXPIRED' AND
            individual.ageGroup = 'YOUTH'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findExpiredYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Youth in this unit with status NEVER_ISSUED. These rows also appear in
     * findOtherYouthForUnitFlow.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber = :unitNumber AND
            individual.templeRecommendStatus = 'NEVER_ISSUED' AND
            individual.ageGroup = 'YOUTH'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findNeverIssuedYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Male youth in this unit with a NULL priesthood office, whatever their recommend status.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber = :unitNumber AND
            individual.priesthoodOffice is NULL AND
            individual.sex = 'MALE' AND
            individual.ageGroup = 'YOUTH'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findUnordainedYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Uses the baptized alias from BASE_QUERY. It is 0 when no BAPTISM ordinance row matched the
     * individual and household.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber = :unitNumber AND 
                individual.ageGroup = 'YOUTH' AND 
                baptized is 0
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findNotBaptizedYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    /**
     * Youth in this unit whose status is neither CURRENT nor EXPIRED. NEVER_ISSUED rows are
     * included, and NULL statuses are left out.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        """
            $BASE_QUERY
            WHERE unit.unitNumber = :unitNumber AND 
                (individual.templeRecommendStatus != 'CURRENT' AND individual.templeRecommendStatus != 'EXPIRED') AND
                individual.ageGroup = 'YOUTH'
            ORDER BY individual.displayName
        """
    )
    protected abstract fun findOtherYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>>

    companion object {

        // Must be const so it can be spliced into the annotation strings at compile time. It joins
        // each individual to its household and the household's unit, so individuals without both
        // drop out. The ordinance LEFT JOIN keeps only BAPTISM rows for that individual and
        // household. baptized is therefore LENGTH('BAPTISM'), which is 7, when such a row exists,
        // and 0 otherwise; each matching ordinance row yields its own result row. ordained is
        // likewise the length of the office text, or 0 when it is NULL. No thumbnail columns are
        // selected.
        private const val BASE_QUERY =
            """
            SELECT individual.uuid,
                   individual.householdUuid,
                   individual.individualId,
                   unit.unitNumber,
                   unit.name AS unitName,
                   individual.displayName,
                   individual.templeRecommendExpiration,
                   individual.templeRecommendType,
                   individual.templeRecommendStatus,
                   individual.ageGroup,
                   individual.sex,
                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
                   IFNULL(LENGTH(individual.priesthoodOffice), 0) AS ordained
            FROM individual
                     JOIN household ON individual.householdUuid = household.uuid
                     JOIN unit ON unit.unitNumber = household.unitNumber
                     LEFT JOIN ordinance
                               ON ordinance.individualUuid = individual.uuid AND
                                  ordinance.householdUuid = individual.householdUuid AND ordinance.type == 'BAPTISM'
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = household.unitNumber
        """

        // Width of the expiring window in months, added to start to give end. With 1, a window
        // starting at month M covers only M+1. With 3, it would cover M+1 through M+3.
        private const val EXPIRING_MONTHS = 1L
    }
}
