/*
 * Reads and writes INDIVIDUAL rows and the HOUSEHOLD and LDS_UNIT rows they join to, mostly
 * through the base manager's selection and raw-query helpers. Lookups take either the row _id or
 * LDS_INDIVIDUAL_ID. Scalar lookups pass a default value (0L, null or "") to findValueByRawQuery.
 * Image methods write image columns either on one row by _id or on every row with an LDS id, and
 * findAllImagePrefixNames builds image file prefixes from all rows. The stake duplicate cleanup
 * deletes individuals first and then the households left empty, inside one transaction.
 */
package org.valnoria.ldstools.domain.individual

import org.apache.commons.lang3.StringUtils
import org.dbtools.query.sql.SQLQueryBuilder
import org.joda.time.DateTime
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.types.ImageStatus
import org.valnoria.ldstools.domain.types.ImageType
import org.valnoria.ldstools.domain.types.IndividualType
import org.valnoria.ldstools.domain.types.PriesthoodOffice
import org.valnoria.ldstools.prefs.Prefs

/**
 * Each individual has two keys: _id, the local row id, and LDS_INDIVIDUAL_ID, which can appear in
 * more than one row when the person is listed under several units. Methods taking an
 * ldsIndividualId use the second key, and updates keyed by it touch every matching row.
 */
