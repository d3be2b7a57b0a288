/*
 * Reads class-membership rows from the ORGANIZATION_MEMBERS_VIEW database view, one row per
 * individual and class. The queries are built once from a shared four-placeholder FILTER and then
 * run through the base manager's raw-query and count helpers. Each query method binds its
 * arguments in the order FILTER expects. For stake units, the unit-id column in the SQL is swapped
 * for the stake-id column. The companion object holds the SQL that drops and creates the view.
 */
package org.valnoria.ldstools.domain.organizationmembersview

import org.dbtools.query.shared.CompareType
import org.dbtools.query.shared.filter.CompareFilter
import org.dbtools.query.sql.SQLQueryBuilder
import org.joda.time.DateTime
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit

import timber.log.Timber

class OrganizationMembersViewManager(databaseManager: DatabaseManager) :
    OrganizationMembersViewBaseManager(databaseManager) {

    /**
     * The four placeholders bind in this order: unit id, class type id, class type instance id,
     * parent class type id. Callers pass the type id twice so a row matches either on its own type
     * and instance or on its parent type.
     */
    val FILTER = SQLQueryBuilder.build()
        .filter("ORGANIZATION_MEMBERS_VIEW.UNIT_ID", "?")
        .filter(
            CompareFilter.create(
                "ORGANIZATION_MEMBERS_VIEW.CLASS_TYPE_ID",
                "?"
            ).and(
                CompareFilter.create(
                    "ORGANIZATION_MEMBERS_VIEW.CLASS_TYPE_INSTANCE_ID",
                    "?"
                )
            ).or(
                CompareFilter.create(
                    "ORGANIZATION_MEMBERS_VIEW.PARENT_CLASS_TYPE_ID",
                    "?"
                )
            )
        )

    /**
     * Grouping by LDS_INDIVIDUAL_ID collapses an individual who appears in several matching
     * classes into one row.
     */
    private val SELECTION_QUERY = SQLQueryBuilder.build()
        .table("ORGANIZATION_MEMBERS_VIEW")
        .apply(FILTER)
        .groupBy("ORGANIZATION_MEMBERS_VIEW.LDS_INDIVIDUAL_ID")
        .orderBy("ORGANIZATION_MEMBERS_VIEW.INDIVIDUAL_NAME")
        .distinct(true)
        .buildQuery()

    fun findAllByLdsUnitIdAndOrganizationType(unitId: Long, organizationTypeEnum: OrganizationTypeEnum, classTypeInstanceId: Int): List<OrganizationMembersView> {
        // orgTypeId is passed twice because FILTER compares it against both CLASS_TYPE_ID and
        // PARENT_CLASS_TYPE_ID.
        return findAllByRawQuery(
            SELECTION_QUERY,
            SQLQueryBuilder.toSelectionArgs(
                unitId,
                organizationTypeEnum.orgTypeId,
                classTypeInstanceId,
                organizationTypeEnum.orgTypeId
            )
        )
    }

    private val BIRTHDAY_GROUP = "BIRTHDAY_GROUP"

    /**
     * Rows without a BIRTH_DATE are dropped. Grouping by _id keeps one row per individual.
     */
    private val BIRTHDAY_LIST_AGE_QUERY = SQLQueryBuilder.build()
        .table("ORGANIZATION_MEMBERS_VIEW")
        .filter("BIRTH_DATE", CompareType.NOT_NULL)
        .orderBy("BIRTH_DATE", false)
        .orderBy("INDIVIDUAL_NAME")
        .groupBy("_id")
        .apply(FILTER)
        .buildQuery()

    /**
     * This is read once, when the manager is constructed, so the split between future and past
     * months stays fixed for the object's lifetime.
     */
    private val CURRENT_MONTH_OF_YEAR = DateTime.now().monthOfYear

    /**
     * Only FILTER's filter part is reused here, so each half of the union carries its own four
     * placeholders.
     */
    private val BASE_BIRTHDAY_MONTHS_QUERY = SQLQueryBuilder.build()
        .field("*")
        .table("ORGANIZATION_MEMBERS_VIEW")
        .filter(FILTER.filter)
        .groupBy("_id")

    /**
     * clone() keeps the two halves from adding their month filters and group constants to the
     * shared base. With the current month at 3, months 3 to 12 are tagged 1 here.
     */
    private val FUTURE_BIRTHDAY_MONTHS_QUERY = BASE_BIRTHDAY_MONTHS_QUERY.clone()
        .field("1", BIRTHDAY_GROUP)
        .filter("BIRTH_MONTH", CompareType.GREATERTHAN_EQUAL, CURRENT_MONTH_OF_YEAR)

    /**
     * The ordering sorts group 1 before group 2, then by month, day and name. With the current
     * month at 3, upcoming birthdays in March to December come first, then January and February.
     */
    private val PAST_BIRTHDAY_MONTHS_QUERY = BASE_BIRTHDAY_MONTHS_QUERY.clone()
        .field("2", BIRTHDAY_GROUP)
        .filter("BIRTH_MONTH", CompareType.LESSTHAN, CURRENT_MONTH_OF_YEAR)
        .orderBy(BIRTHDAY_GROUP)
        .orderBy("BIRTH_MONTH")
        .orderBy("BIRTH_DAY")
        .orderBy("INDIVIDUAL_NAME")

    private val ALL_MONTHS_UNION = SQLQueryBuilder.union(
        FUTURE_BIRTHDAY_MONTHS_QUERY,
        PAST_BIRTHDAY_MONTHS_QUERY
    )

    fun findAllAgeByUnitIdAndOrgTypeId(ldsUnit: LdsUnit, classTypeId: Long, classTypeInstanceId: Int): List<OrganizationMembersView> {
        // For a stake unit, ldsUnit.id is compared against LDS_STAKE_ID instead of UNIT_ID, so the
        // whole stake's members match.
        val sql = if (ldsUnit.isStakeUnit) convertFromWardToStake(BIRTHDAY_LIST_AGE_QUERY) else BIRTHDAY_LIST_AGE_QUERY
        Timber.d(sql)
        Timber.d(SQLQueryBuilder.toSelectionArgs(ldsUnit.id, classTypeId, classTypeInstanceId, classTypeId).contentToString())
        return findAllByRawQuery(
            sql,
            SQLQueryBuilder.toSelectionArgs(ldsUnit.id, classTypeId, classTypeInstanceId, classTypeId)
        )
    }

    fun findAllMonthByUnitIdAndOrgTypeId(unit: LdsUnit, classTypeId: Long, classTypeInstanceId: Int): List<OrganizationMembersView> {
        val sql = if (unit.isStakeUnit) convertFromWardToStake(getAllMonthsQuery()) else getAllMonthsQuery()
        // The union has two copies of FILTER, so the four arguments are repeated in the same order
        // for each half, eight in all.
        val args = SQLQueryBuilder.toSelectionArgs(unit.id, classTypeId, classTypeInstanceId, classTypeId, unit.id, classTypeId, classTypeInstanceId, classTypeId)
        Timber.d(sql)
        Timber.d(args.contentToString())
        return findAllByRawQuery(sql, args)
    }

    /**
     * No grouping or distinct is applied, so a name is returned once for each matching view row.
     */
    fun findAllClassNamesByIndividualId(individualId: Long): List<String> {
        return findAllValuesBySelection(
            String::class.java,
            "CLASS_NAME",
            "_id=?",
            SQLQueryBuilder.toSelectionArgs(individualId),
            "CLASS_TYPE_ID"
        )
    }

    /**
     * Unlike FILTER, this needs an exact type and instance match and ignores the parent type.
     */
    fun hasClassMembers(unitId: Long, classTypeId: Long, classTypeInstanceId: Int): Boolean {
        return findCountBySelection(
            "UNIT_ID = ? AND CLASS_TYPE_ID = ? AND CLASS_TYPE_INSTANCE_ID = ?",
            SQLQueryBuilder.toSelectionArgs(unitId, classTypeId, classTypeInstanceId)
        ) > 0
    }

    fun doesHouseholdHaveClassAssignments(householdId: Long): Boolean {
        // The view only holds non-instructor roll entries, so a household whose members only
        // instruct counts as having no assignments.
        return findCountBySelection(
            "HOUSEHOLD_ID=?",
            SQLQueryBuilder.toSelectionArgs(householdId)
        ) > 0
    }

    fun doesIndividualHaveClassAssignments(individualId: Long): Boolean {
        return findCountBySelection(
            "_id=?",
            SQLQueryBuilder.toSelectionArgs(individualId)
        ) > 0
    }

    // the union comes wrapped in parentheses; strip the outer pair so it can run as a plain query
    private fun getAllMonthsQuery() =
        if (ALL_MONTHS_UNION.startsWith("(") && ALL_MONTHS_UNION.endsWith(")")) ALL_MONTHS_UNION.substring(1, ALL_MONTHS_UNION.length - 1) else ALL_MONTHS_UNION

    /**
     * Every occurrence is replaced, so both halves of the union switch to the stake column.
     */
    private fun convertFromWardToStake(sql: String) =
        sql.replace(Regex("ORGANIZATION_MEMBERS_VIEW.UNIT_ID"), "ORGANIZATION_MEMBERS_VIEW.LDS_STAKE_ID")

    companion object {
        // Used together with CREATE_VIEW so that the view can be rebuilt after its definition
        // changes.
        val DROP_VIEW = "DROP VIEW IF EXISTS ORGANIZATION_MEMBERS_VIEW;"

        // Joins each individual through their class roll, class, class type and organization to
        // the unit and household. The filters keep only non-instructor roll rows and tie the
        // organization to the roll's class and to the same unit.
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS ORGANIZATION_MEMBERS_VIEW AS " + SQLQueryBuilder()
            .field("INDIVIDUAL._id", "_id")
            .field("INDIVIDUAL.LDS_INDIVIDUAL_ID", "LDS_INDIVIDUAL_ID")
            .field("INDIVIDUAL.HOUSEHOLD_ID", "HOUSEHOLD_ID")
            .field("UNIT_CLASS.UNIT_ID", "UNIT_ID")
            .field("LDS_UNIT.UNIT_NAME", "UNIT_NAME")
            .field("LDS_UNIT.LDS_STAKE_ID", "LDS_STAKE_ID")
            .field("INDIVIDUAL.PREFERRED_NAME", "INDIVIDUAL_NAME")
            .field("INDIVIDUAL.BIRTH_DATE", "BIRTH_DATE")
            .field("INDIVIDUAL.BIRTH_DAY", "BIRTH_DAY")
            .field("INDIVIDUAL.BIRTH_MONTH", "BIRTH_MONTH")
            .field("ORGANIZATION.NAME", "CLASS_NAME")
            .field("UNIT_CLASS._id", "CLASS_DB_ID")
            .field("UNIT_CLASS.CLASS_ID", "CLASS_LDS_ID")
            .field("UNIT_CLASS_TYPE.CLASS_TYPE_ID", "CLASS_TYPE_ID")
            .field("ORGANIZATION.ORG_TYPE_INSTANCE", "CLASS_TYPE_INSTANCE_ID")
            .field("ORGANIZATION.PARENT_ORG_TYPE_ID", "PARENT_CLASS_TYPE_ID")
            .field("INDIVIDUAL.EMAIL", "EMAIL")
            .field("INDIVIDUAL.PHONE", "PHONE")
            .field("HOUSEHOLD.ADDRESS1", "ADDRESS")
            .field("HOUSEHOLD.LAT", "LAT")
            .field("HOUSEHOLD.LNG", "LNG")
            .table("INDIVIDUAL")
            .join("UNIT_CLASS_ROLL", "INDIVIDUAL.LDS_INDIVIDUAL_ID", "UNIT_CLASS_ROLL.INDIVIDUAL_LDS_ID")
            .join("UNIT_CLASS", "UNIT_CLASS_ROLL.CLASS_ID", "UNIT_CLASS.CLASS_ID")
            .join("UNIT_CLASS_TYPE", "UNIT_CLASS._id", "UNIT_CLASS_TYPE.UNIT_CLASS_ID")
            .join("ORGANIZATION", "UNIT_CLASS_TYPE.CLASS_TYPE_ID", "ORGANIZATION.ORG_TYPE_ID")
            .join("LDS_UNIT", "UNIT_CLASS.UNIT_ID", "LDS_UNIT._id")
            .join("HOUSEHOLD", "INDIVIDUAL.HOUSEHOLD_ID", "HOUSEHOLD._id")
            .filter("UNIT_CLASS_ROLL.INSTRUCTOR", false)
            .filter("ORGANIZATION.SUB_ORG_ID", "UNIT_CLASS_ROLL.CLASS_ID")
            .filter("UNIT_CLASS.UNIT_ID", "ORGANIZATION.UNIT_ID")
            .buildQuery()
    }
}
