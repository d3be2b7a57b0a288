/*
 * Maps display individuals to DisplayIndividualPhoto values in their input order, giving every one
 * the same includePhoto flag; an empty input yields an empty list.
 */
package org.valnoria.ldstools.model.repository.organization

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

internal fun ToDisplayIndividualPhotos(
    individuals: List<DisplayIndividual>,
    includePhoto: Boolean
) = individuals.map {
    DisplayIndividualPhoto(
        it,
        includePhoto
    )
}
