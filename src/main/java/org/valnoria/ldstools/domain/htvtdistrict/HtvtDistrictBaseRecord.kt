/*
 * Maps one HTVT_DISTRICT row to Kotlin fields and back. Rows are read through setContent from a
 * Cursor or from content values. They are written through the bind methods, which fill the
 * positional parameters of the insert and update SQL in HtvtDistrictConst, and copy duplicates
 * them field by field. The id doubles as primaryKeyId and decides whether the record is new.
 */
package org.valnoria.ldstools.domain.htvtdistrict

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

@Suppress("SpellCheckingInspection", "unused")
abstract class HtvtDistrictBaseRecord : AndroidBaseRecord() {
   open var id: Long = 0
   open var auxiliaryId: Long = 0
   open var districtLeaderId: Long = 0
   open var districtName: String? = null

   override var primaryKeyId: Long
      get() = id
      set(id) {
         this.id = id
      }

   override fun getAllColumns(): Array<String> {
      return HtvtDistrictConst.ALL_COLUMNS.clone()
   }

   val allColumnsFull: Array<String>
      get() = HtvtDistrictConst.ALL_COLUMNS_FULL.clone()

   /**
    * The id is left out, so the database assigns it or keeps the existing one.
    */
   override fun getContentValues(values: DBToolsContentValues<*>) {
      values.put(HtvtDistrictConst.C_AUXILIARY_ID, auxiliaryId)
      values.put(HtvtDistrictConst.C_DISTRICT_LEADER_ID, districtLeaderId)
      values.put(HtvtDistrictConst.C_DISTRICT_NAME, districtName)
   }

   override fun getValues(): Array<Any?> {
      return arrayOf(id, auxiliaryId, districtLeaderId, districtName)
   }

   open fun copy(): HtvtDistrict {
      val htvtDistrict = HtvtDistrict()
      htvtDistrict.id = id
      htvtDistrict.auxiliaryId = auxiliaryId
      htvtDistrict.districtLeaderId = districtLeaderId
      htvtDistrict.districtName = districtName

      return htvtDistrict
   }

   /**
    * Positions 1 to 3 follow the column order of INSERT_STATEMENT, and a null districtName binds
    * SQL NULL.
    */
   override fun bindInsertStatement(statement: StatementWrapper) {
      statement.bindLong(1, auxiliaryId)
      statement.bindLong(2, districtLeaderId)
      districtName?.also { statement.bindString(3, it) } ?: statement.bindNull(3)

   }

   /**
    * Binds the same three values as the insert, then the id at position 4 for the WHERE clause.
    */
   override fun bindUpdateStatement(statement: StatementWrapper) {
      statement.bindLong(1, auxiliaryId)
      statement.bindLong(2, districtLeaderId)
      districtName?.also { statement.bindString(3, it) } ?: statement.bindNull(3)
      statement.bindLong(4, id)
   }

   /**
    * Leaves id untouched, since getContentValues never writes it.
    */
   override fun setContent(values: DBToolsContentValues<*>) {
      auxiliaryId = values.getAsLong(HtvtDistrictConst.C_AUXILIARY_ID)
      districtLeaderId = values.getAsLong(HtvtDistrictConst.C_DISTRICT_LEADER_ID)
      districtName = values.getAsString(HtvtDistrictConst.C_DISTRICT_NAME)
   }

   override fun setContent(cursor: Cursor) {
      id = HtvtDistrictConst.getId(cursor)
      auxiliaryId = HtvtDistrictConst.getAuxiliaryId(cursor)
      districtLeaderId = HtvtDistrictConst.getDistrictLeaderId(cursor)
      districtName = HtvtDistrictConst.getDistrictName(cursor)
   }

   /**
    * Ids start at 0 and AUTOINCREMENT hands out positive ids, so 0 or below means the record was
    * never inserted.
    */
   override fun isNewRecord(): Boolean {
      return primaryKeyId <= 0
   }

   override fun getIdColumnName(): String {
      return HtvtDistrictConst.C_ID
   }

}
