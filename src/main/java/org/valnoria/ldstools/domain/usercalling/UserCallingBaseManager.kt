/*
 * Binds the USER_CALLING table to the RxKotlin writable manager base by handing it the database
 * name, table name, key, SQL statements and column list from UserCallingConst. With these, the
 * base class's generic find, insert, update and delete calls work on this table. newRecord
 * supplies the empty UserCalling that each row is read into.
 */
package org.valnoria.ldstools.domain.usercalling

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class UserCallingBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<UserCalling>(databaseManager) {

	public override val databaseName: String
		get() = UserCallingConst.DATABASE

	public override val tableName: String
		get() = UserCallingConst.TABLE

	public override val primaryKey: String
		get() = UserCallingConst.PRIMARY_KEY_COLUMN

	public override val dropSql: String
		get() = UserCallingConst.DROP_TABLE

	public override val createSql: String
		get() = UserCallingConst.CREATE_TABLE

	public override val insertSql: String
		get() = UserCallingConst.INSERT_STATEMENT

	public override val updateSql: String
		get() = UserCallingConst.UPDATE_STATEMENT

	public override val allColumns: Array<out String>
		get() = UserCallingConst.ALL_COLUMNS

	override fun newRecord(): UserCalling {
		return UserCalling()
	}
}
