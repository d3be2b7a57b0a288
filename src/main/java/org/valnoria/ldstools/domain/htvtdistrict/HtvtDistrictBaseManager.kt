/*
 * Binds the generic writable manager to the HTVT_DISTRICT table by supplying its database name,
 * table name, columns, primary key and SQL text from HtvtDistrictConst. newRecord hands the base
 * class a fresh HtvtDistrict to fill. Every value returned here is a constant, so the overrides
 * can be called in any order. The insert and update SQL must keep their ? order in step with the
 * record's bind methods.
 */
package org.valnoria.ldstools.domain.htvtdistrict

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("SpellCheckingInspection")
abstract class HtvtDistrictBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<HtvtDistrict>(databaseManager) {

   override fun newRecord(): HtvtDistrict {
      return HtvtDistrict()
   }

   override fun getDatabaseName(): String {
      return HtvtDistrictConst.DATABASE
   }

   override fun getTableName(): String {
      return HtvtDistrictConst.TABLE
   }

   override fun getAllColumns(): Array<String> {
      return HtvtDistrictConst.ALL_COLUMNS
   }

   override fun getPrimaryKey(): String {
      return HtvtDistrictConst.PRIMARY_KEY_COLUMN
   }

   override fun getDropSql(): String {
      return HtvtDistrictConst.DROP_TABLE
   }

   override fun getCreateSql(): String {
      return HtvtDistrictConst.CREATE_TABLE
   }

   override fun getInsertSql(): String {
      return HtvtDistrictConst.INSERT_STATEMENT
   }

   override fun getUpdateSql(): String {
      return HtvtDistrictConst.UPDATE_STATEMENT
   }
}
