/*
 * Holds one individual linked to a move-out entry and a household, with both names, a head flag,
 * an outOfUnit flag, and an optional age group, partial birth date, mrn and sex.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.moveout

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.AgeGroup

data class MoveOutFoundIndividual(
    val moveOutId: String,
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