open class IndividualManager(
    databaseManager: DatabaseManager,
    val prefs: Prefs
) : IndividualBaseManager(databaseManager) {
    private val HOUSEHOLD_ID_BY_ID = "SELECT HOUSEHOLD_ID FROM INDIVIDUAL WHERE _id = ? "
    private val HOUSEHOLD_ID_BY_LDS_ID = "SELECT HOUSEHOLD_ID FROM INDIVIDUAL WHERE LDS_INDIVIDUAL_ID = ? "

    /**
     * The individual is reached through its household, so an individual whose HOUSEHOLD_ID matches
     * no HOUSEHOLD row yields no result.
     */
    private val UNIT_ID_BY_ID =
        "SELECT HOUSEHOLD.UNIT_ID FROM HOUSEHOLD " +
                "JOIN INDIVIDUAL ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id " +
                "WHERE INDIVIDUAL._id = ? "

    private val HEAD_INDIVIDUAL_ID_BY_ID =
        "SELECT HOUSEHOLD.HEAD_INDIVIDUAL_ID FROM HOUSEHOLD " +
                "JOIN INDIVIDUAL ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id " +
                "WHERE INDIVIDUAL._id = ? "

    private val LDS_ID = "SELECT LDS_INDIVIDUAL_ID FROM INDIVIDUAL WHERE _id = ? "

    /**
     * Reads every INDIVIDUAL row, with no filter or order.
     */
    private val IMAGE_NAMES_QUERY =
        "SELECT LDS_INDIVIDUAL_ID, INDIVIDUAL_TYPE_ID, IMAGE_SUBMITTED_DATE_ID FROM INDIVIDUAL"

    /**
     * The inner query finds LDS ids that have more than one row among units sharing an
     * LDS_STAKE_ID. The outer query keeps only rows whose unit is of stake type and groups them by
     * LDS id, so one _id per such LDS id is deleted. For example, if LDS id 7 has a ward row and a
     * stake-type unit row under the same stake, the count is 2 and the stake-type row goes.
     */
    private val DELETE_STAKE_DUPLICATES =
        "DELETE FROM INDIVIDUAL WHERE _id IN ( " +
                "SELECT INDIVIDUAL._id FROM INDIVIDUAL " +
                "JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id " +
                "JOIN LDS_UNIT ON HOUSEHOLD.UNIT_ID = LDS_UNIT._id " +
                "WHERE INDIVIDUAL.LDS_INDIVIDUAL_ID IN  ( " +
                "SELECT INDIVIDUAL.LDS_INDIVIDUAL_ID FROM INDIVIDUAL " +
                "JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id " +
                "JOIN LDS_UNIT ON HOUSEHOLD.UNIT_ID = LDS_UNIT._id " +
                "GROUP BY INDIVIDUAL.LDS_INDIVIDUAL_ID, LDS_UNIT.LDS_STAKE_ID " +
                "HAVING count(1) > 1 " +
                ") AND LDS_UNIT.UNIT_TYPE = " +
                OrganizationTypeEnum.STAKE.orgTypeId +
                " GROUP BY INDIVIDUAL.LDS_INDIVIDUAL_ID)"
    private val PREFERRED_NAME_QUERY = "SELECT INDIVIDUAL.PREFERRED_NAME FROM INDIVIDUAL WHERE _id = ? "


    private val EMAIL_QUERY = "SELECT EMAIL FROM INDIVIDUAL WHERE LDS_INDIVIDUAL_ID = ? "

    /**
     * This is only the start of a query; checkForIndividualsOnList appends the OR conditions to
     * it.
     */
    private val LDS_INDIVIDUAL_ID_QUERY = "SELECT LDS_INDIVIDUAL_ID FROM INDIVIDUAL WHERE "

    /**
     * Counts the pairs of rows of the two ids that share a household, so it is 0 when the two ids
     * are in different households or either id is missing.
     */
    private val SAME_HOUSEHOLD = "SELECT count(1) FROM INDIVIDUAL JOIN INDIVIDUAL OTHER ON OTHER.HOUSEHOLD_ID = INDIVIDUAL.HOUSEHOLD_ID WHERE INDIVIDUAL.LDS_INDIVIDUAL_ID = ? AND OTHER.LDS_INDIVIDUAL_ID = ?"

    /**
     * Removes every HOUSEHOLD row that no INDIVIDUAL row points to, across all units.
     */
    private val DELETE_HOUSEHOLDS_WITH_NO_INDIVIDUALS = "DELETE FROM HOUSEHOLD WHERE HOUSEHOLD._id NOT IN (SELECT INDIVIDUAL.HOUSEHOLD_ID FROM INDIVIDUAL)"

    /**
     * Scopes the LDS id to one unit through the household, since the same LDS id can sit in rows
     * of several units.
     */
    private val ID_BY_LDSID_AND_UNITID_QUERY =
        "SELECT INDIVIDUAL._id FROM INDIVIDUAL JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id WHERE HOUSEHOLD.UNIT_ID = ? AND INDIVIDUAL.LDS_INDIVIDUAL_ID = ?"

    private val ID_BY_LDSID_QUERY = "SELECT _id FROM INDIVIDUAL WHERE LDS_INDIVIDUAL_ID = ? "

    /**
     * Rows come back sorted by the HOUSEHOLD_ORDER column in ascending order.
     */
    fun findAllByHouseholdId(householdId: Long): List<Individual> =
        findAllBySelection(
            "HOUSEHOLD_ID = ?",
            SQLQueryBuilder.toSelectionArgs(householdId),
            orderBy = "HOUSEHOLD_ORDER"
        )

    /**
     * PHONE_LOOKUP is matched with LIKE, so % and _ in phoneNumber act as wildcards.
     */
    fun findByPhone(phoneNumber: String) =
        findBySelection("PHONE_LOOKUP LIKE ?", SQLQueryBuilder.toSelectionArgs(phoneNumber))

    /**
     * Matches by LDS id alone in the named database, so when several units hold that LDS id, only
     * one _id comes back.
     */
    fun findIdByLdsIndividualId(databaseName: String, ldsIndividualId: Long) =
        findValueByRawQuery(
            Long::class.java,
            0L,
            ID_BY_LDSID_QUERY,
            SQLQueryBuilder.toSelectionArgs(ldsIndividualId),
            databaseName
        )

    fun findIdByLdsIndividualId(ldsIndividualId: Long) =
        findValueByRawQuery(Long::class.java, 0L, ID_BY_LDSID_QUERY, SQLQueryBuilder.toSelectionArgs(ldsIndividualId))

    @JvmOverloads
    fun findByLdsUnitIdAndLdsIndividualId(
        ldsUnitId: Long,
        ldsIndividualId: Long,
        databaseName: String = getDatabaseName()
    ): Individual? {
        // The check passes for the 0L default as well, so findByRowId decides the result when no
        // row matched.
        val individualId = findIndividualIdByLdsUnitIdAndLdsIndividualId(databaseName, ldsUnitId, ldsIndividualId)
        return if (individualId >= 0) {
            findByRowId(individualId, databaseName)
        } else {
            null
        }
    }

    fun findIndividualIdByLdsUnitIdAndLdsIndividualId(ldsUnitId: Long, ldsIndividualId: Long) =
        findIndividualIdByLdsUnitIdAndLdsIndividualId(getDatabaseName(), ldsUnitId, ldsIndividualId)

    fun findIndividualIdByLdsUnitIdAndLdsIndividualId(
        databaseName: String,
        ldsUnitId: Long,
        ldsIndividualId: Long
    ) = findValueByRawQuery(
        Long::class.java,
        0L,
        ID_BY_LDSID_AND_UNITID_QUERY,
        SQLQueryBuilder.toSelectionArgs(ldsUnitId, ldsIndividualId),
        databaseName
    )

    /**
     * Reads the unit and LDS id from prefs on each call, so a change to the current user takes
     * effect on the next call.
     */
    fun findCurrentIndividual() =
        findByLdsUnitIdAndLdsIndividualId(prefs.currentUserUnitId, prefs.currentUserIndividualLdsId)

    fun findByLdsIndividualId(ldsIndividualId: Long): Individual? {
        return findBySelection("LDS_INDIVIDUAL_ID = ?", SQLQueryBuilder.toSelectionArgs(ldsIndividualId))
    }

    fun findByIndividualId(individualId: Long): Individual? {
        return findBySelection("_id = ?", SQLQueryBuilder.toSelectionArgs(individualId))
    }

    fun findByMrn(mrn: String?): Individual? {
        // A null or empty MRN returns null without a query.
        if (StringUtils.isNotEmpty(mrn)) {
            return findBySelection("MRN = ?", SQLQueryBuilder.toSelectionArgs(mrn))
        }
        return null
    }

    fun containsMrn(mrn: String?): Boolean {
        // A null or empty MRN gives false without a query; otherwise the result is true when at
        // least one row has this MRN.
        return if (StringUtils.isEmpty(mrn)) {
            false
        } else findCountBySelection("MRN =? ", SQLQueryBuilder.toSelectionArgs(mrn)) > 0
    }

    fun findAllImagePrefixNames(): Set<String> {
        val prefixNames = HashSet<String>()
        val readableDatabase = getWritableDatabase()
        var cursor = readableDatabase.rawQuery(IMAGE_NAMES_QUERY, null)
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val ldsIndividualId = cursor.getLong(0)
                // INDIVIDUAL_TYPE_ID holds the enum ordinal. A value outside IndividualType's
                // range throws, and reordering the enum changes how stored rows read.
                val individualType =
                    IndividualType.values()[cursor.getInt(1)]
                val prefix = ImageType.getImageFilename(ImageType.INDIVIDUAL, ldsIndividualId, 0)
                prefixNames.add(prefix)
                // A head also gets the household image prefix under their own LDS id. The set
                // keeps each prefix once, so two rows with LDS id 7 still add one individual
                // prefix.
                if (individualType == IndividualType.HEAD) {
                    val hPrefix = ImageType.getImageFilename(ImageType.HOUSEHOLD, ldsIndividualId, 0)
                    prefixNames.add(hPrefix)
                }
            } while (cursor.moveToNext())
        }

        if (cursor != null) {
            cursor.close()
        }

        return prefixNames
    }

    fun updateImageSubmittedDateId(
        databaseName: String,
        ldsIndividualId: Long,
        imageSubmittedDateId: Long
    ): Int {
        val updateValues = createNewDBToolsContentValues()
        updateValues.put("IMAGE_SUBMITTED_DATE_ID", imageSubmittedDateId)
        // Status is stored as an ordinal, as in every status write here, so the order of
        // ImageStatus must stay fixed.
        updateValues.put("IMAGE_STATUS_ID", ImageStatus.DOWNLOADED.ordinal)
        // Writes every row with this LDS id in the named database and returns the update's row
        // count.
        return getWritableDatabase(databaseName).update(
            "INDIVIDUAL",
            updateValues,
            "INDIVIDUAL.LDS_INDIVIDUAL_ID = ?",
            SQLQueryBuilder.toSelectionArgs(ldsIndividualId)
        )
    }


    fun findLDSIndividualId(individualId: Long): Long {
        return findValueByRawQuery(Long::class.java, 0L, LDS_ID, SQLQueryBuilder.toSelectionArgs(individualId))
    }

    /**
     * Stamps IMAGE_LAST_UPDATE with the current epoch milliseconds on every row sharing the LDS
     * id. refreshImageLastUpdate does the same for one _id.
     */
    fun refreshImageLastUpdateByIndividualLdsId(ldsIndividualId: Long) {
        val dbToolsContentValues = createNewDBToolsContentValues()
        val now = DateTime.now()
        dbToolsContentValues.put("IMAGE_LAST_UPDATE", now.millis)
        update(
            dbToolsContentValues,
            "INDIVIDUAL.LDS_INDIVIDUAL_ID = ?",
            SQLQueryBuilder.toSelectionArgs(ldsIndividualId)
        )
    }

    fun refreshImageLastUpdate(individualId: Long) {
        val dbToolsContentValues = createNewDBToolsContentValues()
        val now = DateTime.now()
        dbToolsContentValues.put("IMAGE_LAST_UPDATE", now.millis)
        update(dbToolsContentValues, individualId)
    }

    fun findHouseholdIdById(individualId: Long): Long {
        return findValueByRawQuery(
            Long::class.java,
            0L,
            HOUSEHOLD_ID_BY_ID,
            SQLQueryBuilder.toSelectionArgs(individualId)
        )
    }

    /**
     * When one LDS id has several rows, only one household id is returned.
     */
    fun findHouseholdIdByLdsId(ldsIndividualId: Long): Long {
        return findValueByRawQuery(
            Long::class.java,
            0L,
            HOUSEHOLD_ID_BY_LDS_ID,
            SQLQueryBuilder.toSelectionArgs(ldsIndividualId)
        )
    }

    /**
     * Returns the unit of the individual's household; 0L is passed as the default.
     */
    fun findUnitId(individualId: Long): Long {
        return findValueByRawQuery(
            Long::class.java,
            0L,
            UNIT_ID_BY_ID,
            SQLQueryBuilder.toSelectionArgs(individualId)
        )
    }

    fun findHeadIndividualId(individualId: Long): Long {
        return findValueByRawQuery(
            Long::class.java,
            0L,
            HEAD_INDIVIDUAL_ID_BY_ID,
            SQLQueryBuilder.toSelectionArgs(individualId)
        )
    }

    /**
     * Overwrites the five image columns on the one row with this _id and leaves IMAGE_LAST_UPDATE
     * alone. saveImageDataByLdsIndividualId writes the same values to every row with the LDS id.
     */
    fun saveImageData(
        individualId: Long,
        imageId: String,
        imageSubmittedDateId: Int,
        status: ImageStatus,
        imageWidth: Int,
        imageHeight: Int
    ) {
        val dbToolsContentValues = createNewDBToolsContentValues()
        dbToolsContentValues.put("IMAGE_ID", imageId)
        dbToolsContentValues.put("IMAGE_SUBMITTED_DATE_ID", imageSubmittedDateId)
        dbToolsContentValues.put("IMAGE_STATUS_ID", status.ordinal)
        dbToolsContentValues.put("IMAGE_WIDTH", imageWidth)
        dbToolsContentValues.put("IMAGE_HEIGHT", imageHeight)
        update(dbToolsContentValues, individualId)
    }

    fun saveImageDataByLdsIndividualId(
        ldsIndividualId: Long,
        imageId: String,
        imageSubmittedDateId: Int,
        status: ImageStatus,
        imageWidth: Int,
        imageHeight: Int
    ) {
        val dbToolsContentValues = createNewDBToolsContentValues()
        dbToolsContentValues.put("IMAGE_ID", imageId)
        dbToolsContentValues.put("IMAGE_SUBMITTED_DATE_ID", imageSubmittedDateId)
        dbToolsContentValues.put("IMAGE_STATUS_ID", status.ordinal)
        dbToolsContentValues.put("IMAGE_WIDTH", imageWidth)
        dbToolsContentValues.put("IMAGE_HEIGHT", imageHeight)
        update(
            dbToolsContentValues,
            "INDIVIDUAL.LDS_INDIVIDUAL_ID = ?",
            SQLQueryBuilder.toSelectionArgs(ldsIndividualId)
        )
    }

    /**
     * Returns the row to the no-image state: empty IMAGE_ID, zero date id and size, NO_IMAGE
     * status, and IMAGE_LAST_UPDATE set to now.
     */
    fun saveImageDataReset(individualId: Long) {
        val dbToolsContentValues = createNewDBToolsContentValues()
        dbToolsContentValues.put("IMAGE_ID", "")
        dbToolsContentValues.put("IMAGE_SUBMITTED_DATE_ID", 0)
        val now = DateTime.now()
        dbToolsContentValues.put("IMAGE_LAST_UPDATE", now.millis)
        dbToolsContentValues.put("IMAGE_STATUS_ID", ImageStatus.NO_IMAGE.ordinal)
        dbToolsContentValues.put("IMAGE_WIDTH", 0)
        dbToolsContentValues.put("IMAGE_HEIGHT", 0)
        update(dbToolsContentValues, individualId)
    }

    fun deleteStakeDuplicates(databaseName: String) {
        // Both deletes share one transaction. The household delete must run second, so that
        // households emptied by the first delete are removed too.
        beginTransaction(databaseName)
        executeSql(DELETE_STAKE_DUPLICATES, null, databaseName)
        executeSql(DELETE_HOUSEHOLDS_WITH_NO_INDIVIDUALS, null, databaseName)
        endTransaction(true, databaseName)
    }

    fun isFromSameHouseholdByLdsId(ldsIndividualId: Long, otherLdsIndividualId: Long): Boolean {
        // Passing the same LDS id twice, for example (5, 5), joins the row with itself and gives
        // true whenever that id exists.
        return findCountByRawQuery(SAME_HOUSEHOLD, SQLQueryBuilder.toSelectionArgs(ldsIndividualId, otherLdsIndividualId)) > 0
    }

    fun findEmail(ldsIndividualId: Long): String? {
        // The default here is null, unlike findPreferredName, which passes an empty string.
        return findValueByRawQuery(String::class.java, null, EMAIL_QUERY, SQLQueryBuilder.toSelectionArgs(ldsIndividualId))
    }

    fun findPreferredName(individualId: Long): String? {
        return findValueByRawQuery(
            String::class.java,
            "",
            PREFERRED_NAME_QUERY,
            SQLQueryBuilder.toSelectionArgs(individualId)
        )
    }

    fun saveMarriageId(databaseName: String, individualId: Long, marriageId: Long) {
        val dbToolsContentValues = createNewDBToolsContentValues()
        dbToolsContentValues.put("MARRIAGE_ID", marriageId)
        update(
            dbToolsContentValues,
            "_id = ? ",
            SQLQueryBuilder.toSelectionArgs(individualId),
            databaseName
        )
    }

    /**
     * Returns the LDS ids from the list that exist in INDIVIDUAL. Each id adds one
     * "LDS_INDIVIDUAL_ID = ?" term joined by OR, e.g. [5, 9] gives "... WHERE LDS_INDIVIDUAL_ID =
     * ? OR LDS_INDIVIDUAL_ID = ? ". An empty list finds none, without a query.
     */
    fun checkForIndividualsOnList(list: List<Long>): List<Long> {
        if (list.isEmpty()) return emptyList()
        val sb = StringBuilder(LDS_INDIVIDUAL_ID_QUERY)
        val selectionArgs = ArrayList<String>()
        for (id in list) {
            val ldsIndividualId = id.toLong()
            // join the conditions with OR, without a trailing OR
            if (!selectionArgs.isEmpty()) {
                sb.append("OR ")
            }
            sb.append("LDS_INDIVIDUAL_ID").append(" = ? ")
            selectionArgs.add(ldsIndividualId.toString())
        }
        // An LDS id held by several INDIVIDUAL rows comes back once per row. An id repeated in the
        // list adds another OR term but no extra rows.
        return findAllValuesByRawQuery(
            Long::class.java,
            sb.toString(),
            selectionArgs.toTypedArray()
        )
    }

    fun updateCurrentPriesthoodOffice(
        databaseName: String,
        individualId: Long,
        priesthoodOffice: PriesthoodOffice
    ) {
        val dbToolsContentValues = createNewDBToolsContentValues()
        // The office is stored as its ordinal, so reordering PriesthoodOffice changes how stored
        // rows read.
        dbToolsContentValues.put("PRIESTHOOD_OFFICE", priesthoodOffice.ordinal)
        update(
            dbToolsContentValues,
            "_id = ? ",
            SQLQueryBuilder.toSelectionArgs(individualId),
            databaseName
        )
    }

    companion object {
        /**
         * Joins HTVT_DISTRICT where DISTRICT_LEADER_ID equals the individual's LDS id, not its row
         * _id.
         */
        val JOIN_HTVT_DISTRICT_TABLE: SQLQueryBuilder = SQLQueryBuilder.build()
            .join(
                "HTVT_DISTRICT",
                "HTVT_DISTRICT.DISTRICT_LEADER_ID",
                "INDIVIDUAL.LDS_INDIVIDUAL_ID"
            )
    }
}
