/*
 * Builds, for one companionship, a display entry for each assigned household, pairing the
 * household with its members split into heads and everyone else.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned

/**
 * Members are queried once per household; a null result becomes an empty list, giving empty heads
 * and children. partition puts members whose head flag is true into heads and the rest into
 * children, keeping query order within each group.
 */
internal suspend fun MemberDatabase.assignedHouseholdsWithMembers(
    companionshipUuid: String
) = ministeringAssignmentDao().findAssignedHouseholdsByCompanionshipUuid(companionshipUuid).map { household ->
    individualDao().findHouseholdMembersByHouseholdUuid(household.householdUuid).orEmpty().partition { it.head }.let { (head, nonHead) ->
        DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers(
            household = household,
            heads = head,
            children = nonHead,
        )
    }
}
