/*
 * Holds one USER_CALLING row in memory and maps it to and from the forms the database layer uses:
 * content values, bound statement parameters, a value array and a Cursor row. The column order of
 * getValues and of the statement binds follows UserCallingConst, and an id of zero or less marks a
 * row not yet inserted.
 */
package org.valnoria.ldstools.domain.usercalling

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

/**
 * Record for the USER_CALLING table.
 */
abstract class UserCallingBaseRecord : AndroidBaseRecord() {
	var id: Long = 0
	var positionTypeId: Long = 0
	var unitId: Long = 0

	override val primaryKeyId: Long
		get() = id

	override fun setPrimaryKeyId(value: Long) {
		this.id = value
	}

	override val allColumns: Array<String>?
		get() = UserCallingConst.ALL_COLUMNS.clone()

	fun getAllColumnsFull(): Array<String> {
		return UserCallingConst.ALL_COLUMNS_FULL.clone()
	}

	/**
	 * The id is left out so that the database assigns the AUTOINCREMENT key on insert.
	 */
	override fun getContentValues(values: DBToolsContentValues<*>) {
		values.put(UserCallingConst.C_POSITION_TYPE_ID, positionTypeId)
		values.put(UserCallingConst.C_UNIT_ID, unitId)
	}

	override fun getValues(): Array<Any?> {
		return arrayOf<Any?>(id, positionTypeId, unitId)
	}

	fun copy(): UserCalling {
		val `object` = UserCalling()
		`object`.id = id
		`object`.positionTypeId = positionTypeId
		`object`.unitId = unitId
		return `object`
	}

	override fun bindInsertStatement(statement: StatementWrapper) {
		statement.bindLong(1, positionTypeId)
		statement.bindLong(2, unitId)
	}

	/**
	 * Index 3 binds the id to the WHERE _id = ? placeholder, which comes after the two SET
	 * placeholders.
	 */
	override fun bindUpdateStatement(statement: StatementWrapper) {
		statement.bindLong(1, positionTypeId)
		statement.bindLong(2, unitId)
		statement.bindLong(3, id)
	}

	override val isNewRecord: Boolean
		get() = primaryKeyId <= 0

	override val idColumnName: String?
		get() = UserCallingConst.C_ID

	/**
	 * The !! makes a missing or null column throw NullPointerException rather than keep the old
	 * value; the id is not read here.
	 */
	override fun setContent(values: DBToolsContentValues<*>) {
		positionTypeId = values.getAsLong(UserCallingConst.C_POSITION_TYPE_ID)!!
		unitId = values.getAsLong(UserCallingConst.C_UNIT_ID)!!
	}

	override fun setContent(cursor: Cursor) {
		id = cursor.getLong(cursor.getColumnIndexOrThrow(UserCallingConst.C_ID))
		positionTypeId = cursor.getLong(cursor.getColumnIndexOrThrow(UserCallingConst.C_POSITION_TYPE_ID))
		unitId = cursor.getLong(cursor.getColumnIndexOrThrow(UserCallingConst.C_UNIT_ID))
	}
}
