/*
 * Runs organization queries on top of the generic finders inherited from OrganizationBaseManager.
 * These cover child lists in a unit's organization tree, name lookups by org type, lookups by id
 * or sub-org id, pruning of unreferenced rows, and a recursive walk down the org-type hierarchy.
 * Query text is assembled once per instance from OrganizationConst column names, partly through
 * SQLQueryBuilder. Each public method only binds its arguments as string selection args. Children
 * are found by matching PARENT_ORGANIZATION_ID, with 0 marking roots.
 */
package org.valnoria.ldstools.domain.organization

import android.database.Cursor

import org.dbtools.query.shared.CompareType
import org.dbtools.query.shared.filter.CompareFilter
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.organization.OrganizationConst.C_NAME
import org.valnoria.ldstools.domain.organization.OrganizationConst.C_ORG_TYPE_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.C_ORG_TYPE_INSTANCE
import org.valnoria.ldstools.domain.organization.OrganizationConst.C_OTHER_CALLINGS
import org.valnoria.ldstools.domain.organization.OrganizationConst.C_PARENT_ORGANIZATION_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.C_PARENT_ORG_TYPE_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.C_SUB_ORG_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.C_UNIT_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.FULL_C_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.FULL_C_ORG_ORDER
import org.valnoria.ldstools.domain.organization.OrganizationConst.FULL_C_ORG_TYPE_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.FULL_C_PARENT_ORGANIZATION_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.FULL_C_PARENT_ORG_TYPE_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.FULL_C_SUB_ORG_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.FULL_C_UNIT_ID
import org.valnoria.ldstools.domain.organization.OrganizationConst.PRIMARY_KEY_COLUMN
import org.valnoria.ldstools.domain.organization.OrganizationConst.TABLE

class OrganizationManager(databaseManager: DatabaseManager) : OrganizationBaseManager(databaseManager) {

    companion object {
        /**
         * Join clause linking ORGANIZATION.UNIT_ID to LDS_UNIT._id; it sits in the companion, so
         * every instance shares one builder.
         */
        val JOIN_UNIT_TABLE: SQLQueryBuilder = SQLQueryBuilder.build()
            .join("LDS_UNIT", "LDS_UNIT._id", FULL_C_UNIT_ID)
    }

    /**
     * Placeholders bind unit id, org type id and org type instance in that order, and
     * findNameByOrgTypeId passes its arguments in the same order.
     */
    private val NAME_BY_ORG_TYPE_QUERY = "SELECT " + C_NAME +
        " FROM " + TABLE +
        " WHERE " + C_UNIT_ID + " = ? AND " +
        C_ORG_TYPE_ID + " = ? AND " +
        C_ORG_TYPE_INSTANCE + " = ? "

    /**
     * Root organizations are rows stored with PARENT_ORGANIZATION_ID 0, the column default. For
     * unit 5 the query binds "5" and "0".
     */
    fun findAllRootOrgsByUnit(unitId: Long): Cursor {
        return findAllByUnitAndParentOrgId(unitId, 0)
    }

    val BY_UNIT_AND_ORG = "$C_UNIT_ID = ? AND $C_PARENT_ORGANIZATION_ID = ? "

    /**
     * Sorts by ORG_ORDER and then OTHER_CALLINGS, so among siblings with equal order a row flagged
     * 0 comes before one flagged 1.
     */
    fun findAllByUnitAndParentOrgId(unitId: Long, parentOrgId: Long): Cursor {
        return findCursorBySelection(BY_UNIT_AND_ORG, arrayOf(unitId.toString(), parentOrgId.toString()), orderBy = "$FULL_C_ORG_ORDER, $C_OTHER_CALLINGS")
    }

    fun findNameByOrgTypeId(unitId: Long, orgTypeId: Long, orgTypeInstance: Int): String? {
        return findValueByRawQuery(String::class.java, null, NAME_BY_ORG_TYPE_QUERY, SQLQueryBuilder.toSelectionArgs(unitId, orgTypeId, orgTypeInstance))
    }

    /**
     * Matches on SUB_ORG_ID rather than the primary key; findOrganizationById does the primary-key
     * lookup.
     */
    fun findByOrgId(subOrgId: Long): Organization? {
        return findBySelection("$C_SUB_ORG_ID = ?", SQLQueryBuilder.toSelectionArgs(subOrgId))
    }

    fun findOrganizationById(id: Long): Organization? {
        return findBySelection("$PRIMARY_KEY_COLUMN = ?", SQLQueryBuilder.toSelectionArgs(id))
    }

    /**
     * Selects only NAME for the given org type and, unlike findNameByOrgTypeId, does not restrict
     * the unit or instance.
     */
    fun findOrganizationNameByTypeId(orgTypeId: Long): String? {
        return findValueBySelection(String::class.java, C_NAME, null, "$C_ORG_TYPE_ID = ?", SQLQueryBuilder.toSelectionArgs(orgTypeId))
    }

