/*
 * Wraps each display individual with the photo setting, giving a same-length list in the same
 * order.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

private fun photoIndividuals(
    list: List<DisplayIndividual>,
    photosEnabled: Boolean
) = list.map { DisplayIndividualPhoto(it, photosEnabled) }
