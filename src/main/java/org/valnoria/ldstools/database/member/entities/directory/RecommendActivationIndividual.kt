/*
 * Holds one individual's directory details as a single immutable value: household, unit, sex and
 * an optional birth date.
 */
package org.valnoria.ldstools.database.member.entities.directory

import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * birthDate is a nullable MemberPartialDateImpl; as a data class, equality and hashCode compare
 * all seven fields.
 */
data class RecommendActivationIndividual(
    val uuid: IndividualUuid,
    val householdUuid: HouseholdUuid,
    val displayName: String,
    val familyName: String,
    val unitNumber: UnitNumber,
    val sex: Sex,
    val birthDate: MemberPartialDateImpl?,
)
