/*
 * Reads and updates HOUSEHOLD rows on top of the dbtools base manager. Each lookup runs one of the
 * SQL strings at the bottom of the class, with the id passed as its single selection argument.
 * Each image write builds a content-values set of IMAGE_ columns and updates the matching row.
 * Image status is stored as ImageStatus.ordinal, so stored numbers follow the enum's declaration
 * order, and reordering ImageStatus changes what existing rows mean. Two lookups join INDIVIDUAL
 * through HEAD_INDIVIDUAL_ID to reach the head's LDS_INDIVIDUAL_ID.
 */
package org.valnoria.ldstools.domain.household

import org.dbtools.query.sql.SQLQueryBuilder
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.types.ImageStatus

open class HouseholdManager(databaseManager: DatabaseManager) : HouseholdBaseManager(databaseManager) {

    fun findByPhone(phoneNumber: String): Household? {
        // phoneNumber is used as a LIKE pattern, so any % or _ inside it matches arbitrary
        // characters rather than itself.
        return findBySelection("PHONE_LOOKUP LIKE ?", arrayOf(phoneNumber))
    }

    fun findHouseholdNameByHouseholdId(databaseName: String, id: Long): String? {
        // Unlike the other lookups here, this one runs against the database named by databaseName.
        return findValueByRawQuery(String::class.java, null, NAME_BY_ID_QUERY, arrayOf(id.toString()), databaseName)
    }

    fun findHouseholdCoupleNameByHouseholdId(id: Long): String? {
        return findValueByRawQuery(String::class.java, null, COUPLE_NAME_BY_ID_QUERY, arrayOf(id.toString()))
    }

    fun findPhoneByHouseholdId(id: Long): String? {
        return findValueByRawQuery(String::class.java, null, PHONE_QUERY_BY_HOUSEHOLD_ID, SQLQueryBuilder.toSelectionArgs(id))
    }

    fun updateSubmitted(databaseName: String, id: Long, submittedDateId: Int): Int {
        val values = createNewDBToolsContentValues()
        values.put("IMAGE_SUBMITTED_DATE_ID", submittedDateId)
        // Status becomes DOWNLOADED whatever it was before, and it is stored as the enum's
        // ordinal.
        values.put("IMAGE_STATUS_ID", ImageStatus.DOWNLOADED.ordinal)
        // The id is matched against HEAD_INDIVIDUAL_ID, not the household's _id, so every
        // household headed by that individual is changed. The returned Int is the count reported
        // by update.
        return getWritableDatabase(databaseName).update("HOUSEHOLD", values, "HOUSEHOLD.HEAD_INDIVIDUAL_ID = ?", arrayOf(id.toString()))
    }

    fun findHeadHouseHoldId(id: Long): Long {
        return findValueByRawQuery(Long::class.javaPrimitiveType!!, 0L, HEAD_ID_BY_ID_QUERY, arrayOf(id.toString()))
    }

    fun findUnitIdByHouseholdId(id: Long): Long {
        return findValueByRawQuery(Long::class.javaPrimitiveType!!, 0L, UNIT_ID_BY_ID_QUERY, arrayOf(id.toString()))
    }

    fun findHeadHouseHoldLdsId(id: Long): Long {
        // The join matches only the individual who heads the household, so the value is the
        // head's.
        return findValueByRawQuery(Long::class.javaPrimitiveType!!, 0L, HEAD_LDS_ID_BY_ID_QUERY, arrayOf(id.toString()))
    }

    fun findAllByCustomListId(id: Long): List<Household> {
        return findAllByRawQuery(HOUSEHOLDS_BY_CUSTOM_LIST_ID, arrayOf(id.toString()))
    }

    fun findHeadLDSIndividualId(id: Long): Long {
        // Runs the same join as findHeadHouseHoldLdsId but passes -1L where that method passes 0L.
        return findValueByRawQuery(Long::class.javaPrimitiveType!!, -1L, HEAD_LDS_ID, arrayOf(id.toString()))
    }

    fun findHeadOfHouseIndividualId(id: Long): Long {
        // Reads the same HEAD_INDIVIDUAL_ID column as findHeadHouseHoldId, but through a column
        // selection on _id, and passes -1L where that method passes 0L.
        return findValueBySelection(Long::class.javaPrimitiveType!!, "HEAD_INDIVIDUAL_ID", -1L, "_id = ?", SQLQueryBuilder.toSelectionArgs(id))
    }

    fun refreshImageLastUpdate(id: Long) {
        val values = createNewDBToolsContentValues()
        val time = DateTime.now()
        // Stored as epoch milliseconds taken from Joda-Time's current instant.
        values.put("IMAGE_LAST_UPDATE", time.millis)
        update(values, id)
    }

