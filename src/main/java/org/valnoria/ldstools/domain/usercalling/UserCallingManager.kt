/*
 * Adds USER_CALLING queries on top of the generated manager: it collects the position types
 * present and checks for a patriarch calling in one unit. The companion lists group
 * PositionTypeEnum ids into three tiers: stake and district leadership, ward and branch
 * leadership, then auxiliary and quorum leaders plus the mission leader.
 */
package org.valnoria.ldstools.domain.usercalling

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.cdol.constants.PositionTypeEnum
import org.valnoria.ldstools.domain.DatabaseManager

class UserCallingManager(databaseManager: DatabaseManager) : UserCallingBaseManager(databaseManager) {

    /**
     * Reads every row of the table in the named database and keeps only positionTypeId. Duplicate
     * positions collapse into one entry, and an empty table gives an empty set. Each row is built
     * as a full record before its id is taken.
     */
    fun findAllPositions(databaseName: String): Set<Long> {
        return findAll(databaseName).mapTo(HashSet<Long>()) { it.positionTypeId }
    }

    /**
     * The patriarch position id is written into the SQL text as a number, while unitId goes
     * through a bound ? argument. For example, two matching rows give a count of 2 and true; none
     * gives 0 and false.
     */
    fun isCurrentUserStakePatriarch(unitId: Long): Boolean {
        val count = findCountBySelection("${UserCallingConst.C_POSITION_TYPE_ID} = ${PositionTypeEnum.PATRIARCH.positionTypeId} AND ${UserCallingConst.C_UNIT_ID} = ?", SQLQueryBuilder.toSelectionArgs(unitId))
        return count > 0
    }

    companion object {
        /**
         * Fourteen ids: seven stake callings and seven district callings, in matching order. These
         * lists hold Int while findAllPositions returns Long, and a Long is never equal to an Int,
         * so comparing them needs an explicit conversion.
         */
        val TIER_1_CALLING: List<Int> = listOf(
            PositionTypeEnum.STAKE_PRESIDENT.positionTypeId,
            PositionTypeEnum.STAKE_PRESIDENCY_FIRST_COUNSELOR.positionTypeId,
            PositionTypeEnum.STAKE_PRESIDENCY_SECOND_COUNSELOR.positionTypeId,
            PositionTypeEnum.STAKE_EXECUTIVE_SECRETARY.positionTypeId,
            PositionTypeEnum.STAKE_CLERK.positionTypeId,
            PositionTypeEnum.STAKE_ASSISTANT_CLERK.positionTypeId,
            PositionTypeEnum.STAKE_ASSISTANT_CLERK__MEMBERSHIP.positionTypeId,
            PositionTypeEnum.DISTRICT_PRESIDENT.positionTypeId,
            PositionTypeEnum.DISTRICT_PRESIDENCY_FIRST_COUNSELOR.positionTypeId,
            PositionTypeEnum.DISTRICT_PRESIDENCY_SECOND_COUNSELOR.positionTypeId,
            PositionTypeEnum.DISTRICT_EXECUTIVE_SECRETARY.positionTypeId,
            PositionTypeEnum.DISTRICT_CLERK.positionTypeId,
            PositionTypeEnum.DISTRICT_ASSISTANT_CLERK.positionTypeId,
            PositionTypeEnum.DISTRICT_ASSISTANT_CLERK__MEMBERSHIP.positionTypeId
        )

        /**
         * Fourteen ids: the ward counterparts of the stake list, followed by the same seven for a
         * branch.
         */
        val TIER_2_CALLING: List<Int> = listOf(
            PositionTypeEnum.BISHOP.positionTypeId,
            PositionTypeEnum.BISHOPRIC_FIRST_COUNSELOR.positionTypeId,
            PositionTypeEnum.BISHOPRIC_SECOND_COUNSELOR.positionTypeId,
            PositionTypeEnum.WARD_EXECUTIVE_SECRETARY.positionTypeId,
            PositionTypeEnum.WARD_CLERK.positionTypeId,
            PositionTypeEnum.WARD_ASSISTANT_CLERK.positionTypeId,
            PositionTypeEnum.WARD_ASSISTANT_CLERK__MEMBERSHIP.positionTypeId,
            PositionTypeEnum.BRANCH_PRESIDENT.positionTypeId,
            PositionTypeEnum.BRANCH_PRESIDENCY_FIRST_COUNSELOR.positionTypeId,
            PositionTypeEnum.BRANCH_PRESIDENCY_SECOND_COUNSELOR.positionTypeId,
            PositionTypeEnum.BRANCH_EXECUTIVE_SECRETARY.positionTypeId,
            PositionTypeEnum.BRANCH_CLERK.positionTypeId,
            PositionTypeEnum.BRANCH_ASSISTANT_CLERK.positionTypeId,
            PositionTypeEnum.BRANCH_ASSISTANT_CLERK__MEMBERSHIP.positionTypeId
        )

        /**
         * Twenty-five ids: the president or leader, both counselors or assistants and the
         * secretary for each of six organizations, plus the mission leader.
         */
        val TIER_3_CALLING: List<Int> = listOf(
            PositionTypeEnum.RELIEF_SOCIETY_PRESIDENT.positionTypeId,
            PositionTypeEnum.RELIEF_SOCIETY_FIRST_COUNSELOR.positionTypeId,
            PositionTypeEnum.RELIEF_SOCIETY_SECOND_COUNSELOR.positionTypeId,
            PositionTypeEnum.RELIEF_SOCIETY_SECRETARY.positionTypeId,
            PositionTypeEnum.ELDERS_QUORUM_PRESIDENT.positionTypeId,
            PositionTypeEnum.ELDERS_QUORUM_FIRST_COUNSELOR.positionTypeId,
            PositionTypeEnum.ELDERS_QUORUM_SECOND_COUNSELOR.positionTypeId,
            PositionTypeEnum.ELDERS_QUORUM_SECRETARY.positionTypeId,
            PositionTypeEnum.HIGH_PRIESTS_GROUP_LEADER.positionTypeId,
            PositionTypeEnum.HIGH_PRIESTS_GROUP_FIRST_ASSISTANT.positionTypeId,
            PositionTypeEnum.HIGH_PRIESTS_GROUP_SECOND_ASSISTANT.positionTypeId,
            PositionTypeEnum.HIGH_PRIESTS_GROUP_SECRETARY.positionTypeId,
            PositionTypeEnum.PRIMARY_PRESIDENT.positionTypeId,
            PositionTypeEnum.PRIMARY_FIRST_COUNSELOR.positionTypeId,
            PositionTypeEnum.PRIMARY_SECOND_COUNSELOR.positionTypeId,
            PositionTypeEnum.PRIMARY_SECRETARY.positionTypeId,
            PositionTypeEnum.YOUNG_WOMEN_PRESIDENT.positionTypeId,
            PositionTypeEnum.YOUNG_WOMEN_FIRST_COUNSELOR.positionTypeId,
            PositionTypeEnum.YOUNG_WOMEN_SECOND_COUNSELOR.positionTypeId,
            PositionTypeEnum.YOUNG_WOMEN_SECRETARY.positionTypeId,
            PositionTypeEnum.YOUNG_MEN_PRESIDENT.positionTypeId,
            PositionTypeEnum.YOUNG_MEN_FIRST_COUNSELOR.positionTypeId,
            PositionTypeEnum.YOUNG_MEN_SECOND_COUNSELOR.positionTypeId,
            PositionTypeEnum.YOUNG_MEN_SECRETARY.positionTypeId,
            PositionTypeEnum.MISSION_LEADER.positionTypeId
        )
    }
}
