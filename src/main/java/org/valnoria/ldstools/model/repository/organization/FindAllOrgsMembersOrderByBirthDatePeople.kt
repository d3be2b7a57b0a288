/*
 * Pairs a unit with its birthday people unchanged; because Pair is covariant, the result also fits
 * the photo step that accepts a nullable unit.
 */
package org.valnoria.ldstools.model.repository.organization

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual

internal fun findAllOrgsMembersOrderByBirthDatePeople(
    unit: ChurchUnit,
    people: List<BirthdayIndividual>,
): Pair<ChurchUnit, List<BirthdayIndividual>> =
    unit to people
