/*
 * Maps one missionary row between Kotlin properties and the storage forms the record base class
 * works with: content values, a positional value array, prepared insert and update statements, and
 * a cursor row. The enums are stored as ordinal longs, and the image timestamp is converted to a
 * long through DBToolsJodaFormatter. Nullable properties become SQL NULL. The insert binder fills
 * positions 1 to 15; the update binder fills the same 15 and then the id at 16. Whether a record
 * is new depends only on the id being zero or below.
 */
package org.valnoria.ldstools.domain.missionary

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.domain.types.MissionaryType

abstract class MissionaryBaseRecord : AndroidBaseRecord() {
    /**
     * Zero is the default, and any id of zero or below makes isNewRecord report true, so a freshly
     * built record counts as new until an id is assigned.
     */
    open var id: Long = 0
    open var individualId: Long = 0
    open var stakeUnitId: Long = 0
    open var unitId: Long = 0
    open var prosAreaId: Long? = null
    /**
     * Stored as its ordinal, so reordering or inserting Gender constants changes what existing
     * stored numbers decode to; the same holds for missionaryType.
     */
    open var gender: Gender = Gender.UNKNOWN
    open var missionaryType: MissionaryType = MissionaryType.SERVING
    open var directoryName: String? = null
    open var emailAddress: String? = null
    open var missionName: String? = null
    open var missionPhone: String? = null
    open var missionAddress: String? = null
    open var missionUnitNumber: Long = 0
    open var imageLastUpdate: DateTime? = null
    open var imageWidth: Int? = null
    open var imageHeight: Int? = null

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    override fun getIdColumnName(): String {
        return "_id"
    }

    /**
     * clone() hands each caller its own array, so a caller that changes the returned array cannot
     * change the shared constant.
     */
    override fun getAllColumns(): Array<String> {
        return MissionaryConst.ALL_COLUMNS.clone()
    }

    /**
     * The id is not put here, so these values carry only the fifteen data columns;
     * setContent(values) likewise leaves id alone.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("INDIVIDUAL_ID", individualId)
        values.put("STAKE_UNIT_ID", stakeUnitId)
        values.put("UNIT_ID", unitId)
        values.put("PROS_AREA_ID", prosAreaId)
        // For example, a gender whose constant is declared first is written as 0L, and setContent
        // reads that number back through EnumUtil.ordinalToEnum.
        values.put("MISSIONARY_GENDER", gender.ordinal.toLong())
        values.put("MISSIONARY_TYPE", missionaryType.ordinal.toLong())
        values.put("DIRECTORY_NAME", directoryName)
        values.put("EMAIL_ADDRESS", emailAddress)
        values.put("MISSION_NAME", missionName)
        values.put("MISSION_PHONE", missionPhone)
        values.put("MISSION_ADDRESS", missionAddress)
        values.put("MISSION_UNIT_NUMBER", missionUnitNumber)
        values.put("IMAGE_LAST_UPDATE", DBToolsJodaFormatter.dateTimeToLong(imageLastUpdate))
        values.put("IMAGE_WIDTH", imageWidth?.toLong())
        values.put("IMAGE_HEIGHT", imageHeight?.toLong())
    }

    fun getAllColumnsFull(): Array<String> {
        return MissionaryConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Holds 16 slots: index 0 is the id, and indexes 1 to 15 follow the same column order as
     * getContentValues and the statement binders. Widening the Ints to Long keeps all numeric
     * entries the same type.
     */
    override fun getValues(): Array<Any?> {
        val data = arrayOfNulls<Any>(16)
        data[0] = id
        data[1] = individualId
        data[2] = stakeUnitId
        data[3] = unitId
        data[4] = prosAreaId
        data[5] = gender.ordinal.toLong()
        data[6] = missionaryType.ordinal.toLong()
        data[7] = directoryName
        data[8] = emailAddress
        data[9] = missionName
        data[10] = missionPhone
        data[11] = missionAddress
        data[12] = missionUnitNumber
        data[13] = DBToolsJodaFormatter.dateTimeToLong(imageLastUpdate)
        data[14] = imageWidth?.toLong()
        data[15] = imageHeight?.toLong()
        return data
    }


