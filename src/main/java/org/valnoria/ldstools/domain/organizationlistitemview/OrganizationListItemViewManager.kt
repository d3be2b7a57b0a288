/*
 * Defines a SQL view that merges callings and organizations into one list, and queries it by unit
 * and organization type. The view's two halves give organization rows (TYPE 1) and calling rows
 * (TYPE 2) with the same columns. The manager's prebuilt query strings filter on those columns,
 * and their ? placeholders are bound on each call. Property initializers run from top to bottom,
 * so the high-level filter exists before the query that applies it, and the base selection exists
 * before the counting selection that extends it. The actual reads go through the base manager's
 * findAll and findCount helpers.
 */
package org.valnoria.ldstools.domain.organizationlistitemview

import android.app.Application

import org.dbtools.query.shared.filter.CompareFilter
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_ADDRESS
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_EMAIL
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_FOR_ORGANIZATION_ID
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_FOR_ORG_TYPE_ID
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_FOR_ORG_TYPE_INSTANCE
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_INDIVIDUAL_LDS_ID
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_ITEM_ORDER
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_LAT
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_LDS_STAKE_ID
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_LNG
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_ORG_TYPE_ID
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_ORG_TYPE_INSTANCE
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_PHONE
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_SUBTITLE
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_TITLE
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_TYPE
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.C_UNIT_ID
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.FULL_C_ORG_TYPE_ID
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.FULL_C_TYPE
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.FULL_C_UNIT_ID
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewConst.TABLE

/**
 * View manager used to conveniently display callings and organizations in a list.
 */
