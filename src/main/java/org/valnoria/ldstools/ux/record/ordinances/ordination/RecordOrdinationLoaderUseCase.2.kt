package org.valnoria.ldstools.ux.record.ordinances.ordination

import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.date.toMemberPartialDate
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

/**
 * Builds a display-only officiator from the names stored on the ordination. Returns null when
 * either the officiator name or priesthood office is missing, so a partial officiator is never
 * shown.
 */
internal fun Ordination.getOfficiator(): DisplayIndividualPhoto? {
    val officiatorName = officiatorName ?: return null

    return DisplayIndividualPhoto(
        DisplayIndividual(
            displayName = officiatorName,
            sortName = officiatorName,
            listName = officiatorName,
            alive = false,
            partialBirthDate = officiatorBirthData?.toMemberPartialDate(),
            ageGroup = AgeGroup.ADULT,
            priesthoodOffice = officiatorPriesthood ?: return null,
        ),
        false,
    )
}