    /**
     * Field-by-field copy into a new Missionary. Strings and the Joda DateTime are immutable, so
     * sharing those references does not tie the copy to this record. A property added to the class
     * must also be added here or the copy will carry its default.
     */
    open fun copy(): Missionary {
        val toAdd = Missionary()
        toAdd.id = id
        toAdd.individualId = individualId
        toAdd.stakeUnitId = stakeUnitId
        toAdd.unitId = unitId
        toAdd.prosAreaId = prosAreaId
        toAdd.gender = gender
        toAdd.missionaryType = missionaryType
        toAdd.directoryName = directoryName
        toAdd.emailAddress = emailAddress
        toAdd.missionName = missionName
        toAdd.missionPhone = missionPhone
        toAdd.missionAddress = missionAddress
        toAdd.missionUnitNumber = missionUnitNumber
        toAdd.imageLastUpdate = imageLastUpdate
        toAdd.imageWidth = imageWidth
        toAdd.imageHeight = imageHeight
        return toAdd
    }


    /**
     * Binds 1-based positions 1 to 15 in a fixed column order, so the caller's insert SQL must
     * list its columns in that order. The id is left out of the insert. Each nullable property is
     * checked first, so the !! calls only run on non-null values.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, individualId)
        statement.bindLong(2, stakeUnitId)
        statement.bindLong(3, unitId)
        if (prosAreaId != null) {
            statement.bindLong(4, prosAreaId!!)
        } else {
            statement.bindNull(4)
        }
        statement.bindLong(5, gender.ordinal.toLong())
        statement.bindLong(6, missionaryType.ordinal.toLong())
        if (directoryName != null) {
            statement.bindString(7, directoryName!!)
        } else {
            statement.bindNull(7)
        }
        if (emailAddress != null) {
            statement.bindString(8, emailAddress!!)
        } else {
            statement.bindNull(8)
        }
        if (missionName != null) {
            statement.bindString(9, missionName!!)
        } else {
            statement.bindNull(9)
        }
        if (missionPhone != null) {
            statement.bindString(10, missionPhone!!)
        } else {
            statement.bindNull(10)
        }
        if (missionAddress != null) {
            statement.bindString(11, missionAddress!!)
        } else {
            statement.bindNull(11)
        }
        statement.bindLong(12, missionUnitNumber)
        // The null test is on the DateTime itself; the !! then asserts that the converted long for
        // a non-null DateTime is present.
        if (imageLastUpdate != null) {
            statement.bindLong(13, DBToolsJodaFormatter.dateTimeToLong(imageLastUpdate)!!)
        } else {
            statement.bindNull(13)
        }
        if (imageWidth != null) {
            statement.bindLong(14, imageWidth!!.toLong())
        } else {
            statement.bindNull(14)
        }
        if (imageHeight != null) {
            statement.bindLong(15, imageHeight!!.toLong())
        } else {
            statement.bindNull(15)
        }
    }

    /**
     * Positions 1 to 15 match bindInsertStatement exactly, so a column change must be made in both
     * binders and in getContentValues, getValues and both setContent overloads.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, individualId)
        statement.bindLong(2, stakeUnitId)
        statement.bindLong(3, unitId)
        if (prosAreaId != null) {
            statement.bindLong(4, prosAreaId!!)
        } else {
            statement.bindNull(4)
        }
        statement.bindLong(5, gender.ordinal.toLong())
        statement.bindLong(6, missionaryType.ordinal.toLong())
        if (directoryName != null) {
            statement.bindString(7, directoryName!!)
        } else {
            statement.bindNull(7)
        }
        if (emailAddress != null) {
            statement.bindString(8, emailAddress!!)
        } else {
            statement.bindNull(8)
        }
        if (missionName != null) {
            statement.bindString(9, missionName!!)
        } else {
            statement.bindNull(9)
        }
        if (missionPhone != null) {
            statement.bindString(10, missionPhone!!)
        } else {
            statement.bindNull(10)
        }
        if (missionAddress != null) {
            statement.bindString(11, missionAddress!!)
        } else {
            statement.bindNull(11)
        }
        statement.bindLong(12, missionUnitNumber)
        if (imageLastUpdate != null) {
            statement.bindLong(13, DBToolsJodaFormatter.dateTimeToLong(imageLastUpdate)!!)
        } else {
            statement.bindNull(13)
        }
        if (imageWidth != null) {
            statement.bindLong(14, imageWidth!!.toLong())
        } else {
            statement.bindNull(14)
        }
        if (imageHeight != null) {
            statement.bindLong(15, imageHeight!!.toLong())
        } else {
            statement.bindNull(15)
        }

        // the primary key goes last, for the WHERE clause
        statement.bindLong(16, id)
    }


    /**
     * Uses getPrimaryKeyId rather than the field directly, so a subclass that overrides the key
     * accessor also changes this check.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }

    /**
     * Reads the same fifteen columns that getContentValues writes and never touches id. The enum
     * lookups pass UNKNOWN and SERVING as the default arguments to EnumUtil.ordinalToEnum.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        individualId = values.getAsLong("INDIVIDUAL_ID")
        stakeUnitId = values.getAsLong("STAKE_UNIT_ID")
        unitId = values.getAsLong("UNIT_ID")
        prosAreaId = values.getAsLong("PROS_AREA_ID")
        gender = EnumUtil.ordinalToEnum(Gender::class.java, values.getAsInteger("MISSIONARY_GENDER"), Gender.UNKNOWN)
        missionaryType = EnumUtil.ordinalToEnum(MissionaryType::class.java, values.getAsInteger("MISSIONARY_TYPE"), MissionaryType.SERVING)
        directoryName = values.getAsString("DIRECTORY_NAME")
        emailAddress = values.getAsString("EMAIL_ADDRESS")
        missionName = values.getAsString("MISSION_NAME")
        missionPhone = values.getAsString("MISSION_PHONE")
        missionAddress = values.getAsString("MISSION_ADDRESS")
        missionUnitNumber = values.getAsLong("MISSION_UNIT_NUMBER")
        // The stored long is turned back into a DateTime, reversing the dateTimeToLong conversion
        // used when writing.
        imageLastUpdate = DBToolsJodaFormatter.longToDateTime(values.getAsLong("IMAGE_LAST_UPDATE"))
        imageWidth = values.getAsInteger("IMAGE_WIDTH")
        imageHeight = values.getAsInteger("IMAGE_HEIGHT")
    }
    /**
     * Unlike the content-values overload, this one also reads _id, so a record loaded from a
     * cursor keeps its primary key. getColumnIndexOrThrow throws IllegalArgumentException if the
     * cursor's projection lacks any of these columns.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        individualId = cursor.getLong(cursor.getColumnIndexOrThrow("INDIVIDUAL_ID"))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        // Without the isNull check, getLong on a NULL column would come back as 0 instead of null,
        // and a missing area could not be told apart from id 0. Each nullable column below is
        // checked the same way.
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("PROS_AREA_ID"))) {
            prosAreaId = cursor.getLong(cursor.getColumnIndexOrThrow("PROS_AREA_ID"))
        } else {
            prosAreaId = null
        }
        // MISSIONARY_GENDER and MISSIONARY_TYPE are read with getInt and no null check, so a NULL
        // there reaches ordinalToEnum as 0.
        gender = EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("MISSIONARY_GENDER")), Gender.UNKNOWN)
        missionaryType = EnumUtil.ordinalToEnum(MissionaryType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("MISSIONARY_TYPE")), MissionaryType.SERVING)
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("DIRECTORY_NAME"))) {
            directoryName = cursor.getString(cursor.getColumnIndexOrThrow("DIRECTORY_NAME"))
        } else {
            directoryName = null
        }
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("EMAIL_ADDRESS"))) {
            emailAddress = cursor.getString(cursor.getColumnIndexOrThrow("EMAIL_ADDRESS"))
        } else {
            emailAddress = null
        }
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("MISSION_NAME"))) {
            missionName = cursor.getString(cursor.getColumnIndexOrThrow("MISSION_NAME"))
        } else {
            missionName = null
        }
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("MISSION_PHONE"))) {
            missionPhone = cursor.getString(cursor.getColumnIndexOrThrow("MISSION_PHONE"))
        } else {
            missionPhone = null
        }
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("MISSION_ADDRESS"))) {
            missionAddress = cursor.getString(cursor.getColumnIndexOrThrow("MISSION_ADDRESS"))
        } else {
            missionAddress = null
        }
        // missionUnitNumber is non-null, so it is read directly like the other id columns above.
        missionUnitNumber = cursor.getLong(cursor.getColumnIndexOrThrow("MISSION_UNIT_NUMBER"))
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("IMAGE_LAST_UPDATE"))) {
            imageLastUpdate = DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("IMAGE_LAST_UPDATE")))
        } else {
            imageLastUpdate = null
        }
        // Width and height are read as Int, matching their Int? properties, even though the
        // writers widened them to Long.
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("IMAGE_WIDTH"))) {
            imageWidth = cursor.getInt(cursor.getColumnIndexOrThrow("IMAGE_WIDTH"))
        } else {
            imageWidth = null
        }
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("IMAGE_HEIGHT"))) {
            imageHeight = cursor.getInt(cursor.getColumnIndexOrThrow("IMAGE_HEIGHT"))
        } else {
            imageHeight = null
        }
    }
}