    fun saveImageData(id: Long, imageId: String, submittedDateId: Int, status: ImageStatus, width: Int, height: Int) {
        val values = createNewDBToolsContentValues()
        values.put("IMAGE_ID", imageId)
        values.put("IMAGE_SUBMITTED_DATE_ID", submittedDateId)
        values.put("IMAGE_STATUS_ID", status.ordinal)
        values.put("IMAGE_WIDTH", width)
        values.put("IMAGE_HEIGHT", height)
        update(values, id)
    }

    fun saveImageDataReset(id: Long) {
        val values = createNewDBToolsContentValues()
        values.put("IMAGE_ID", "")
        values.put("IMAGE_SUBMITTED_DATE_ID", 0)
        // Besides clearing every column that saveImageData writes and setting NO_IMAGE, this also
        // stamps IMAGE_LAST_UPDATE, which saveImageData leaves untouched.
        val time = DateTime.now()
        values.put("IMAGE_LAST_UPDATE", time.millis)
        values.put("IMAGE_STATUS_ID", ImageStatus.NO_IMAGE.ordinal)
        values.put("IMAGE_WIDTH", 0)
        values.put("IMAGE_HEIGHT", 0)
        update(values, id)
    }

    /**
     * Returns [width, height] read by column name, or [0, 0] when the cursor is null or no row has
     * that _id. The cursor is closed on both of those paths.
     */
    fun getImageWidthHeight(id: Long): IntArray {
        val cursor = findCursorByRawQuery(PHOTO_QUERY, arrayOf(id.toString()))
        if (cursor != null && cursor.moveToFirst()) {
            val ints = intArrayOf(
                    cursor.getInt(cursor.getColumnIndex("IMAGE_WIDTH")),
                    cursor.getInt(cursor.getColumnIndex("IMAGE_HEIGHT")))
            cursor.close()
            return ints
        }
        cursor?.close()
        return intArrayOf(0, 0)
    }

    private val PHOTO_QUERY = "SELECT IMAGE_WIDTH, IMAGE_HEIGHT " +
            "FROM HOUSEHOLD " +
            "WHERE _id = ? "

    private val NAME_BY_ID_QUERY = "SELECT NAME " +
            "FROM HOUSEHOLD " +
            "WHERE _id = ?"

    private val COUPLE_NAME_BY_ID_QUERY = "SELECT COUPLE_NAME " +
            "FROM HOUSEHOLD " +
            "WHERE _id = ?"

    private val PHONE_QUERY_BY_HOUSEHOLD_ID = "SELECT PHONE " +
            "FROM HOUSEHOLD " +
            "WHERE _id = ? "

    private val HEAD_ID_BY_ID_QUERY = "SELECT HEAD_INDIVIDUAL_ID " +
            "FROM HOUSEHOLD " +
            "WHERE _id = ?"

    private val UNIT_ID_BY_ID_QUERY = "SELECT UNIT_ID " +
            "FROM HOUSEHOLD " +
            "WHERE _id = ?"

    private val HEAD_LDS_ID_BY_ID_QUERY = "SELECT LDS_INDIVIDUAL_ID " +
            "FROM INDIVIDUAL " +
            "JOIN HOUSEHOLD ON HOUSEHOLD.HEAD_INDIVIDUAL_ID = INDIVIDUAL._id " +
            "WHERE HOUSEHOLD._id = ?"

    /**
     * DISTINCT keeps each household to one row. Without it the joins yield one row per member
     * whose LDS_INDIVIDUAL_ID is on the list, so a household with two listed members would appear
     * twice.
     */
    val HOUSEHOLDS_BY_CUSTOM_LIST_ID = " SELECT DISTINCT HOUSEHOLD.* " +
            "FROM HOUSEHOLD " +
            "JOIN INDIVIDUAL ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID " +
            "JOIN CUSTOM_LIST_ITEM ON CUSTOM_LIST_ITEM.LDS_INDIVIDUAL_ID = INDIVIDUAL.LDS_INDIVIDUAL_ID " +
            "WHERE CUSTOM_LIST_ITEM.CUSTOM_LIST_ID = ? "

    val HEAD_LDS_ID = "SELECT INDIVIDUAL.LDS_INDIVIDUAL_ID " +
            "FROM INDIVIDUAL " +
            "JOIN HOUSEHOLD ON HOUSEHOLD.HEAD_INDIVIDUAL_ID = INDIVIDUAL._id " +
            "WHERE HOUSEHOLD._id = ? "
}
