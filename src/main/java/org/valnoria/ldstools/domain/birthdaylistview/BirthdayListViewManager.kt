/*
 * Looks up the birthday rows of one unit in the BIRTHDAY_LIST_VIEW database view, either ordered
 * by upcoming month or by birth date. Each query swaps a column-name placeholder for STAKE_UNIT_ID
 * or UNIT_ID, depending on whether the unit is a stake unit. It then runs the query through
 * findAllByRawQuery with string parameters. The view is defined by CREATE_VIEW, which joins
 * INDIVIDUAL, HOUSEHOLD and LDS_UNIT.
 */
package org.valnoria.ldstools.domain.birthdaylistview

import org.joda.time.DateTime
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit

class BirthdayListViewManager(databaseManager: DatabaseManager) : BirthdayListViewBaseManager(databaseManager) {

    /**
     * Textual placeholder, replaced with a column name before the query runs, because SQL
     * parameters can only bind values, not column names; it has no regex metacharacters, so
     * toRegex matches it literally.
     */
    private val UNIT_COLUMN_NAME_VAR = "@UNIT_COLUMN_NAME"
    /**
     * Parameters in order are the group label, unit id and month, twice over; the WHERE conditions
     * of the two halves are disjoint, so each row lands in exactly one group. In October (10), a
     * November birthday gets group 1 and a March birthday gets group 2, so the order runs Oct–Dec,
     * then Jan–Sep.
     */
    private val MONTH_QUERY = " SELECT *, ? AS BIRTHDAY_GROUP FROM BIRTHDAY_LIST_VIEW WHERE @UNIT_COLUMN_NAME = ? " +
        " AND BIRTH_MONTH >= ? " +
        " UNION " +
        " SELECT *, ? AS BIRTHDAY_GROUP FROM BIRTHDAY_LIST_VIEW WHERE @UNIT_COLUMN_NAME = ? " +
        " AND BIRTH_MONTH < ? " +
        " ORDER BY BIRTHDAY_GROUP, BIRTH_MONTH, BIRTH_DAY, INDIVIDUAL_NAME"

    /**
     * Sorts by BIRTH_DATE descending, with the name as a tie-breaker; it binds only the unit id.
     */
    private val AGE_QUERY = " SELECT * FROM BIRTHDAY_LIST_VIEW WHERE @UNIT_COLUMN_NAME = ? " +
        " ORDER BY BIRTH_DATE DESC, INDIVIDUAL_NAME"

    fun findAllByUnitIdByMonth(unit: LdsUnit): List<BirthdayListView> {
        // Joda month of year, 1 to 12, in the default time zone.
        val currentMonth = DateTime.now().monthOfYear

        // birthdays from the current month on come first (group 1), earlier months follow (group 2)
        return findAllByRawQuery(MONTH_QUERY.replace(UNIT_COLUMN_NAME_VAR.toRegex(), if (unit.isStakeUnit) "STAKE_UNIT_ID" else "UNIT_ID"),
            arrayOf(
                "1",
                unit.id.toString(),
                currentMonth.toString(),
                "2",
                unit.id.toString(),
                currentMonth.toString()
            )
        )
    }

    fun findAllByUnitIdByAge(unit: LdsUnit): List<BirthdayListView> {
        return findAllByRawQuery(AGE_QUERY.replace(UNIT_COLUMN_NAME_VAR.toRegex(), if (unit.isStakeUnit) "STAKE_UNIT_ID" else "UNIT_ID"),
            arrayOf(unit.id.toString())
        )
    }

    companion object {
        /**
         * STAKE_UNIT_ID comes from LDS_UNIT.LDS_STAKE_ID, so a stake-unit query matches every
         * individual whose household unit belongs to that stake.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS BIRTHDAY_LIST_VIEW AS SELECT INDIVIDUAL._id, " + "INDIVIDUAL.LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, " + "LDS_UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, " + "HOUSEHOLD.UNIT_ID AS UNIT_ID, " + "LDS_UNIT.UNIT_NAME AS UNIT_NAME, " + "INDIVIDUAL.PREFERRED_NAME AS INDIVIDUAL_NAME, " + "INDIVIDUAL.BIRTH_DATE AS BIRTH_DATE, " + "INDIVIDUAL.BIRTH_DAY AS BIRTH_DAY, " + "INDIVIDUAL.BIRTH_MONTH AS BIRTH_MONTH, " + "INDIVIDUAL.EMAIL AS EMAIL, " + "INDIVIDUAL.PHONE AS PHONE, " + "HOUSEHOLD.ADDRESS1 AS ADDRESS, " + "HOUSEHOLD.LAT AS LAT, " + "HOUSEHOLD.LNG AS LNG " + "FROM INDIVIDUAL JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id " + "JOIN LDS_UNIT ON HOUSEHOLD.UNIT_ID = LDS_UNIT._id " + "AND BIRTH_DATE NOT null"

        val DROP_VIEW = "DROP VIEW IF EXISTS BIRTHDAY_LIST_VIEW;"
    }


}
