/*
 * Binds the generic writable Rx manager to the REFERRAL table by supplying its name, key, columns,
 * database name and SQL, all taken from ReferralConst, and a factory for blank Referral records.
 * Subclasses add the queries.
 */
package org.valnoria.ldstools.domain.referral

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class ReferralBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<Referral>(databaseManager) {

    override fun getAllColumns(): Array<String> = ReferralConst.ALL_COLUMNS

    override fun getTableName(): String = ReferralConst.TABLE

    override fun getPrimaryKey(): String = ReferralConst.PRIMARY_KEY_COLUMN

    /**
     * A fresh Referral on each call, with missionaryList empty.
     */
    override fun newRecord(): Referral = Referral()

    override fun getDatabaseName(): String = ReferralConst.DATABASE

    override fun getDropSql(): String = ReferralConst.DROP_TABLE

    override fun getCreateSql(): String = ReferralConst.CREATE_TABLE

    /**
     * Insert leaves out _id, while update binds it as the last parameter.
     */
    override fun getInsertSql(): String = ReferralConst.INSERT_STATEMENT

    override fun getUpdateSql(): String = ReferralConst.UPDATE_STATEMENT
}
