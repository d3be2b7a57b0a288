package org.valnoria.ldstools.model.repository.individual

import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.dto.DtoIndividualPrivacy
import org.valnoria.ldstools.core.data.R
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

/**
 * Exhaustive over OrdinanceType, so adding an enum value breaks compilation here until a label is
 * mapped.
 */
fun OrdinanceType.getLabel() = when (this) {
    OrdinanceType.UNKNOWN -> R.string.unknown
    OrdinanceType.BAPTISM -> R.string.ordinance_baptism
    OrdinanceType.CONFIRMATION -> R.string.ordinance_confirmation
    OrdinanceType.ENDOWMENT -> R.string.ordinance_endowment
    OrdinanceType.SEALED_TO_PARENTS -> R.string.ordinance_seal_parents
    OrdinanceType.SEALED_TO_SPOUSE -> R.string.ordinance_seal_spouse
    OrdinanceType.ORDAIN_DEACON -> R.string.ordinance_ord_deacon
    OrdinanceType.ORDAIN_TEACHER -> R.string.ordinance_ord_teacher
    OrdinanceType.ORDAIN_PRIEST -> R.string.ordinance_ord_priest
    OrdinanceType.ORDAIN_BISHOP -> R.string.ordinance_ord_bishop
    OrdinanceType.ORDAIN_ELDER -> R.string.ordinance_ord_elder
    OrdinanceType.ORDAIN_SEVENTY -> R.string.ordinance_ord_seventy
    OrdinanceType.ORDAIN_HIGH_PRIEST -> R.string.ordinance_ord_hp
    OrdinanceType.ORDAIN_PATRIARCH -> R.string.ordinance_ord_patriarch
    OrdinanceType.ORDAIN_APOSTLE -> R.string.ordinance_ord_apostle
}

/**
 * Privacy levels are sent as enum names, so renaming a privacy enum value changes the DTO payload.
 */
fun IndividualPrivacyImpl.toPhoneDto() = DtoIndividualPrivacy(
    birthDayAndMonthPrivacy = birthDayAndMonthPrivacy.name,
    photoPrivacy = photoPrivacy.name
)
