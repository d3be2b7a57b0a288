/*
 * Maps one lesson-principle row between Kotlin fields, ContentValues, bound SQL statements and
 * cursors. The manager's insert and update SQL take their placeholders in the order that
 * bindInsertStatement and bindUpdateStatement fill them, and setContent(cursor) reads the columns
 * back by name. Enums are stored as their ordinal, booleans as 0 or 1, and dates as a long through
 * the Joda formatter, so every write path and every read path must use the same encoding.
 */
package org.valnoria.ldstools.domain.missionaryprogresslessonprinciple

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressLessonCode
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressPrincipleCode

@Suppress("UNUSED_PARAMETER", "MemberVisibilityCanBePrivate", "PrivatePropertyName", "PropertyName")
abstract class MissionaryProgressLessonPrincipleBaseRecord : AndroidBaseRecord() {

    /**
     * Stays zero until the row is inserted, and isNewRecord relies on that.
     */
    var id: Long = 0L
    var contactId: Long = 0L
    var personId: Long = 0L
    /**
     * Stored as the enum ordinal, so reordering the MissionaryProgressLessonCode constants would
     * change the meaning of rows already stored; the same holds for principleCode.
     */
    var lessonCode: MissionaryProgressLessonCode = MissionaryProgressLessonCode.UNKNOWN
    var principleCode: MissionaryProgressPrincipleCode = MissionaryProgressPrincipleCode.UNKNOWN
    var eventId: Long? = null
    var dateTaught: DateTime? = null
    var memberPresent: Boolean = false

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Returns a copy so callers cannot alter the shared constant array.
     */
    override fun getAllColumns(): Array<String> {
        return MissionaryProgressLessonPrincipleConst.ALL_COLUMNS.clone()
    }

    val allColumnsFull: Array<String>
        get() = MissionaryProgressLessonPrincipleConst.ALL_COLUMNS_FULL.clone()

    /**
     * Omits _id and leaves it to the AUTOINCREMENT key; for example, memberPresent true is written
     * as 1L.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("CONTACT_ID", contactId)
        values.put("PERSON_ID", personId)
        values.put("LESSON_CODE", lessonCode.ordinal.toLong()) 
        values.put("PRINCIPLE_CODE", principleCode.ordinal.toLong()) 
        values.put("EVENT_ID", eventId)
        values.put("DATE_TAUGHT", DBToolsJodaFormatter.dateTimeToLong(dateTaught))
        values.put("MEMBER_PRESENT", if (memberPresent) 1L else 0L)
    }

    override fun getValues(): Array<Any?> {
        // Unlike the content values, this array starts with id at index 0, followed by the seven
        // data columns in table order.
        val values = arrayOfNulls<Any>(8)
        values[0] = id
        values[1] = contactId
        values[2] = personId
        values[3] = lessonCode.ordinal.toLong()
        values[4] = principleCode.ordinal.toLong()
        values[5] = eventId
        values[6] = DBToolsJodaFormatter.dateTimeToLong(dateTaught)
        values[7] = if (memberPresent) 1L else 0L
        return values
    }

    /**
     * Copies id too, so a copy of a saved record is not new and would update the same row.
     */
    fun copy(): MissionaryProgressLessonPrinciple {
        val copy = MissionaryProgressLessonPrinciple()
        copy.id = id
        copy.contactId = contactId
        copy.personId = personId
        copy.lessonCode = lessonCode
        copy.principleCode = principleCode
        copy.eventId = eventId
        copy.dateTaught = dateTaught
        copy.memberPresent = memberPresent
        return copy
    }

