/*
 * Adds a query for a contact's fellowshippers who are not found among directory individuals. The
 * SQL is built once in init with a single placeholder for the contact id, and the finder binds
 * that id and reads the rows through the inherited raw-query method.
 */
package org.valnoria.ldstools.domain.missionaryprogressfellowshipper

import org.dbtools.android.domain.KotlinAndroidBaseManager
import org.dbtools.query.shared.CompareType
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class MissionaryProgressFellowshipperManager(databaseManager: DatabaseManager) :
    MissionaryProgressFellowshipperBaseManager(databaseManager) {
    private val privateIndividualQuery: SQLQueryBuilder
    private val privateAllNonMemberFellowshippersQuery: String

    init {
        this.privateIndividualQuery = SQLQueryBuilder().table("INDIVIDUAL")
            .field("INDIVIDUAL.LDS_INDIVIDUAL_ID")
        // Fellowshippers of one contact whose LDS id is not among the individuals in the directory
        this.privateAllNonMemberFellowshippersQuery = SQLQueryBuilder()
            .table(MissionaryProgressFellowshipperConst.TABLE)
            .filter(MissionaryProgressFellowshipperConst.C_CONTACT_ID, "?")
            .filter(
                MissionaryProgressFellowshipperConst.FULL_C_INDIVIDUAL_LDS_ID,
                CompareType.NOT_IN,
                privateIndividualQuery.clone()
            )
            .buildQuery()
    }

    /**
     * A fellowshipper with a NULL INDIVIDUAL_LDS_ID is not returned, since SQL NOT IN is never
     * true for NULL.
     */
    fun findFellowshippersNotInDirectory(missionaryProgressContactId: Long): List<MissionaryProgressFellowshipper> {
        return findAllByRawQuery(
            privateAllNonMemberFellowshippersQuery,
            SQLQueryBuilder.toSelectionArgs(missionaryProgressContactId)
        )
    }
}
