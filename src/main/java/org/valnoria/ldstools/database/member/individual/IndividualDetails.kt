/*
 * Holds one individual's id, unit, display name, optional sex and a birth date split into three
 * nullable parts, and derives an age from them.
 */
package org.valnoria.ldstools.database.member.individual

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

data class IndividualDetails(
    val uuid: IndividualUuid,
    val unitNumber: UnitNumber,
    val displayName: String,
    val sex: Sex?,
    val birthYear: Int?,
    val birthMonth: Int?,
    val birthDay: Int?,
) {
    /**
     * Returns null unless year, month and day are all present; for example, birthYear 1990 with
     * birthMonth null gives null.
     */
    fun calculateAge() = if (birthYear != null && birthMonth != null && birthDay != null) PartialDate.newInstance(birthYear, birthMonth, birthDay).calculateAge() else null
}
