/*
 * Lists the ordination types for each priesthood and maps an officiator record to a displayable
 * individual with photo wrapper. The mapping returns null when the display name is missing or the
 * priesthood is null or unrecognized.
 */
@file:JvmName("RecordOrdinationActionsUseCaseKt")

package org.valnoria.ldstools.ux.record.ordinances.ordination

import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.dto.DtoOfficiator
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.date.toMemberPartialDate
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

/**
 * The three Aaronic ordination types, deacon through priest.
 */
val AARONIC_PRIESTHOOD_ORDINANCES = listOf(
    OrdinanceType.ORDAIN_DEACON,
    OrdinanceType.ORDAIN_TEACHER,
    OrdinanceType.ORDAIN_PRIEST
)
val MELCHIZEDEK_PRIESTHOOD_ORDINANCES = listOf(
    OrdinanceType.ORDAIN_ELDER,
    OrdinanceType.ORDAIN_HIGH_PRIEST
)

/**
 * Fields the officiator can't supply get fixed defaults: zero ids, empty strings, ADULT age group
 * and false flags.
 */
internal fun DtoOfficiator.toDisplayIndividualPhoto(): DisplayIndividualPhoto? {
    return DisplayIndividualPhoto(
        DisplayIndividual(
            0L,
            uuid.orEmpty(),
            "",
            0L,
            displayName ?: return null,
            displayName ?: return null,
            displayName ?: return null,
            false,
            birthDate?.toMemberPartialDate(),
            AgeGroup.ADULT,
            null,
            null,
            null,
            null,
            false,
            // an unknown priesthood value yields no individual
            priesthood?.let {
                try {
                    // A null priesthood skips this block and reaches the same return null as a
                    // failed valueOf.
                    PriesthoodOffice.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: return null,
            false,
            false,
        ),
        false,
    )
}
