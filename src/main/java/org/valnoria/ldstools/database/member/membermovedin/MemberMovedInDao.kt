/*
 * Defines two Room queries that list people who moved into households on or after a given date,
 * with one row per household per move-in date. Each row carries the household's address and
 * coordinates, the prior unit, and counts of the heads, adults, youth and children who arrived
 * that same day. The two queries differ only in how units are chosen and in ordering. One takes
 * every unit whose parent is the given unit and sorts by name, and the other takes the unit itself
 * and sorts newest date first. Both return Flows that run again when the underlying tables change.
 */
package org.valnoria.ldstools.database.member.membermovedin

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.repo.member.membermovedin.MovedInRecord

@Dao
interface MemberMovedInDao {

    /**
     * Each counting subquery looks up members of the same household whose move-in year, month and
     * day all equal the row's. headCount takes head = 1 and the other three take head = 0, split
     * by ageGroup, so a head is never also counted as an adult. A member with a NULL month or day
     * equals nothing in these tests, so that group's counts come out 0.
     */
    @Query(
        """
            SELECT h.unitNumber,
                   i.householdUuid,
                   i.uuid AS individualUuid,
                   h.familyName AS familyName,
                   i.displayName AS individualDisplayName,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 1
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS headCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'ADULT'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS adultCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'YOUTH'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS youthCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'CHILD'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS childCount,
                   h.address,
                   h.lat,
                   h.lng,
                   i.priorUnitNumber,
                   i.moveInYear,
                   i.moveInMonth,
                   i.moveInDay
            FROM individual i
                     JOIN household h on i.householdUuid = h.uuid
                     JOIN unit u on h.unitNumber = u.unitNumber
            WHERE (
                    i.moveInYear > :year OR
                    (i.moveInYear = :year AND i.moveInMonth > :month) OR
                    (i.moveInYear = :year AND i.moveInMonth = :month AND i.moveInDay >= :day)
                )
              AND u.parentUnitNumber = :unitNumber
            GROUP BY i.moveInYear, i.moveInMonth, i.moveInDay, i.householdUuid
            ORDER BY CASE WHEN i.head = 0 THEN i.sortName ELSE h.sortName END
        """
    )
    /**
     * The date filter includes the given day. With month 6 and day 15 in the same year, a move-in
     * in month 7 passes the second clause, 6/15 passes the third and 6/14 passes none, while a
     * NULL moveInYear fails all three and is left out. GROUP BY collapses each household's
     * same-day arrivals into one row, and the uuid, name and head flag for that row come from
     * whichever member SQLite picks. Rows sort by that member's sortName if the member is not a
     * head, otherwise by the household's sortName.
     */
    fun findMovedInRecordsForParentUnitOrderByDateFlow(unitNumber: Long, year: Int, month: Int, day: Int): Flow<List<MovedInRecord>>

    /**
     * Same columns, counts, date filter and grouping as the parent-unit query; only the unit
     * condition and the ordering differ.
     */
    @Query(
        """
            SELECT h.unitNumber,
                   i.householdUuid,
                   i.uuid AS individualUuid,
                   h.familyName AS familyName,
                   i.displayName AS individualDisplayName,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 1
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS headCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'ADULT'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS adultCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'YOUTH'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS youthCount,
                   (SELECT COUNT(1)
                    FROM individual
                    WHERE individual.householdUuid = h.uuid
                      AND individual.head = 0
                      AND individual.ageGroup = 'CHILD'
                      AND individual.moveInYear = i.moveInYear
                      AND individual.moveInMonth = i.moveInMonth
                      AND individual.moveInDay = i.moveInDay
                   ) AS childCount,
                   h.address,
                   h.lat,
                   h.lng,
                   i.priorUnitNumber,
                   i.moveInYear,
                   i.moveInMonth,
                   i.moveInDay
            FROM individual i
                     JOIN household h on i.householdUuid = h.uuid
                     JOIN unit u on h.unitNumber = u.unitNumber
            WHERE (
                    i.moveInYear > :year OR
                    (i.moveInYear = :year AND i.moveInMonth > :month) OR
                    (i.moveInYear = :year AND i.moveInMonth = :month AND i.moveInDay >= :day)
                )
              AND u.unitNumber = :unitNumber
            GROUP BY i.moveInYear, i.moveInMonth, i.moveInDay, i.householdUuid
            ORDER BY i.moveInYear DESC, i.moveInMonth DESC, i.moveInDay DESC, CASE WHEN i.head = 0 THEN i.sortName ELSE h.sortName END
        """
    )
    /**
     * Keeps only households whose own unit is unitNumber, not its child units. Rows are ordered by
     * move-in date, newest first, then by the same head-dependent sort name, so same-day arrivals
     * sit together.
     */
    fun findMovedInRecordsForUnitOrderByDateFlow(unitNumber: Long, year: Int, month: Int, day: Int): Flow<List<MovedInRecord>>

}