    /**
     * Indexes 1 to 7 follow the column order of the manager's INSERT SQL, and eventId and
     * dateTaught bind NULL when absent.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, contactId.toLong())
        statement.bindLong(2, personId.toLong())
        statement.bindLong(3, lessonCode.ordinal.toLong()) 
        statement.bindLong(4, principleCode.ordinal.toLong()) 
        if (eventId != null) {
            statement.bindLong(5, eventId!!)
        } else {
            statement.bindNull(5)
        }
        // A null dateTaught converts to a null long, which is bound as SQL NULL.
        val DATE_TAUGHT_value = DBToolsJodaFormatter.dateTimeToLong(dateTaught)
        if (DATE_TAUGHT_value != null) {
            statement.bindLong(6, DATE_TAUGHT_value)
        } else {
            statement.bindNull(6)
        }
        statement.bindLong(7, (if (memberPresent) 1L else 0L))
    }

    /**
     * Uses the same bindings as insert, plus _id at index 8 for the WHERE clause; an id of 0
     * matches no AUTOINCREMENT row.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, contactId.toLong())
        statement.bindLong(2, personId.toLong())
        statement.bindLong(3, lessonCode.ordinal.toLong()) 
        statement.bindLong(4, principleCode.ordinal.toLong()) 
        if (eventId != null) {
            statement.bindLong(5, eventId!!)
        } else {
            statement.bindNull(5)
        }
        val DATE_TAUGHT_value = DBToolsJodaFormatter.dateTimeToLong(dateTaught)
        if (DATE_TAUGHT_value != null) {
            statement.bindLong(6, DATE_TAUGHT_value)
        } else {
            statement.bindNull(6)
        }
        statement.bindLong(7, (if (memberPresent) 1L else 0L))
        statement.bindLong(8, id)
    }

    /**
     * Reads every column except _id, so id keeps its current value.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        contactId = values.getAsLong("CONTACT_ID")
        personId = values.getAsLong("PERSON_ID")
        
        // UNKNOWN is passed as the fallback for an ordinal with no matching constant.
        lessonCode = EnumUtil.ordinalToEnum(MissionaryProgressLessonCode::class.java, values.getAsInteger("LESSON_CODE"), MissionaryProgressLessonCode.UNKNOWN)
        principleCode = EnumUtil.ordinalToEnum(MissionaryProgressPrincipleCode::class.java, values.getAsInteger("PRINCIPLE_CODE"), MissionaryProgressPrincipleCode.UNKNOWN)
        eventId = values.getAsLong("EVENT_ID")
        dateTaught = DBToolsJodaFormatter.longToDateTime(values.getAsLong("DATE_TAUGHT"))
        memberPresent = values.getAsBoolean("MEMBER_PRESENT")
    }

    /**
     * Looks up each column by name, so the column order of the query does not matter, but a
     * missing column throws.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        contactId = cursor.getLong(cursor.getColumnIndexOrThrow("CONTACT_ID"))
        personId = cursor.getLong(cursor.getColumnIndexOrThrow("PERSON_ID"))
        lessonCode = EnumUtil.ordinalToEnum(MissionaryProgressLessonCode::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("LESSON_CODE")), MissionaryProgressLessonCode.UNKNOWN)
        principleCode = EnumUtil.ordinalToEnum(MissionaryProgressPrincipleCode::class.java, cursor.getInt(cursor.getColumnIndexOrThrow("PRINCIPLE_CODE")), MissionaryProgressPrincipleCode.UNKNOWN)
         // Checks isNull first, so a NULL EVENT_ID or DATE_TAUGHT comes back as null rather than
         // 0.
         eventId = if (!cursor.isNull(cursor.getColumnIndexOrThrow("EVENT_ID"))) cursor.getLong(cursor.getColumnIndexOrThrow("EVENT_ID")) else null
         dateTaught = if (!cursor.isNull(cursor.getColumnIndexOrThrow("DATE_TAUGHT"))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("DATE_TAUGHT"))) else null
        // Any nonzero stored value counts as true.
        memberPresent = cursor.getInt(cursor.getColumnIndexOrThrow("MEMBER_PRESENT")) != 0
    }

    /**
     * An id of 0 or below is treated as unsaved, so a freshly built record is new.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0L
    }

     override fun getIdColumnName(): String {
        return "_id"
     }
}
