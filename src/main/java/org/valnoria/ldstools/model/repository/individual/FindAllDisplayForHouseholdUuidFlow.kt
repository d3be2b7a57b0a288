/*
 * Wraps each household member in a DisplayIndividualPhoto carrying the child photo masking flag,
 * keeping input order.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

internal fun IndividualRepository.findAllDisplayForHouseholdUuid(
    individuals: List<DisplayIndividual>,
    isMaskChildPhotos: Boolean,
): List<DisplayIndividualPhoto> {
    return individuals.map { DisplayIndividualPhoto(it, isMaskChildPhotos) }
}
