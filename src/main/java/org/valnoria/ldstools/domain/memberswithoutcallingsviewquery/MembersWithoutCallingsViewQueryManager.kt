/*
 * Lists members from MEMBERS_WITHOUT_CALLINGS_VIEW for one unit, split into adults and youth by
 * birth date and optionally narrowed to one gender. findAllByUnitIdAndGroup picks the unit column
 * and id, then builds two SELECTs that share a column-name placeholder. It joins them with UNION,
 * swaps in the real column name, and passes the SQL and positional string values to
 * findAllByRawQuery. The caller gets one list with adults first, then youth.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsviewquery

import org.joda.time.DateTime
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.types.Gender

class MembersWithoutCallingsViewQueryManager(databaseManager: DatabaseManager) :
    MembersWithoutCallingsViewQueryBaseManager(databaseManager) {

    val MIN_YOUTH_AGE = 12

    val C_AGE_GROUP = "AGE_GROUP"
    val AGE_GROUP_YOUTH = 2

    private val UNIT_COLUMN_NAME_VAR = "@UNIT_COLUMN_NAME"
    /**
     * Adult rows are those born before the 18-year pivot, tagged AGE_GROUP 1. The unit column name
     * is filled in later by text replacement.
     */
    private val AGE_GROUP_ADULT_QUERY =
        "SELECT * , " + AGE_GROUP_ADULT + " AS " + C_AGE_GROUP + " FROM MEMBERS_WITHOUT_CALLINGS_VIEW" +
                " WHERE " + UNIT_COLUMN_NAME_VAR + " = ? " +
                " AND BIRTH_DATE < ? "
    /**
     * Youth rows are those born strictly between the 18-year and 12-year pivots, tagged AGE_GROUP
     * 2.
     */
    private val AGE_GROUP_YOUTH_QUERY =
        " SELECT * , " + AGE_GROUP_YOUTH + " AS " + C_AGE_GROUP + " FROM MEMBERS_WITHOUT_CALLINGS_VIEW" +
                " WHERE " + UNIT_COLUMN_NAME_VAR + " = ? " +
                " AND BIRTH_DATE > ? " +
                " AND BIRTH_DATE < ? "
    private val AGE_GROUP_GENDER_FILTER =
        " AND GENDER = ? "
    val AGE_GROUP_ORDER =
        " ORDER BY " + C_AGE_GROUP + ", INDIVIDUAL_NAME"

    override val query: String
        get() = ""

    fun findAllByUnitIdAndGroup(
        unit: LdsUnit?,
        gender: Gender?
    ): List<MembersWithoutCallingsViewQuery> {
        if (unit != null) {
            // A stake unit is matched on STAKE_UNIT_ID using its stake id; any other unit is
            // matched on UNIT_ID using its own id.
            val unitColumnName = if (unit.isStakeUnit) "STAKE_UNIT_ID" else "UNIT_ID"
            val stakeUnitId =
                if (unit.isStakeUnit) unit.ldsStakeId else unit.id
            val now = DateTime.now()
            // Pivots are epoch millis. Example: a member born 15 years ago is later than the adult
            // pivot and earlier than the youth pivot, so they fall in youth. One born 10 years ago
            // matches neither SELECT.
            val adultAgePivot = now.minusYears(MIN_ADULT_AGE).millis
            val youthAgePivot = now.minusYears(MIN_YOUTH_AGE).millis

            var qAdult = AGE_GROUP_ADULT_QUERY
            var qYouth = AGE_GROUP_YOUTH_QUERY
            val values: Array<String?>
            if (gender != null && gender != Gender.UNKNOWN) {
                qAdult += AGE_GROUP_GENDER_FILTER
                qYouth += AGE_GROUP_GENDER_FILTER
                // Values are positional and must follow placeholder order across the whole UNION:
                // adult unit, adult pivot, gender, then youth unit, adult pivot, youth pivot,
                // gender. Gender is bound as its enum ordinal.
                values = arrayOf(
                    stakeUnitId.toString(),
                    adultAgePivot.toString(),
                    gender.ordinal.toString(),
                    stakeUnitId.toString(),
                    adultAgePivot.toString(),
                    youthAgePivot.toString(),
                    gender.ordinal.toString()
                )
            } else {
                values = arrayOf(
                    stakeUnitId.toString(),
                    adultAgePivot.toString(),
                    stakeUnitId.toString(),
                    adultAgePivot.toString(),
                    youthAgePivot.toString()
                )
            }
            // The ORDER BY is appended only after the youth SELECT, so it sorts the whole UNION
            // result. Adults (1) come before youth (2), each sorted by name.
            qYouth += AGE_GROUP_ORDER

            val sql = "$qAdult UNION $qYouth"
            // replace swaps every occurrence of the placeholder, which covers both SELECTs.
            val finalSql = sql.replace(UNIT_COLUMN_NAME_VAR, unitColumnName)

            return findAllByRawQuery(finalSql, values)
        }

        // With no unit there is nothing to filter on, so an empty list is returned without
        // querying.
        return ArrayList()
    }

    companion object {
        const val MIN_ADULT_AGE = 18
        const val AGE_GROUP_ADULT = 1
    }
}
