/*
 * Turns a unit and birthday-people pair into a unit and photo-people pair, wrapping each person
 * with includePhotos while the possibly null unit passes through and order is kept.
 */
package org.valnoria.ldstools.model.repository.organization

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividualPhoto

internal fun findAllOrgsMembersOrderByBirthDatePhotos(
    pair: Pair<ChurchUnit?, List<BirthdayIndividual>>,
    includePhotos: Boolean,
): Pair<ChurchUnit?, List<BirthdayIndividualPhoto>> {
    val (databaseFnc, members) = pair

    return databaseFnc to members.map { BirthdayIndividualPhoto(it, includePhotos) }
}
