/*
 * Adds lookups by unit number that query the sync-ldstoolz database rather than the default name.
 * One counts matching rows, and the other returns a matching record or null.
 */
package org.valnoria.ldstools.domain.missionaryprogressunit

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitConst.C_UNIT_NUMBER

class MissionaryProgressUnitManager(databaseManager: DatabaseManager) : MissionaryProgressUnitBaseManager(databaseManager) {

    /**
     * Its one placeholder is filled from the unitNumber argument.
     */
    private val LDS_UNIT_ID_SELECTION = "$C_UNIT_NUMBER = ?"

    fun hasMissionaryProgressAccess(unitNumber: Long): Boolean {
        // True when at least one row matches; for example, a count of 2 gives true and 0 gives
        // false.
        return findCountBySelection(LDS_UNIT_ID_SELECTION, SQLQueryBuilder.toSelectionArgs(unitNumber), "sync-ldstoolz") > 0
    }

    fun findMissionaryUnitByLdsUnitId(unitNumber: Long): MissionaryProgressUnit? {
        return findBySelection(LDS_UNIT_ID_SELECTION, SQLQueryBuilder.toSelectionArgs(unitNumber), databaseName = "sync-ldstoolz")
    }
}
