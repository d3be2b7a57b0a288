/*
 * Looks up people listed in action interview sections through ACTION_INTERVIEW_PERSON_VIEW,
 * filtered by unit and section type. Both query methods build the same WHERE clause, choosing
 * either the stake or the ward unit column. They pass that clause with bound arguments to the
 * inherited count and list helpers. The list path also picks a sort order. The companion holds the
 * SQL that creates and drops the view these queries read.
 */
package org.valnoria.ldstools.domain.actioninterviewpersonview

import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType

class ActionInterviewPersonViewManager(databaseManager: DatabaseManager) : ActionInterviewPersonViewBaseManager(databaseManager) {

  /**
   * Default sort groups rows by sub-section, then by their stored position within it. It is used
   * for every ward query and for stake sections without a special order.
   */
  private val ORDER_BY = "SECTION_SUB_ID, SECTION_ORDER"
  // Placeholder in SELECTION_QUERY that is replaced with the unit column to filter on
  private val UNIT_COLUMN_NAME_VAR = "@UNIT_COLUMN_NAME"
  /**
   * Only the column name is spliced into this text. The unit id and section type are passed as ?
   * arguments, in the same order.
   */
  private val SELECTION_QUERY = "$UNIT_COLUMN_NAME_VAR = ? AND SECTION_TYPE_ID = ?"

  fun findCountBySectionType(stakeView: Boolean, unitId: Long, sectionType: ActionInterviewSectionType): Long {
    val unitColumnName = if (stakeView) "STAKE_UNIT_ID" else "UNIT_ID"
    // Example: stakeView true gives "STAKE_UNIT_ID = ? AND SECTION_TYPE_ID = ?". The column name
    // comes only from the two literals above.
    val selection = SELECTION_QUERY.replace(UNIT_COLUMN_NAME_VAR.toRegex(), unitColumnName)
    // Section type is matched by enum ordinal, so unitId 42 with a type of ordinal 3 gives the
    // arguments ["42", "3"].
    val selectionArgs = arrayOf(unitId.toString(), sectionType.ordinal.toString())

    return findCountBySelection(selection, selectionArgs)
  }

  fun findAllBySectionType(stakeView: Boolean, unitId: Long, sectionType: ActionInterviewSectionType): List<ActionInterviewPersonView> {
    val unitColumnName = if (stakeView) "STAKE_UNIT_ID" else "UNIT_ID"
    val selection = SELECTION_QUERY.replace(UNIT_COLUMN_NAME_VAR.toRegex(), unitColumnName)
    val selectionArgs = arrayOf(unitId.toString(), sectionType.ordinal.toString())
    // Only the stake view has per-type orders. Sorts on BIRTH_DATE and INDIVIDUAL_NAME are
    // qualified with the view name, and in three of the birth-date orders the name breaks ties.
    val orderBy = when {
        stakeView -> { // Ordering for Stake View lists
            when (sectionType) {
                ActionInterviewSectionType.CHILDREN_APPROACHING_BAPTISM -> "ACTION_INTERVIEW_PERSON_VIEW.BIRTH_DATE"
                ActionInterviewSectionType.UNBAPTIZED_MEMBERS -> "ACTION_INTERVIEW_PERSON_VIEW.INDIVIDUAL_NAME"
                ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS -> "ACTION_INTERVIEW_PERSON_VIEW.BIRTH_DATE DESC, ACTION_INTERVIEW_PERSON_VIEW.INDIVIDUAL_NAME"
                ActionInterviewSectionType.YM_APPROACHING_MISSION -> "ACTION_INTERVIEW_PERSON_VIEW.BIRTH_DATE, ACTION_INTERVIEW_PERSON_VIEW.INDIVIDUAL_NAME"
                ActionInterviewSectionType.MEN_NO_MISSION -> "ACTION_INTERVIEW_PERSON_VIEW.BIRTH_DATE DESC, ACTION_INTERVIEW_PERSON_VIEW.INDIVIDUAL_NAME"
                // Couples are grouped by subtitle and sub-section rather than by person.
                ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE -> "SECTION_SUBTITLE, SECTION_SUB_ID"
                else -> ORDER_BY
            }
        }
        else -> ORDER_BY
    }

    return findAllBySelection(selection, selectionArgs, orderBy = orderBy)
  }

  companion object {

    /**
     * The view's _id is the individual's id, and UNIT_NAME comes from the section's UNIT_ID rather
     * than its stake unit. All joins are inner, so a person row missing its individual, household,
     * section or unit does not appear.
     */
    val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS ACTION_INTERVIEW_PERSON_VIEW AS SELECT INDIVIDUAL._id, " +
    "ACTION_INTERVIEW_SECTION.STAKE_UNIT_ID AS STAKE_UNIT_ID, " +
    "ACTION_INTERVIEW_SECTION.UNIT_ID AS UNIT_ID, " +
    "LDS_UNIT.UNIT_NAME AS UNIT_NAME, " +
    "ACTION_INTERVIEW_SECTION.SECTION_TYPE_ID AS SECTION_TYPE_ID, " +
    "ACTION_INTERVIEW_PERSON.ACTION_INTERVIEW_SECTION_ID AS SECTION_ID, " +
    "ACTION_INTERVIEW_PERSON.SECTION_SUB_ID AS SECTION_SUB_ID, " +
    "ACTION_INTERVIEW_PERSON.SECTION_SUBTITLE AS SECTION_SUBTITLE, " +
    "ACTION_INTERVIEW_PERSON.SECTION_ORDER AS SECTION_ORDER, " +
    "INDIVIDUAL.PREFERRED_NAME AS INDIVIDUAL_NAME, " +
    "INDIVIDUAL.BIRTH_DATE AS BIRTH_DATE, " +
    "INDIVIDUAL.GENDER AS GENDER, " +
    "INDIVIDUAL.PHONE AS INDIVIDUAL_PHONE, " +
    "HOUSEHOLD.PHONE AS HOUSEHOLD_PHONE, " +
    "ACTION_INTERVIEW_PERSON.STATUS AS STATUS, " +
    "ACTION_INTERVIEW_PERSON.ACTION AS ACTION, " +
    "HOUSEHOLD.ADDRESS1 AS ADDRESS, " +
    "HOUSEHOLD.LAT AS LAT, " +
    "HOUSEHOLD.LNG AS LNG, " +
    "INDIVIDUAL.EMAIL AS EMAIL " +
    "FROM ACTION_INTERVIEW_PERSON " +
    "JOIN INDIVIDUAL ON ACTION_INTERVIEW_PERSON.INDIVIDUAL_ID = INDIVIDUAL._id " +
    "JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id " +
    "JOIN ACTION_INTERVIEW_SECTION ON ACTION_INTERVIEW_SECTION._id = ACTION_INTERVIEW_PERSON.ACTION_INTERVIEW_SECTION_ID " +
    "JOIN LDS_UNIT ON LDS_UNIT._id = ACTION_INTERVIEW_SECTION.UNIT_ID"

    val DROP_VIEW = "DROP VIEW IF EXISTS ACTION_INTERVIEW_PERSON_VIEW;"
  }
}