    /**
     * These three subqueries list the ids that are still referenced: organizations with callings,
     * organizations that are some row's parent, and sub-org ids that appear as UNIT_CLASS_ROLL
     * class ids.
     */
    private val ORGANIZATION_ID_IN_CALLING_QUERY = SQLQueryBuilder()
            .field("CALLING.ORGANIZATION_ID")
            .table("CALLING")
            .buildQuery()
    private val PARENT_ORG_ID_QUERY = SQLQueryBuilder()
            .field(FULL_C_PARENT_ORGANIZATION_ID)
            .table(TABLE).buildQuery()
    private val CLASS_ID_IN_UNIT_CLASS_ROLL_QUERY = SQLQueryBuilder()
            .field("UNIT_CLASS_ROLL.CLASS_ID")
            .table("UNIT_CLASS_ROLL")
            .buildQuery()
    /**
     * The filters are combined with AND, so a row is deleted only when it has no calling, no child
     * organization and no roll entry. Any one of these references keeps the row.
     */
    private val DELETE_EMPTY_ORGS = "DELETE FROM " + TABLE + " WHERE " + SQLQueryBuilder()
            .filter(FULL_C_ID, CompareType.NOT_IN, ORGANIZATION_ID_IN_CALLING_QUERY)
            .filter(FULL_C_ID, CompareType.NOT_IN, PARENT_ORG_ID_QUERY)
            .filter(FULL_C_SUB_ORG_ID, CompareType.NOT_IN, CLASS_ID_IN_UNIT_CLASS_ROLL_QUERY).getFilter().toString()

    /**
     * Runs the delete inside a transaction on the named sync database; passing true to
     * endTransaction marks the work as successful.
     */
    fun deleteEmptyOrganizations(syncDatabaseName: String) {
        beginTransaction(syncDatabaseName)
        executeSql(DELETE_EMPTY_ORGS, databaseName = syncDatabaseName)
        endTransaction(true, syncDatabaseName)
    }

    /**
     * Anchor of the recursive query: rows for the requested org type in the requested unit. Its
     * placeholders take the org type first and the unit second.
     */
    private val INITIAL = SQLQueryBuilder()
            .table(TABLE)
            .field(FULL_C_PARENT_ORG_TYPE_ID)
            .field(FULL_C_ORG_TYPE_ID)
            .field(FULL_C_UNIT_ID)
            .filter(FULL_C_ORG_TYPE_ID, "?")
            .filter(FULL_C_UNIT_ID, "?")

    /**
     * Name of the common table expression that accumulates the rows found so far.
     */
    private val SECTIONS_TABLE = "sections"

    private fun getFullSectionField(field: String) = "$SECTIONS_TABLE.$field"

    /**
     * Recursive step: any ORGANIZATION row whose parent org type is already in sections, within
     * the same unit, is added. The walk therefore descends one level of org types per iteration.
     */
    private val RECURSIVE = SQLQueryBuilder()
            .table(TABLE)
            .field(FULL_C_PARENT_ORG_TYPE_ID)
            .field(FULL_C_ORG_TYPE_ID)
            .field(FULL_C_UNIT_ID)
            .join(SECTIONS_TABLE, CompareFilter.create(getFullSectionField(C_ORG_TYPE_ID), FULL_C_PARENT_ORG_TYPE_ID)
                    .and(getFullSectionField(C_UNIT_ID), FULL_C_UNIT_ID))

    /**
     * Final select that returns only the org type ids collected in sections, including the
     * starting type itself.
     */
    private val ids = SQLQueryBuilder()
            .field(C_ORG_TYPE_ID)
            .table(SECTIONS_TABLE)

    // Recursive CTE: starts at the given org type in the unit and walks down through all child org types
    private val ALL_SUB_ORGS_QUERY = "WITH RECURSIVE " + SECTIONS_TABLE +
            "($C_PARENT_ORG_TYPE_ID,$C_ORG_TYPE_ID,$C_UNIT_ID) AS " + SQLQueryBuilder.union(INITIAL, RECURSIVE) + ids.buildQuery()

    /**
     * Arguments go org type first, then unit, which reverses the parameter order to match
     * INITIAL's placeholders. For example, if start type 10 has children 20 and 30, and 30 has
     * child 40, the result holds 10, 20, 30 and 40; the query does not fix their order.
     */
    fun findAllOrgTypeIdsUnderOrgTypeId(unitId: Long, orgTypeId: Long): List<Long?> {
        return findAllValuesByRawQuery(Long::class.java, ALL_SUB_ORGS_QUERY, SQLQueryBuilder.toSelectionArgs(orgTypeId, unitId))
    }


}
