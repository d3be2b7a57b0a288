/*
 * Holds one row of the ORGANIZATION_LIST_ITEM_VIEW view as mutable fields and moves it between
 * those fields and the DBTools forms: content values, a value array and bound statement
 * parameters, plus reads from a cursor or from content values. Every path walks the same eighteen
 * columns in the same order, from id through email, so adding or moving a column means editing all
 * of them together. Int fields are widened to Long on the way out and read back with getInt or
 * getAsInteger. As a view row it has no primary key, so the key methods return fixed values.
 */
package org.valnoria.ldstools.domain.organizationlistitemview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class OrganizationListItemViewBaseRecord : AndroidBaseRecord() {
    open var id: Long = 0
    open var individualLdsId: Long = 0
    open var orgTypeId: Long = 0
    open var orgTypeInstance: Int = 0
    /**
     * Holds an OrganizationListItemType id, which OrganizationListItemView compares with
     * CALLING.id; OrganizationListItemType.getType indexes values() with it, so only 0 to 3 map to
     * a type and other values throw ArrayIndexOutOfBoundsException there.
     */
    open var type: Int = 0
    open var unitId: Long = 0
    open var ldsStakeId: Long = 0
    open var forOrgTypeId: Long = 0
    open var forOrgTypeInstance: Int = 0
    open var forOrganizationId: Long = 0
    /**
     * The nullable strings title, subtitle, address, phone and email stay null when their column
     * is NULL, while the other fields default to zero.
     */
    open var title: String? = null
    open var subtitle: String? = null
    open var itemOrder: Int = 0
    /**
     * Coordinates are kept as doubles and returned unchanged by the ActionableItem lat and lng
     * getters.
     */
    open var lat: Double = 0.toDouble()
    open var lng: Double = 0.toDouble()
    open var address: String? = null
    open var phone: String? = null
    open var email: String? = null

    // Views have no primary key
    override fun setPrimaryKeyId(primaryKeyId: Long) {}

    /**
     * Always 0, which makes isNewRecord below return true.
     */
    override fun getPrimaryKeyId(): Long {
        return 0
    }

    /**
     * Returns a clone so that a caller who edits the array cannot change the shared ALL_COLUMNS
     * constant.
     */
    override fun getAllColumns(): Array<String> {
        return OrganizationListItemViewConst.ALL_COLUMNS.clone()
    }

    /**
     * Uses the same clone for the ALL_COLUMNS_FULL constant.
     */
    val allColumnsFull: Array<String>
        get() = OrganizationListItemViewConst.ALL_COLUMNS_FULL.clone()

    /**
     * Since getPrimaryKeyId always returns 0, this is true for every instance.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    /**
     * Empty because the view has no id column to key on.
     */
    override fun getIdColumnName(): String {
        return ""
    }

    /**
     * Puts all eighteen columns keyed by name; Int fields are widened with toLong, so an
     * orgTypeInstance of 3 is stored as 3L, and null strings are put as null.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(OrganizationListItemViewConst.C_ID, id)
        values.put(OrganizationListItemViewConst.C_INDIVIDUAL_LDS_ID, individualLdsId)
        values.put(OrganizationListItemViewConst.C_ORG_TYPE_ID, orgTypeId)
        values.put(OrganizationListItemViewConst.C_ORG_TYPE_INSTANCE, orgTypeInstance.toLong())
        values.put(OrganizationListItemViewConst.C_TYPE, type.toLong())
        values.put(OrganizationListItemViewConst.C_UNIT_ID, unitId)
        values.put(OrganizationListItemViewConst.C_LDS_STAKE_ID, ldsStakeId)
        values.put(OrganizationListItemViewConst.C_FOR_ORG_TYPE_ID, forOrgTypeId)
        values.put(OrganizationListItemViewConst.C_FOR_ORG_TYPE_INSTANCE, forOrgTypeInstance.toLong())
        values.put(OrganizationListItemViewConst.C_FOR_ORGANIZATION_ID, forOrganizationId)
        values.put(OrganizationListItemViewConst.C_TITLE, title)
        values.put(OrganizationListItemViewConst.C_SUBTITLE, subtitle)
        values.put(OrganizationListItemViewConst.C_ITEM_ORDER, itemOrder.toLong())
        values.put(OrganizationListItemViewConst.C_LAT, lat)
        values.put(OrganizationListItemViewConst.C_LNG, lng)
        values.put(OrganizationListItemViewConst.C_ADDRESS, address)
        values.put(OrganizationListItemViewConst.C_PHONE, phone)
        values.put(OrganizationListItemViewConst.C_EMAIL, email)
    }

    /**
     * Gives the same eighteen values in the order of statement parameters 1 to 18, with Int fields
     * widened to Long just as getContentValues does.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(id, individualLdsId, orgTypeId, orgTypeInstance.toLong(), type.toLong(), unitId, ldsStakeId,
                forOrgTypeId, forOrgTypeInstance.toLong(), forOrganizationId, title, subtitle, itemOrder.toLong(),
                lat, lng, address, phone, email)
    }

    /**
     * Builds a new OrganizationListItemView and assigns each field, so later changes to the copy's
     * fields do not touch this record; the String values are shared references.
     */
    open fun copy(): OrganizationListItemView {
        val record = OrganizationListItemView()

        record.id = this.id
        record.individualLdsId = this.individualLdsId
        record.orgTypeId = this.orgTypeId
        record.orgTypeInstance = this.orgTypeInstance
        record.type = this.type
        record.unitId = this.unitId
        record.ldsStakeId = this.ldsStakeId
        record.forOrgTypeId = this.forOrgTypeId
        record.forOrgTypeInstance = this.forOrgTypeInstance
        record.forOrganizationId = this.forOrganizationId
        record.title = this.title
        record.subtitle = this.subtitle
        record.itemOrder = this.itemOrder
        record.lat = this.lat
        record.lng = this.lng
        record.address = this.address
        record.phone = this.phone
        record.email = this.email

        return record
    }

    /**
     * Binds the fields to parameters 1 to 18 in the getValues order, so these numbers must match
     * the placeholder order of the statement it is given.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, this.individualLdsId)
        statement.bindLong(3, this.orgTypeId)
        statement.bindLong(4, this.orgTypeInstance.toLong())
        statement.bindLong(5, this.type.toLong())
        statement.bindLong(6, this.unitId)
        statement.bindLong(7, this.ldsStakeId)
        statement.bindLong(8, this.forOrgTypeId)
        statement.bindLong(9, this.forOrgTypeInstance.toLong())
        statement.bindLong(10, this.forOrganizationId)
        // Each nullable string is checked first, binding SQL NULL when absent and the string
        // otherwise.
        if (this.title != null) {
            statement.bindString(11, this.title!!)
        } else {
            statement.bindNull(11)
        }
        if (this.subtitle != null) {
            statement.bindString(12, this.subtitle!!)
        } else {
            statement.bindNull(12)
        }
        statement.bindLong(13, this.itemOrder.toLong())
        // Parameters 14 and 15 are bound as doubles so the coordinates keep their fractional part.
        statement.bindDouble(14, this.lat)
        statement.bindDouble(15, this.lng)
        if (this.address != null) {
            statement.bindString(16, this.address!!)
        } else {
            statement.bindNull(16)
        }
        if (this.phone != null) {
            statement.bindString(17, this.phone!!)
        } else {
            statement.bindNull(17)
        }
        if (this.email != null) {
            statement.bindString(18, this.email!!)
        } else {
            statement.bindNull(18)
        }
    }

    /**
     * Uses the same numbering as bindInsertStatement, with no parameter after 18 for a key, since
     * the view has none.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, this.individualLdsId)
        statement.bindLong(3, this.orgTypeId)
        statement.bindLong(4, this.orgTypeInstance.toLong())
        statement.bindLong(5, this.type.toLong())
        statement.bindLong(6, this.unitId)
        statement.bindLong(7, this.ldsStakeId)
        statement.bindLong(8, this.forOrgTypeId)
        statement.bindLong(9, this.forOrgTypeInstance.toLong())
        statement.bindLong(10, this.forOrganizationId)
        if (this.title != null) {
            statement.bindString(11, this.title!!)
        } else {
            statement.bindNull(11)
        }
        if (this.subtitle != null) {
            statement.bindString(12, this.subtitle!!)
        } else {
            statement.bindNull(12)
        }
        statement.bindLong(13, this.itemOrder.toLong())
        statement.bindDouble(14, this.lat)
        statement.bindDouble(15, this.lng)
        if (this.address != null) {
            statement.bindString(16, this.address!!)
        } else {
            statement.bindNull(16)
        }
        if (this.phone != null) {
            statement.bindString(17, this.phone!!)
        } else {
            statement.bindNull(17)
        }
        if (this.email != null) {
            statement.bindString(18, this.email!!)
        } else {
            statement.bindNull(18)
        }
    }

    /**
     * Fills every field from content values by column name; Int fields go through getAsInteger,
     * and the strings may come back null.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(OrganizationListItemViewConst.C_ID)
        individualLdsId = values.getAsLong(OrganizationListItemViewConst.C_INDIVIDUAL_LDS_ID)
        orgTypeId = values.getAsLong(OrganizationListItemViewConst.C_ORG_TYPE_ID)
        orgTypeInstance = values.getAsInteger(OrganizationListItemViewConst.C_ORG_TYPE_INSTANCE)
        type = values.getAsInteger(OrganizationListItemViewConst.C_TYPE)
        unitId = values.getAsLong(OrganizationListItemViewConst.C_UNIT_ID)
        ldsStakeId = values.getAsLong(OrganizationListItemViewConst.C_LDS_STAKE_ID)
        forOrgTypeId = values.getAsLong(OrganizationListItemViewConst.C_FOR_ORG_TYPE_ID)
        forOrgTypeInstance = values.getAsInteger(OrganizationListItemViewConst.C_FOR_ORG_TYPE_INSTANCE)
        forOrganizationId = values.getAsLong(OrganizationListItemViewConst.C_FOR_ORGANIZATION_ID)
        title = values.getAsString(OrganizationListItemViewConst.C_TITLE)
        subtitle = values.getAsString(OrganizationListItemViewConst.C_SUBTITLE)
        itemOrder = values.getAsInteger(OrganizationListItemViewConst.C_ITEM_ORDER)
        lat = values.getAsDouble(OrganizationListItemViewConst.C_LAT)
        lng = values.getAsDouble(OrganizationListItemViewConst.C_LNG)
        address = values.getAsString(OrganizationListItemViewConst.C_ADDRESS)
        phone = values.getAsString(OrganizationListItemViewConst.C_PHONE)
        email = values.getAsString(OrganizationListItemViewConst.C_EMAIL)
    }

    /**
     * Fills every field from the cursor's current row; getColumnIndexOrThrow throws
     * IllegalArgumentException if any of the eighteen columns is missing, so the query must select
     * them all.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_ID))
        individualLdsId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_INDIVIDUAL_LDS_ID))
        orgTypeId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_ORG_TYPE_ID))
        orgTypeInstance = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_ORG_TYPE_INSTANCE))
        type = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_TYPE))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_UNIT_ID))
        ldsStakeId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_LDS_STAKE_ID))
        forOrgTypeId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_FOR_ORG_TYPE_ID))
        forOrgTypeInstance = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_FOR_ORG_TYPE_INSTANCE))
        forOrganizationId = cursor.getLong(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_FOR_ORGANIZATION_ID))
        // String columns are tested with isNull first, so a NULL title becomes null rather than
        // depending on getString, and the column index is looked up twice for each of them.
        title = if (cursor.isNull(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_TITLE))) null else cursor.getString(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_TITLE))
        subtitle = if (cursor.isNull(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_SUBTITLE))) null else cursor.getString(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_SUBTITLE))
        // itemOrder is read with getInt, mirroring the Long widening done when it is written.
        itemOrder = cursor.getInt(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_ITEM_ORDER))
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_LAT))
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_LNG))
        address = if (cursor.isNull(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_ADDRESS))) null else cursor.getString(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_ADDRESS))
        phone = if (cursor.isNull(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_PHONE))) null else cursor.getString(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_PHONE))
        email = if (cursor.isNull(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_EMAIL))) null else cursor.getString(cursor.getColumnIndexOrThrow(OrganizationListItemViewConst.C_EMAIL))
    }
}
