/*
 * Finds households in a map view whose coordinates lie inside a latitude/longitude rectangle,
 * optionally limited to one unit and excluding one household. Each finder joins selection strings
 * built from the column constants and hands them, with positional argument arrays whose order must
 * match the placeholders, to findAllBySelection. The companion holds SQL that creates and drops
 * the view over HOUSEHOLD.
 */
package org.valnoria.ldstools.domain.householdmapitemview

import com.google.android.gms.maps.model.LatLngBounds

import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewConst.C_ADDRESS1
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewConst.C_COUPLE_NAME
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewConst.C_HEAD_INDIVIDUAL_ID
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewConst.C_ID
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewConst.C_LAT
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewConst.C_LNG
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewConst.C_NAME
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewConst.C_UNIT_ID
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewConst.TABLE

class HouseholdMapItemViewManager(databaseManager: DatabaseManager) : HouseholdMapItemViewBaseManager(databaseManager) {
    /**
     * Placeholders bind northeast latitude, northeast longitude, southwest latitude, southwest
     * longitude, in that order; rows with a latitude or longitude of exactly 0 are excluded.
     * Example: NE (41, -111) and SW (40, -112) keep a row at (40.5, -111.5).
     */
    val MAP_BOUNDS_QUERY = C_LAT + " <= ? AND " + C_LNG + " <= ? AND " + C_LAT + " >= ? AND " + C_LNG + " >= ? AND " + C_LAT + " != 0 AND " + C_LNG + " != 0"
    /**
     * The unit placeholder comes first, so the argument array must start with the unit id.
     */
    val MAP_BOUNDS_AND_UNIT_QUERY = C_UNIT_ID + " = ? AND " + MAP_BOUNDS_QUERY
    /**
     * Ends in " AND " so it can only be prefixed to another selection; its placeholder is bound
     * before all others.
     */
    val HOUSEHOLD_ID_QUERY = C_ID + " <> ? AND "

    fun findAllByLatLngBoundsAndUnit(bounds: LatLngBounds, unitId: Long): List<HouseholdMapItemView> {
        val whereArgs: Array<String>
        // A unitId of 0 or less means no unit filter, so only the four bounds arguments are
        // passed.
        return if (unitId > 0) {
            whereArgs = arrayOf(unitId.toString(), bounds.northeast.latitude.toString(), bounds.northeast.longitude.toString(), bounds.southwest.latitude.toString(), bounds.southwest.longitude.toString())
            findAllBySelection(MAP_BOUNDS_AND_UNIT_QUERY, whereArgs)
        } else {
            whereArgs = arrayOf(bounds.northeast.latitude.toString(), bounds.northeast.longitude.toString(), bounds.southwest.latitude.toString(), bounds.southwest.longitude.toString())
            findAllBySelection(MAP_BOUNDS_QUERY, whereArgs)
        }
    }

    /**
     * Same as findAllByLatLngBoundsAndUnit, but the householdId row is left out; householdId is
     * always the first argument.
     */
    fun findAllByLatLngBoundsAndUnitAndHouseholdId(bounds: LatLngBounds, unitId: Long, householdId: Long): List<HouseholdMapItemView> {
        val whereArgs: Array<String>
        return if (unitId > 0) {
            whereArgs = arrayOf(householdId.toString(), unitId.toString(), bounds.northeast.latitude.toString(), bounds.northeast.longitude.toString(), bounds.southwest.latitude.toString(), bounds.southwest.longitude.toString())
            findAllBySelection(HOUSEHOLD_ID_QUERY + MAP_BOUNDS_AND_UNIT_QUERY, whereArgs)
        } else {
            whereArgs = arrayOf(householdId.toString(), bounds.northeast.latitude.toString(), bounds.northeast.longitude.toString(), bounds.southwest.latitude.toString(), bounds.southwest.longitude.toString())
            findAllBySelection(HOUSEHOLD_ID_QUERY + MAP_BOUNDS_QUERY, whereArgs)
        }
    }

    companion object {
        /**
         * _id is selected without an alias, so the view column keeps the name "_id" that C_ID
         * expects.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS " + TABLE + " AS SELECT " +
                "HOUSEHOLD._id, " +
                "HOUSEHOLD.UNIT_ID AS " + C_UNIT_ID + ", " +
                "HOUSEHOLD.HEAD_INDIVIDUAL_ID AS " + C_HEAD_INDIVIDUAL_ID + ", " +
                "HOUSEHOLD.NAME AS " + C_NAME + ", " +
                "HOUSEHOLD.COUPLE_NAME AS " + C_COUPLE_NAME + ", " +
                "HOUSEHOLD.LAT AS " + C_LAT + ", " +
                "HOUSEHOLD.LNG AS " + C_LNG + ", " +
                "HOUSEHOLD.ADDRESS1 AS " + C_ADDRESS1 +
                " FROM HOUSEHOLD"

        val DROP_VIEW = "DROP VIEW IF EXISTS " + TABLE + ";"
    }

}
