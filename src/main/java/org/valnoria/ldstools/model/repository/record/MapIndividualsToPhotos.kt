/*
 * Wraps each display individual in a DisplayIndividualPhoto with the same photosEnabled flag,
 * keeping list order and size.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

internal suspend fun mapIndividualsToPhotos(individuals: List<DisplayIndividual>, photosEnabled: Boolean) =
    individuals.map { DisplayIndividualPhoto(it, photosEnabled) }
