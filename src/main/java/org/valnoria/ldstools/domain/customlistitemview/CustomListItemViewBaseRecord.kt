/*
 * Holds one row of CUSTOM_LIST_ITEM_VIEW as mutable fields and converts it between a Cursor,
 * DBToolsContentValues, a positional array and bound SQL statements. Every conversion uses the
 * same eleven columns in the same order: _id, CUSTOM_LIST_ID, LDS_INDIVIDUAL_ID, LIST_ITEM_ORDER,
 * INDIVIDUAL_ID, INDIVIDUAL_NAME, LAT, LNG, ADDRESS, PHONE, EMAIL. A column added or moved must
 * change in all of them together. The view has no key, so getPrimaryKeyId always returns 0 and
 * setPrimaryKeyId ignores its input.
 */
package org.valnoria.ldstools.domain.customlistitemview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class CustomListItemViewBaseRecord : AndroidBaseRecord() {

    override fun getPrimaryKeyId(): Long = 0
    override fun setPrimaryKeyId(primaryKeyId: Long) { /* NOOP */ }
    override fun getIdColumnName(): String = ""

    /**
     * Both column getters return a clone, so callers cannot change the shared constant arrays.
     */
    override fun getAllColumns(): Array<String> { return CustomListItemViewConst.ALL_COLUMNS.clone() }
    val allColumnsFull: Array<String> get() = CustomListItemViewConst.ALL_COLUMNS_FULL.clone()

    /**
     * primaryKeyId is always 0 here, so every record reports itself as new.
     */
    override fun isNewRecord() = primaryKeyId <= 0

    /**
     * id holds the row's _id column and is separate from the primary-key methods above, which
     * ignore it.
     */
    var id: Long = 0
    var customListId: Long = 0
    var ldsIndividualId: Long = 0
    var listItemOrder: Int = 0
    var individualId: Long = 0
    var individualName: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
    var address: String? = null
    var phone: String? = null
    var email: String? = null

    /**
     * Each column is found by name, and getColumnIndexOrThrow throws if the cursor lacks one. Only
     * the text columns are checked with isNull, so SQL NULL there becomes Kotlin null. Numeric
     * columns are read directly.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        customListId = cursor.getLong(cursor.getColumnIndexOrThrow("CUSTOM_LIST_ID"))
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow("LDS_INDIVIDUAL_ID"))
        listItemOrder = cursor.getInt(cursor.getColumnIndexOrThrow("LIST_ITEM_ORDER"))
        individualId = cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_ID"))
        individualName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("INDIVIDUAL_NAME")) else null
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow("LAT"))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow("LNG"))
        address = if (!cursor.isNull(cursor.getColumnIndexOrThrow("ADDRESS"))) cursor.getString(cursor.getColumnIndexOrThrow("ADDRESS")) else null
        phone = if (!cursor.isNull(cursor.getColumnIndexOrThrow("PHONE"))) cursor.getString(cursor.getColumnIndexOrThrow("PHONE")) else null
        email = if (!cursor.isNull(cursor.getColumnIndexOrThrow("EMAIL"))) cursor.getString(cursor.getColumnIndexOrThrow("EMAIL")) else null
    }

    /**
     * Reads the same eleven keys by name. The text fields take whatever getAsString returns,
     * including null.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong("_id")
        customListId = values.getAsLong("CUSTOM_LIST_ID")
        ldsIndividualId = values.getAsLong("LDS_INDIVIDUAL_ID")
        listItemOrder = values.getAsInteger("LIST_ITEM_ORDER")
        individualId = values.getAsLong("INDIVIDUAL_ID")
        individualName = values.getAsString("INDIVIDUAL_NAME")
        lat = values.getAsDouble("LAT")
        lng = values.getAsDouble("LNG")
        address = values.getAsString("ADDRESS")
        phone = values.getAsString("PHONE")
        email = values.getAsString("EMAIL")
    }

    /**
     * listItemOrder is widened to Long before it is stored. Null strings are put as-is.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("_id", id)
        values.put("CUSTOM_LIST_ID", customListId)
        values.put("LDS_INDIVIDUAL_ID", ldsIndividualId)
        values.put("LIST_ITEM_ORDER", listItemOrder.toLong())
        values.put("INDIVIDUAL_ID", individualId)
        values.put("INDIVIDUAL_NAME", individualName)
        values.put("LAT", lat)
        values.put("LNG", lng)
        values.put("ADDRESS", address)
        values.put("PHONE", phone)
        values.put("EMAIL", email)
    }

    /**
     * The array index is the column position minus one, e.g. LIST_ITEM_ORDER is at index 3 and
     * EMAIL at index 10.
     */
    override fun getValues(): Array<Any?> {
        val values = arrayOfNulls<Any>(11)
        values[0] = id
        values[1] = customListId
        values[2] = ldsIndividualId
        values[3] = listItemOrder.toLong()
        values[4] = individualId
        values[5] = individualName
        values[6] = lat
        values[7] = lng
        values[8] = address
        values[9] = phone
        values[10] = email
        return values
    }

    /**
     * Copies every field into a new CustomListItemView. The String fields share the same immutable
     * instances.
     */
    fun copy(): CustomListItemView {
        val copy = CustomListItemView()
        copy.id = this.id
        copy.customListId = this.customListId
        copy.ldsIndividualId = this.ldsIndividualId
        copy.listItemOrder = this.listItemOrder
        copy.individualId = this.individualId
        copy.individualName = this.individualName
        copy.lat = this.lat
        copy.lng = this.lng
        copy.address = this.address
        copy.phone = this.phone
        copy.email = this.email
        return copy
    }

    /**
     * Statement parameters are 1-based, 1 through 11, in column order. Null strings go through
     * bindNull because bindString is only called with a non-null value.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, this.customListId)
        statement.bindLong(3, this.ldsIndividualId)
        statement.bindLong(4, this.listItemOrder.toLong())
        statement.bindLong(5, this.individualId)
        if (this.individualName != null) statement.bindString(6, this.individualName) else statement.bindNull(6)
        statement.bindDouble(7, this.lat)
        statement.bindDouble(8, this.lng)
        if (this.address != null) statement.bindString(9, this.address) else statement.bindNull(9)
        if (this.phone != null) statement.bindString(10, this.phone) else statement.bindNull(10)
        if (this.email != null) statement.bindString(11, this.email) else statement.bindNull(11)
    }

    /**
     * The bindings are identical to bindInsertStatement, so the two must change together.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, this.customListId)
        statement.bindLong(3, this.ldsIndividualId)
        statement.bindLong(4, this.listItemOrder.toLong())
        statement.bindLong(5, this.individualId)
        if (this.individualName != null) statement.bindString(6, this.individualName) else statement.bindNull(6)
        statement.bindDouble(7, this.lat)
        statement.bindDouble(8, this.lng)
        if (this.address != null) statement.bindString(9, this.address) else statement.bindNull(9)
        if (this.phone != null) statement.bindString(10, this.phone) else statement.bindNull(10)
        if (this.email != null) statement.bindString(11, this.email) else statement.bindNull(11)
    }

}
