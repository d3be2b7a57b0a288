/*
 * Wraps each calling holder in its photo display type, passing the same includePhotos flag to
 * every element and keeping input order and size.
 */
package org.valnoria.ldstools.model.repository.organization

import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto

internal fun findAllOrgCallingsByIdPhotos(
    callings: List<DisplayCallingIndividual>,
    includePhotos: Boolean,
): List<DisplayCallingIndividualPhoto> =
    callings.map { calling ->
        DisplayCallingIndividualPhoto(calling, includePhotos)
    }
