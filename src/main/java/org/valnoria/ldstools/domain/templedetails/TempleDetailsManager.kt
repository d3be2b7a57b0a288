/*
 * Adds lookups of TEMPLE_DETAILS rows by _id or UNIT_NUMBER on top of TempleDetailsBaseManager.
 * Each WHERE clause is built from TempleDetailsConst column names with a ? placeholder, and the
 * key is bound through SQLQueryBuilder.toSelectionArgs.
 */
package org.valnoria.ldstools.domain.templedetails

import org.dbtools.android.domain.KotlinAndroidBaseManager
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.temple.TempleStatusType

class TempleDetailsManager(databaseManager: DatabaseManager) : TempleDetailsBaseManager(databaseManager) {

    fun findByTempleId(templeId: Long): TempleDetails? {
        return findBySelection(TempleDetailsConst.C_ID + "=?",
                SQLQueryBuilder.toSelectionArgs(templeId))
    }

    /**
     * Reads only the _id column, passing 0L as the default value to findValueBySelection.
     */
    fun findTempleIdByUnitNumber(unitNumber: Long): Long? {
        return findValueBySelection(Long::class.javaPrimitiveType!!, TempleDetailsConst.C_ID, 0L,
                TempleDetailsConst.C_UNIT_NUMBER + "=?", SQLQueryBuilder.toSelectionArgs(unitNumber))
    }

    fun findByUnitNumber(unitNumber: Long): TempleDetails? {
        return findBySelection(TempleDetailsConst.C_UNIT_NUMBER + "=?",
                SQLQueryBuilder.toSelectionArgs(unitNumber))
    }

    /**
     * STATUS is read as a raw int, with 0 passed as the default value, and is used directly as an
     * index into TempleStatusType.values(). It relies on the same ordinal storage as
     * TempleDetailsConst.getStatus.
     */
    fun findTempleStatus(templeId: Long): TempleStatusType {
        val index = findValueBySelection(Int::class.javaPrimitiveType!!, TempleDetailsConst.C_STATUS, 0,
                TempleDetailsConst.C_ID + "=?", SQLQueryBuilder.toSelectionArgs(templeId))
        return TempleStatusType.values()[index]
    }

}
