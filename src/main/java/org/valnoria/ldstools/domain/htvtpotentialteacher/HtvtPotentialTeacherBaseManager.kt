/*
 * Adapts the generic writable manager to the HTVT_POTENTIAL_TEACHER table. Every override returns
 * a constant from HtvtPotentialTeacherConst, so the table name, SQL and column list stay
 * consistent with the record's binding order.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacher

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HtvtPotentialTeacherBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<HtvtPotentialTeacher>(databaseManager) {

    override val databaseName: String
    get() = HtvtPotentialTeacherConst.DATABASE

    override val tableName: String
    get() = HtvtPotentialTeacherConst.TABLE

    override val primaryKey: String
    get() = HtvtPotentialTeacherConst.PRIMARY_KEY_COLUMN

    override val dropSql: String
    get() = HtvtPotentialTeacherConst.DROP_TABLE

    override val createSql: String
    get() = HtvtPotentialTeacherConst.CREATE_TABLE

    override val insertSql: String
    get() = HtvtPotentialTeacherConst.INSERT_STATEMENT

    override val updateSql: String
    get() = HtvtPotentialTeacherConst.UPDATE_STATEMENT

    override val allColumns: Array<String>
    get() = HtvtPotentialTeacherConst.ALL_COLUMNS

    /**
     * Supplies a blank record with id 0; isNewRecord treats that as a row not yet stored.
     */
    override fun newRecord(): HtvtPotentialTeacher {
        return HtvtPotentialTeacher()
    }
}