class OrganizationListItemViewManager(
        databaseManager: DatabaseManager,
        private val application: Application,
        private val unitManager: LdsUnitManager
) : OrganizationListItemViewBaseManager(databaseManager) {

    /**
     * For selecting high level org types (eg Relief Society, Elders Quorum).
     */
    private val FILTER_HIGH_LEVEL_ORGS = SQLQueryBuilder.build()
            .filter(
                    CompareFilter.create(
                            FULL_C_ORG_TYPE_ID,
                            OrganizationTypeEnum.HIGH_PRIESTS_GROUP.orgTypeId
                    )
                            .or(CompareFilter.create(FULL_C_ORG_TYPE_ID, OrganizationTypeEnum.ELDERS_QUORUM.orgTypeId))
                            .or(CompareFilter.create(FULL_C_ORG_TYPE_ID, OrganizationTypeEnum.YOUNG_MEN.orgTypeId))
                            .or(CompareFilter.create(FULL_C_ORG_TYPE_ID, OrganizationTypeEnum.RELIEF_SOCIETY.orgTypeId))
                            .or(CompareFilter.create(FULL_C_ORG_TYPE_ID, OrganizationTypeEnum.YOUNG_WOMEN.orgTypeId))
                            .or(CompareFilter.create(FULL_C_ORG_TYPE_ID, OrganizationTypeEnum.PRIMARY.orgTypeId))
            )

    /**
     * Matches organization rows of one unit whose type is one of the six top-level types ORed
     * together in FILTER_HIGH_LEVEL_ORGS; that filter compares the qualified ORG_TYPE_ID column.
     * The unit id stays a ? so the string is built once and the value is bound on each call. The
     * query relies on FILTER_HIGH_LEVEL_ORGS being declared above it. It finds rows only when
     * ORGANIZATION.id equals the 1 the view writes for organization rows.
     */
    private val SELECT_HIGH_LEVEL_ORGS_FOR_UNIT = SQLQueryBuilder.build()
            .table(TABLE)
            .filter(FULL_C_UNIT_ID, "?")
            .filter(FULL_C_TYPE, OrganizationListItemType.ORGANIZATION.id)
            .apply(FILTER_HIGH_LEVEL_ORGS)
            .buildQuery()

    /**
     * The placeholders bind in the order unit id, org type id, instance. FOR_ columns hold a
     * calling's own organization but an organization's parent. So unitId 5, orgTypeId 74 and
     * instance 1 return the callings held in that organization plus the organizations whose parent
     * has that type and instance.
     */
    val SELECTION_BY_UNIT_AND_ORG_TYPE = ("$C_UNIT_ID = ? "
            + " AND $C_FOR_ORG_TYPE_ID = ? "
            + " AND $C_FOR_ORG_TYPE_INSTANCE = ? ")

    /**
     * The calling type is appended as a literal, not a placeholder, so the same three bound args
     * still fit. Only rows whose TYPE equals CALLING.ordinal are counted, and that value is
     * compared against the 2 the view stores for calling rows.
     */
    val SELECTION_CALLING_COUNT_BY_UNIT_AND_ORG_TYPE = SELECTION_BY_UNIT_AND_ORG_TYPE + " AND $C_TYPE = " + OrganizationListItemType.CALLING.ordinal

    // public methods
    fun findAllHighLevelOrganizationsByUnit(unitId: Long): MutableList<OrganizationListItemView> {
        // The result always has at least one entry: a synthetic All Members item first, then any
        // matching organizations.
        val orgList = mutableListOf<OrganizationListItemView>()

        // add "All Members" as first item
        OrganizationListItemView().apply {
            // Only title is set. Every other field keeps the default of a new
            // OrganizationListItemView, so this item carries no unit or organization type.
            title = application.applicationContext.getString(R.string.all_members)
            orgList.add(this)
        }

        // A stake unit gets only the All Members item.
        if (unitManager.isStake(unitId)) {
            // don't query high level organization for stake view
            return orgList
        }

        // toSelectionArgs turns the unit id into the single argument for the ? in the prebuilt
        // query.
        findAllByRawQuery(SELECT_HIGH_LEVEL_ORGS_FOR_UNIT, SQLQueryBuilder.toSelectionArgs(unitId)).also {
            orgList.addAll(it)
        }

        return orgList
    }

    /**
     * Pass the arguments in the same order as the placeholders in SELECTION_BY_UNIT_AND_ORG_TYPE:
     * unit, type, instance.
     */
    fun findAllByUnitAndOrgTypeId(unitId: Long, orgTypeId: Long, orgTypeInstance: Int): List<OrganizationListItemView> {
        return findAllBySelection(
                SELECTION_BY_UNIT_AND_ORG_TYPE,
                SQLQueryBuilder.toSelectionArgs(unitId, orgTypeId, orgTypeInstance)
        )
    }

    fun findCallingCountByUnitAndOrgTypeId(unitId: Long, orgTypeId: Long, orgTypeInstance: Int): Long {
        // The args are built by hand with toString, in placeholder order, so (5, 74, 1) becomes
        // ["5", "74", "1"].
        return findCountBySelection(
                SELECTION_CALLING_COUNT_BY_UNIT_AND_ORG_TYPE,
                arrayOf(unitId.toString(), orgTypeId.toString(), orgTypeInstance.toString())
        )
    }

    companion object {
        /**
         * The first half gives one calling row per individual–calling pair. Its inner joins drop
         * any individual with no matching household, calling, organization or unit. The second
         * half gives one row per organization, with -1 as the individual id, literal fillers for
         * the contact fields and 0 for the coordinates; its FOR_ columns take the parent
         * organization. UNION pairs columns by position, so both halves must keep the same column
         * order, and it removes identical rows. ORDER BY puts TYPE 1 before 2, then sorts by
         * ITEM_ORDER, TITLE and SUBTITLE.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS $TABLE AS " +
                " SELECT INDIVIDUAL._id AS _id," +
                " INDIVIDUAL.LDS_INDIVIDUAL_ID AS $C_INDIVIDUAL_LDS_ID," +
                "  2 AS $C_TYPE," +
                " ORGANIZATION.ORG_TYPE_ID AS $C_ORG_TYPE_ID," +
                " ORGANIZATION.ORG_TYPE_INSTANCE AS $C_ORG_TYPE_INSTANCE," +
                " CALLING.UNIT_ID AS $C_UNIT_ID," +
                " LDS_UNIT.LDS_STAKE_ID AS $C_LDS_STAKE_ID," +
                " ORGANIZATION.ORG_TYPE_ID AS $C_FOR_ORG_TYPE_ID," +
                " ORGANIZATION.ORG_TYPE_INSTANCE AS $C_FOR_ORG_TYPE_INSTANCE," +
                " ORGANIZATION._id AS $C_FOR_ORGANIZATION_ID," +
                " CALLING.NAME AS $C_TITLE," +
                " INDIVIDUAL.PREFERRED_NAME AS $C_SUBTITLE," +
                " CALLING.CALLING_ORDER AS $C_ITEM_ORDER," +
                " INDIVIDUAL.EMAIL AS $C_EMAIL," +
                " INDIVIDUAL.PHONE AS $C_PHONE," +
                " HOUSEHOLD.ADDRESS1 AS $C_ADDRESS," +
                " HOUSEHOLD.LAT AS $C_LAT," +
                " HOUSEHOLD.LNG AS $C_LNG" +
                " FROM INDIVIDUAL" +
                " JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id" +
                " JOIN CALLING ON INDIVIDUAL.LDS_INDIVIDUAL_ID = CALLING.LDS_INDIVIDUAL_ID" +
                " JOIN ORGANIZATION ON ORGANIZATION._id = CALLING.ORGANIZATION_ID" +
                " JOIN LDS_UNIT ON CALLING.UNIT_ID = LDS_UNIT._id" +
                " UNION " +
                " SELECT ORGANIZATION._id AS _id," +
                "  -1 AS $C_INDIVIDUAL_LDS_ID," +
                "  1 AS $C_TYPE," +
                " ORGANIZATION.ORG_TYPE_ID AS $C_ORG_TYPE_ID," +
                " ORGANIZATION.ORG_TYPE_INSTANCE AS $C_ORG_TYPE_INSTANCE," +
                " ORGANIZATION.UNIT_ID AS $C_UNIT_ID," +
                " LDS_UNIT.LDS_STAKE_ID AS $C_LDS_STAKE_ID," +
                " ORGANIZATION.PARENT_ORG_TYPE_ID AS $C_FOR_ORG_TYPE_ID," +
                " ORGANIZATION.PARENT_ORG_TYPE_INSTANCE AS $C_FOR_ORG_TYPE_INSTANCE," +
                " ORGANIZATION.PARENT_ORGANIZATION_ID AS $C_FOR_ORGANIZATION_ID," +
                " ORGANIZATION.NAME AS $C_TITLE," +
                "  \"\" AS $C_SUBTITLE," +
                " ORG_ORDER AS $C_ITEM_ORDER," +
                "  \"\" AS $C_EMAIL," +
                "  \"\" AS $C_PHONE," +
                "  \"\" AS $C_ADDRESS," +
                "  0 AS $C_LAT," +
                "  0 AS $C_LNG" +
                " FROM ORGANIZATION" +
                " JOIN LDS_UNIT ON ORGANIZATION.UNIT_ID = LDS_UNIT._id" +
                " ORDER BY $C_TYPE, $C_ITEM_ORDER, $C_TITLE, $C_SUBTITLE"

        /**
         * IF EXISTS keeps this statement from failing when the view was never created.
         */
        val DROP_VIEW = "DROP VIEW IF EXISTS $TABLE;"
    }
}
