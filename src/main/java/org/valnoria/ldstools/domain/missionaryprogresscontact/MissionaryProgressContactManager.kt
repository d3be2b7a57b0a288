/*
 * Adds lookups by unit number and by individual LDS id on top of the base manager. Each lookup is
 * a "= ?" selection whose value is bound through SQLQueryBuilder.toSelectionArgs rather than
 * placed into the SQL text. Every save made through this class trims the contact's address first.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontact

import android.database.Cursor

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactConst.C_FULL_NAME
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactConst.C_ID
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactConst.C_INDIVIDUAL_LDS_ID
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactConst.C_UNIT_NUMBER

class MissionaryProgressContactManager(databaseManager: DatabaseManager) : MissionaryProgressContactBaseManager(databaseManager) {

    /**
     * Returns a cursor over the contacts whose UNIT_NUMBER equals the argument, sorted by
     * FULL_NAME.
     */
    fun findAllByUnitId(unitNumber: Long): Cursor? {
        return findCursorBySelection(C_UNIT_NUMBER + " = ?",
                                     SQLQueryBuilder.toSelectionArgs(unitNumber),
                                     orderBy = C_FULL_NAME)
    }

    /**
     * Returns the _id of a row that has this individual LDS id, or 0L, the default passed in, when
     * no row matches.
     */
    fun findIdByIndividualLdsId(individualLdsId: Long): Long {
        return findValueBySelection(Long::class.java,
                                    C_ID,
                                    0L,
                                    "$C_INDIVIDUAL_LDS_ID = ?",
                                    SQLQueryBuilder.toSelectionArgs(individualLdsId))!!
    }

    fun findByIndividualLdsId(individualLdsId: Long) = findBySelection("$C_INDIVIDUAL_LDS_ID = ?", SQLQueryBuilder.toSelectionArgs(individualLdsId))

    /**
     * A null id returns false without querying; otherwise the result is true when at least one row
     * has that id.
     */
    fun hasMissionaryProgressRecordByIndividualLdsId(individualLdsId: Long?) = if (individualLdsId == null) false else findCountBySelection("$C_INDIVIDUAL_LDS_ID = ?", SQLQueryBuilder.toSelectionArgs(individualLdsId)) > 0
    /**
     * Trims the address on the passed object itself before delegating, so the caller's instance
     * keeps the trimmed value. A null contact is passed on unchanged.
     */
    override fun save(contact: MissionaryProgressContact?, databaseName: String): Boolean {
        contact?.apply { address = address?.trim() }
        return super.save(contact, databaseName)
    }
}
