/*
 * Applies a mapped household to existing rows by calling each DAO's update method one row at a
 * time. The household goes first, then individuals, marriages, class rolls, ordinances, positions,
 * permissions, phones and emails. The function opens no transaction itself, so callers that need
 * all-or-nothing behaviour must wrap it, as insertHouseholdData does for its block.
 */
package org.valnoria.ldstools.model.repository.household

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.household.HouseholdEntity
import org.valnoria.ldstools.database.member.entities.household.HouseholdMemberData

internal suspend fun updateHouseholdBlock(database: MemberDatabase, household: HouseholdEntity, members: HouseholdMemberData) {
    database.householdDao().updateHousehold(household)
    members.individuals.forEach {
        database.individualDao().updateIndividual(it)
    }
    members.marriages.forEach {
        database.marriageDao().updateMarriage(it)
    }
    members.classes.forEach {
        database.classRollDao().updateClassRoll(it)
    }
    members.ordinances.forEach {
        database.ordinanceDao().updateOrdinance(it)
    }
    members.positions.forEach {
        database.positionDao().updatePosition(it)
    }
    members.permissions.forEach {
        database.individualPermissionDao().updateIndividualPermission(it)
    }
    members.phones.forEach {
        database.phoneDao().updatePhone(it)
    }
    members.emails.forEach {
        database.emailDao().updateEmail(it)
    }
}
