/*
 * Wraps one individual in a DisplayIndividualPhoto with the given child photo masking flag.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

internal fun IndividualRepository.getDisplayByUuid(
    child: DisplayIndividual,
    isMaskChildPhotos: Boolean,
): DisplayIndividualPhoto = DisplayIndividualPhoto(child, isMaskChildPhotos)
