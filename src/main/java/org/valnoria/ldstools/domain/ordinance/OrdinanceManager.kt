/*
 * Adds ORDINANCE queries keyed by individual on top of the base manager. Each query passes the
 * individual id as a string selection argument, and the type ordinal too where it filters by type,
 * which matches how OrdinanceBaseRecord stores the type. Lookups run through the base manager's
 * selection, count and raw query helpers.
 */
package org.valnoria.ldstools.domain.ordinance

import android.database.Cursor
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.C_PERFORMED_DATE
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.FULL_C_INDIVIDUAL_ID
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.FULL_C_ORDINANCE_TYPE
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.FULL_C_PERFORMED_DATE
import org.valnoria.ldstools.domain.ordinance.OrdinanceConst.TABLE
import org.valnoria.ldstools.domain.types.OrdinanceType

open class OrdinanceManager(databaseManager: DatabaseManager): OrdinanceBaseManager(databaseManager) {

    /**
     * Takes its arguments in this order: individual id, then OrdinanceType ordinal;
     * findByIndividualIdAndType and hasIndividualOrdinance both use it.
     */
    private val INDIVIDUAL_ORDINANCE_SELECTION = "$FULL_C_INDIVIDUAL_ID = ? AND $FULL_C_ORDINANCE_TYPE = ?"
    private val HAS_INDIVIDUAL_ORDINANCE = "SELECT count(1) FROM $TABLE WHERE $INDIVIDUAL_ORDINANCE_SELECTION"

    /**
     * Sorted ascending by performed date, and SQLite puts rows with a NULL date first.
     */
    fun findCursorByIndividualId(individualId: Long): Cursor {
        return findCursorBySelection(
                selection = "$FULL_C_INDIVIDUAL_ID = ?",
                selectionArgs = arrayOf(individualId.toString()),
                orderBy = FULL_C_PERFORMED_DATE)
    }

    fun findAllByIndividualId(individualId: Long): List<Ordinance> {
        return findAllBySelection(
                selection = "$FULL_C_INDIVIDUAL_ID = ?",
                selectionArgs = arrayOf(individualId.toString()),
                orderBy = FULL_C_PERFORMED_DATE)
    }

    /**
     * Counts every ordinance of the individual, of any type.
     */
    fun findCountByIndividualId(individualId: Long): Long {
        return findCountBySelection(
                selection = "$FULL_C_INDIVIDUAL_ID = ?",
                selectionArgs = arrayOf(individualId.toString()))
    }

    fun findByIndividualIdAndType(individualId: Long, ordinanceType: OrdinanceType): Ordinance? {
        return findBySelection(
                selection = INDIVIDUAL_ORDINANCE_SELECTION,
                selectionArgs = arrayOf(individualId.toString(), ordinanceType.ordinal.toString()))
    }

    /**
     * True when at least one row matches; duplicate rows of the same type still count.
     */
    fun hasIndividualOrdinance(individualId: Long, ordinanceType: OrdinanceType): Boolean {
        return findCountByRawQuery(
                query = HAS_INDIVIDUAL_ORDINANCE,
                queryArgs = arrayOf(individualId.toString(), ordinanceType.ordinal.toString())) > 0
    }

    // Priesthood ordinations of one individual, newest first
    val PRIESTHOOD_QUERY = " SELECT * FROM $TABLE " +
            "WHERE $FULL_C_INDIVIDUAL_ID = ? AND " +
            "($FULL_C_ORDINANCE_TYPE = ${OrdinanceType.ORD_DEACON.ordinal} OR $FULL_C_ORDINANCE_TYPE = ${OrdinanceType.ORD_TEACHER.ordinal} OR $FULL_C_ORDINANCE_TYPE = ${OrdinanceType.ORD_PRIEST.ordinal} OR $FULL_C_ORDINANCE_TYPE = ${OrdinanceType.ORD_ELDER.ordinal} OR $FULL_C_ORDINANCE_TYPE = ${OrdinanceType.ORD_HP.ordinal} OR $FULL_C_ORDINANCE_TYPE = ${OrdinanceType.ORD_SEVENTY.ordinal}) " +
            "ORDER BY $C_PERFORMED_DATE DESC "

    /**
     * PRIESTHOOD_QUERY keeps only the six priesthood office ordinals written into its text and
     * sorts newest first; rows with no date come last under SQLite's descending order.
     */
    fun findLatestPriesthoodByIndividualId(individualId: Long): Ordinance? {
        return findByRawQuery(
                query = PRIESTHOOD_QUERY,
                queryArgs = arrayOf(individualId.toString()))
    }
}
