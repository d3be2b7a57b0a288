/*
 * Wraps each listed individual in a DisplayIndividualPhoto with the same masking flag; empty input
 * gives an empty list.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

internal fun IndividualRepository.findAllDisplayForListUuid(
    individuals: List<DisplayIndividual>,
    isMaskChildPhotos: Boolean,
): List<DisplayIndividualPhoto> {
    return individuals.map { DisplayIndividualPhoto(it, isMaskChildPhotos) }
}
