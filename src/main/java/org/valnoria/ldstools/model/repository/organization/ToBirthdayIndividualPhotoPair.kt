/*
 * Wraps each member of a unit-and-members pair in BirthdayIndividualPhoto and keeps the unit as it
 * is.
 */
package org.valnoria.ldstools.model.repository.organization

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividualPhoto

/**
 * Every member gets the same includePhoto flag.
 */
internal fun Pair<ChurchUnit?,List<BirthdayIndividual>>.toBirthdayIndividualPhotoPair(includePhoto: Boolean) = this.first to this.second.map {
    BirthdayIndividualPhoto(
        it,
        includePhoto
    )
}
