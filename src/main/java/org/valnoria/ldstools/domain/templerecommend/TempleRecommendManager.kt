package org.valnoria.ldstools.domain.templerecommend

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Manage TEMPLE_RECOMMEND database table
 */
class TempleRecommendManager : TempleRecommendBaseManager {
    /**
     * The manager must be an AndroidDatabaseManager, as the base class casts it.
     */
    constructor(databaseManager: DatabaseManager) : super(databaseManager)

    /**
     *  Find value by LDS_INDIVIDUAL_ID column
     *
     * @param ldsIndividualId the value to search LDS_INDIVIDUAL_ID column
     * @return the TEMPLE_RECOMMEND matching the search criteria
     */
    fun findByLdsIndividualId(ldsIndividualId: Long): TempleRecommend? {
        // Returns a single record; if an individual has several rows, which one comes back is not
        // fixed by this query.
        return findBySelection("LDS_INDIVIDUAL_ID = ? ", SQLQueryBuilder.toSelectionArgs(ldsIndividualId))
    }
}
