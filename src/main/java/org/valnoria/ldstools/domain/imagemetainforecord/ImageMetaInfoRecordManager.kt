/*
 * Looks up image metadata for a household, an individual or a missionary by running one of three
 * parameterized raw queries. Each query renames its source columns to the five names in
 * ImageMetaInfoRecordConst, so the record's cursor mapping can find them by name. The single id
 * argument is bound to the query's ? placeholder through SQLQueryBuilder.toSelectionArgs.
 */
package org.valnoria.ldstools.domain.imagemetainforecord

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.types.ImageStatus

class ImageMetaInfoRecordManager(databaseManager: DatabaseManager) : ImageMetaInfoRecordBaseManager(databaseManager) {

    /**
     * ID is the household's own _id, while LDS_INDIVIDUAL_ID comes from the head of the household,
     * joined in through HEAD_INDIVIDUAL_ID.
     */
    private val HOUSEHOLD_QUERY = "SELECT HOUSEHOLD._id AS ID, " +
            "INDIVIDUAL.LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, " +
            "HOUSEHOLD.IMAGE_LAST_UPDATE AS LAST_UPDATE, " +
            "HOUSEHOLD.IMAGE_SUBMITTED_DATE_ID AS STORED_IMAGE_SUBMITTED_DATE_ID, " +
            "HOUSEHOLD.IMAGE_STATUS_ID AS IMAGE_STATUS " +
            "FROM INDIVIDUAL " +
            "JOIN HOUSEHOLD ON HOUSEHOLD.HEAD_INDIVIDUAL_ID = INDIVIDUAL._id " +
            "WHERE HOUSEHOLD._id = ?"

    private val INDIVIDUAL_QUERY = "SELECT _id AS ID, LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, " +
            "IMAGE_LAST_UPDATE AS LAST_UPDATE, " +
            "IMAGE_SUBMITTED_DATE_ID AS STORED_IMAGE_SUBMITTED_DATE_ID, " +
            "IMAGE_STATUS_ID AS IMAGE_STATUS " +
            "FROM INDIVIDUAL " +
            "WHERE _id = ? "

    // STORED_IMAGE_SUBMITTED_DATE_ID is always zero for missionaries.
    private val MISSIONARY_QUERY = "SELECT _id AS ID, INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, 0 AS STORED_IMAGE_SUBMITTED_DATE_ID, " +
            ImageStatus.DOWNLOADED.ordinal + " AS IMAGE_STATUS, " +
            "IMAGE_LAST_UPDATE AS LAST_UPDATE " +
            "FROM MISSIONARY WHERE INDIVIDUAL_ID = ?"

    fun findHouseholdImageMetaInfo(householdId: Long): ImageMetaInfoRecord? {
        return findByRawQuery(HOUSEHOLD_QUERY, SQLQueryBuilder.toSelectionArgs(householdId)) as ImageMetaInfoRecord?
    }

    fun findIndividualImageMetaInfo(individualId: Long): ImageMetaInfoRecord? {
        return findByRawQuery(INDIVIDUAL_QUERY, SQLQueryBuilder.toSelectionArgs(individualId)) as ImageMetaInfoRecord?
    }

    /**
     * Matches on MISSIONARY.INDIVIDUAL_ID; the status column is the DOWNLOADED ordinal written
     * into the SQL text, so every row it returns carries that ordinal.
     */
    fun findMissionaryImageMetaInfo(missionaryIndividualId: Long): ImageMetaInfoRecord? {
        return findByRawQuery(MISSIONARY_QUERY, SQLQueryBuilder.toSelectionArgs(missionaryIndividualId)) as ImageMetaInfoRecord?
    }

    override val query: String
        get() = ""
}
