/*
 * Lists interview sections from a view that joins each section to its people and counts them. It
 * chooses one of two prepared queries, depending on whether the unit is a stake. The unit query
 * keeps only sections that have people. The stake query drops three youth and YSA section types
 * and collapses rows to one per section type. Both queries have a single "?" placeholder, which is
 * bound to the caller's id. The companion holds the SQL that creates and drops the view.
 */
package org.valnoria.ldstools.domain.actioninterviewsectionview

import org.dbtools.query.shared.CompareType
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType

class ActionInterviewSectionViewManager(databaseManager: DatabaseManager) :
    ActionInterviewSectionViewBaseManager(databaseManager) {

    /**
     * SECTION_COUNT comes from a LEFT JOIN count, so a section with no matching person rows has a
     * count of 0 and is filtered out here.
     */
    private val UNIT_SECTION_LIST_QUERY = SQLQueryBuilder.build()
        .table("ACTION_INTERVIEW_SECTION_VIEW")
        .filter("UNIT_ID", "?")
        .filter("SECTION_COUNT", CompareType.GREATERTHAN, 0)
        .orderBy("SECTION_ORDER")
        .buildQuery()

    /**
     * The excluded types are compared by enum ordinal, so reordering ActionInterviewSectionType
     * changes which IDs this skips. There is no SECTION_COUNT filter, so empty sections stay in.
     */
    private val STAKE_SECTION_LIST_QUERY = SQLQueryBuilder.build()
        .table("ACTION_INTERVIEW_SECTION_VIEW")
        .filter(
            "STAKE_UNIT_ID",
            "?"
        )
        .filter(
            "SECTION_TYPE_ID",
            CompareType.NOT_EQUAL,
            ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW.ordinal
        )
        .filter(
            "SECTION_TYPE_ID",
            CompareType.NOT_EQUAL,
            ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW.ordinal
        )
        .filter(
            "SECTION_TYPE_ID",
            CompareType.NOT_EQUAL,
            ActionInterviewSectionType.YSA_INTERVIEW.ordinal
        )
        .groupBy("SECTION_TYPE_ID")
        .orderBy("SECTION_ORDER")
        .buildQuery()

    /**
     * The id is a unit id when isStakeUnit is false and a stake unit id when it is true; it
     * becomes the only selection argument.
     */
    fun findAllByUnitID(isStakeUnit: Boolean, id: Long): List<ActionInterviewSectionView> {
        val query = if (isStakeUnit) STAKE_SECTION_LIST_QUERY else UNIT_SECTION_LIST_QUERY
        val args = SQLQueryBuilder.toSelectionArgs(id)
        return findAllByRawQuery(query, args)
    }

    /**
     * In CREATE_VIEW, counting ACTION_INTERVIEW_PERSON._id rather than rows makes an unmatched
     * LEFT JOIN row count as 0 instead of 1.
     */
    companion object {
        // section type ID serves as the view's _id column
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS ACTION_INTERVIEW_SECTION_VIEW AS SELECT SECTION_TYPE_ID AS _id, ACTION_INTERVIEW_SECTION.STAKE_UNIT_ID AS STAKE_UNIT_ID, ACTION_INTERVIEW_SECTION.UNIT_ID AS UNIT_ID, ACTION_INTERVIEW_SECTION.SECTION_GROUP_TYPE_ID AS SECTION_GROUP_TYPE_ID, ACTION_INTERVIEW_SECTION.SECTION_TYPE_ID AS SECTION_TYPE_ID, ACTION_INTERVIEW_SECTION.TITLE AS TITLE, ACTION_INTERVIEW_SECTION.DESCRIPTION AS DESCRIPTION, ACTION_INTERVIEW_SECTION.SECTION_ORDER AS SECTION_ORDER,  count(ACTION_INTERVIEW_PERSON._id) AS SECTION_COUNT FROM ACTION_INTERVIEW_SECTION LEFT JOIN ACTION_INTERVIEW_PERSON ON ACTION_INTERVIEW_PERSON.ACTION_INTERVIEW_SECTION_ID = ACTION_INTERVIEW_SECTION._id GROUP BY ACTION_INTERVIEW_SECTION._id"

        val DROP_VIEW = "DROP VIEW IF EXISTS ACTION_INTERVIEW_SECTION_VIEW;"
    }
}
