/*
 * Writes one mapped household member's rows table by table: individuals first, then marriages,
 * classes, ordinances, positions, permissions, phones and emails. It opens no transaction itself.
 * The repository calls it inside withTransaction so all these writes succeed or roll back
 * together.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.household.HouseholdMemberData

internal suspend fun updateHouseholdMember(householdMemberData: HouseholdMemberData, database: MemberDatabase) {
    with(householdMemberData) {
        individuals.forEach { individual ->
            database.individualDao().updateIndividual(individual)
        }
        marriages.forEach { marriage ->
            database.marriageDao().updateMarriage(marriage)
        }
        classes.forEach { classRoll ->
            database.classRollDao().updateClassRoll(classRoll)
        }
        ordinances.forEach { ordinance ->
            database.ordinanceDao().updateOrdinance(ordinance)
        }
        positions.forEach { position ->
            database.positionDao().updatePosition(position)
        }
        permissions.forEach { permission ->
            database.individualPermissionDao().updateIndividualPermission(permission)
        }
        phones.forEach { phone ->
            database.phoneDao().updatePhone(phone)
        }
        emails.forEach { email ->
            database.emailDao().updateEmail(email)
        }
    }
}
