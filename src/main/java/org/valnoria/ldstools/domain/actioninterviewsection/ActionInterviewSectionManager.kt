/*
 * Looks up action interview sections by unit and section type. A lookup returns either a whole row
 * through the inherited findBySelection, or just the title or description string through
 * findValueByRawQuery. The section type is always matched as its enum ordinal sent as a string
 * argument. The title and description queries are templates: at call time their unit column
 * placeholder is swapped for STAKE_UNIT_ID or UNIT_ID, so one statement serves both kinds of unit.
 */
package org.valnoria.ldstools.domain.actioninterviewsection

import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType

@Suppress("PrivatePropertyName")
class ActionInterviewSectionManager(databaseManager: DatabaseManager) : ActionInterviewSectionBaseManager(databaseManager) {

    // Placeholder in the queries below, replaced by the unit or stake unit column name
    private val UNIT_COLUMN_NAME_VAR = "@UNIT_COLUMN_NAME"
    /**
     * Matches only UNIT_ID and never STAKE_UNIT_ID, unlike the two template queries.
     */
    private val UNIT_AND_TYPE_SELECTION = ActionInterviewSectionConst.C_UNIT_ID + " = ? AND " + ActionInterviewSectionConst.C_TYPE + " = ? "

    /**
     * Still holds the placeholder, so it cannot run as written and must go through the replace
     * step first.
     */
    val SECTION_DESC_QUERY = "SELECT " + ActionInterviewSectionConst.C_DESCRIPTION + " FROM " + ActionInterviewSectionConst.TABLE + " WHERE " +
            UNIT_COLUMN_NAME_VAR + " = ? " +
            " AND " + ActionInterviewSectionConst.C_TYPE + " = ? "

    private  val SECTION_TITLE_QUERY = "SELECT " + ActionInterviewSectionConst.C_TITLE + " FROM " + ActionInterviewSectionConst.TABLE + " WHERE " +
            UNIT_COLUMN_NAME_VAR + " = ? " +
            " AND " + ActionInterviewSectionConst.C_TYPE + " = ? "

    /**
     * JvmOverloads also gives Java callers a form without databaseName, which then uses the
     * manager's databaseName.
     */
    @JvmOverloads
    fun findByUnitAndSelectionType(databaseName: String = this.databaseName, unitId: Long, sectionType: ActionInterviewSectionType): ActionInterviewSection? {
        // The type is bound as its ordinal text, so an ordinal of 3 becomes "3".
        return findBySelection(UNIT_AND_TYPE_SELECTION, arrayOf(unitId.toString(), sectionType.ordinal.toString()), databaseName = databaseName)
    }

    fun findSectionDescriptionByUnitAndType(isStakeUnit: Boolean, unitId: Long, sectionType: ActionInterviewSectionType): String? {
        val unitColumnName = if (isStakeUnit) ActionInterviewSectionConst.C_STAKE_UNIT_ID else ActionInterviewSectionConst.C_UNIT_ID
        // The placeholder contains no regex metacharacters, so it is replaced literally. With
        // isStakeUnit true, the query reads "... WHERE STAKE_UNIT_ID = ? AND SECTION_TYPE_ID = ?".
        val query = SECTION_DESC_QUERY.replace(UNIT_COLUMN_NAME_VAR.toRegex(), unitColumnName)


        // The unit id binds to the first placeholder and the type ordinal to the second.
        return findValueByRawQuery(String::class.java, null, query, arrayOf(unitId.toString(), sectionType.ordinal.toString()))
    }

    fun findSectionTitle(isStakeUnit: Boolean, unitId: Long, sectionType: ActionInterviewSectionType): String? {
        val unitColumnName = if (isStakeUnit) ActionInterviewSectionConst.C_STAKE_UNIT_ID else ActionInterviewSectionConst.C_UNIT_ID
        val query = SECTION_TITLE_QUERY.replace(UNIT_COLUMN_NAME_VAR.toRegex(), unitColumnName)

        return findValueByRawQuery(String::class.java, null, query, arrayOf(unitId.toString(), sectionType.ordinal.toString()))
    }

    @Suppress("MemberVisibilityCanPrivate")
    fun findByUnitAndSelectionType(databaseName: String, unit: LdsUnit, sectionType: ActionInterviewSectionType): ActionInterviewSection?  {
        return findByUnitAndSelectionType(databaseName, unit.id, sectionType)
    }

}
