/*
 * Queries the view for all rows, or for rows whose orderable name contains a filter, and sorts
 * both by orderable name. The companion holds the SQL that the base manager uses to create and
 * drop the view.
 */
package org.valnoria.ldstools.domain.simpletempleview

import org.apache.commons.lang3.StringUtils
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class SimpleTempleViewManager(databaseManager: DatabaseManager) : SimpleTempleViewBaseManager(databaseManager) {

    fun findAllOrderByTempleName(): List<SimpleTempleView> {
        return findAll(SimpleTempleViewConst.C_NAME_ORDERABLE)
    }

    fun findAllWithFilterOrderByTempleName(filter: String): List<SimpleTempleView> {
        // Accent-insensitive substring match on the orderable name
        val filterText = StringUtils.stripAccents(filter)
        // For the filter "São", stripAccents gives "Sao", and the argument becomes "%Sao%", which
        // is matched case-insensitively anywhere in NAME_ORDERABLE.
        return findAllBySelection("${SimpleTempleViewConst.C_NAME_ORDERABLE} LIKE ? COLLATE NOCASE", SQLQueryBuilder.toSelectionArgs("%$filterText%"), orderBy = SimpleTempleViewConst.C_NAME_ORDERABLE)
    }

    companion object {
        /**
         * The aliases keep the TEMPLE_DETAILS columns under the constant names that cursor reads
         * look up, and IF NOT EXISTS lets a repeated call succeed.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS " +
                SimpleTempleViewConst.TABLE +
                " AS SELECT " +
                "TEMPLE_DETAILS._id AS " + SimpleTempleViewConst.C_ID + ", " +
                "TEMPLE_DETAILS.NAME AS " + SimpleTempleViewConst.C_NAME + ", " +
                "TEMPLE_DETAILS.NAME_ORDERABLE AS " + SimpleTempleViewConst.C_NAME_ORDERABLE +
                " FROM TEMPLE_DETAILS"

        val DROP_VIEW = "DROP VIEW IF EXISTS " + SimpleTempleViewConst.TABLE + ";"
    }
}
