/*
 * Describes one person tied to a move-in and a household by string ids, with names, a head flag,
 * an out-of-unit flag, and an optional age group, partial birth date, sex and mrn.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.movein

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.AgeGroup

data class MoveInFoundIndividual(
    val moveInId: String,
    val householdUuid: String,
    val individualUuid: String,
    val displayName: String,
    val familyName: String,
    val head: Boolean,
    val ageGroup: AgeGroup?,
    val birthDate: PartialDate?,
    val mrn: String?,
    val sex: Sex?,
    val outOfUnit: Boolean,
)
