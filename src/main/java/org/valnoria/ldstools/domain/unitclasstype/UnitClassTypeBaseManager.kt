/*
 * Supplies the RxKotlinAndroidBaseManagerWritable base with the UNIT_CLASS_TYPE table's schema
 * SQL, column list, primary key and database name, all read from UnitClassTypeConst. It also
 * provides a factory for empty UnitClassType records.
 */
package org.valnoria.ldstools.domain.unitclasstype

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class UnitClassTypeBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<UnitClassType>(databaseManager) {

	override val allColumns: Array<String>
		get() = UnitClassTypeConst.ALL_COLUMNS

	override val primaryKey: String
		get() = UnitClassTypeConst.PRIMARY_KEY_COLUMN

	override val dropSql: String
		get() = UnitClassTypeConst.DROP_TABLE

	override val createSql: String
		get() = UnitClassTypeConst.CREATE_TABLE

	override val insertSql: String
		get() = UnitClassTypeConst.INSERT_STATEMENT

	override val updateSql: String
		get() = UnitClassTypeConst.UPDATE_STATEMENT

	/**
	 * Returns a record with id 0, which isNewRecord treats as not yet inserted.
	 */
	override fun newRecord(): UnitClassType {
		return UnitClassType()
	}

	public override fun getDatabaseName(): String {
		return UnitClassTypeConst.DATABASE
	}

	override val tableName: String
		get() = UnitClassTypeConst.TABLE
}
