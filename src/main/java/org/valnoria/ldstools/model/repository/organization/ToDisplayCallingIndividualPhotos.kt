/*
 * Wraps each DisplayCallingIndividual in a DisplayCallingIndividualPhoto, gives every item the
 * same withPhoto flag and keeps the list order.
 */
package org.valnoria.ldstools.model.repository.organization

import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto

internal fun List<DisplayCallingIndividual>.toDisplayCallingIndividualPhotos(withPhoto: Boolean) =
    map { DisplayCallingIndividualPhoto(it, withPhoto) }
