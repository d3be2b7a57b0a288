/*
 * Data class of member identifiers, optional birth date and age group.
 */
package org.valnoria.ldstools.model.data.position

import org.valnoria.ldstools.model.data.AgeGroup
import org.valnoria.ldstools.model.data.date.PartialDate

data class MemberWithoutCalling(
    val unitNumber: Long,
    val unitName: String,
    val individualUuid: String,
    val householdUuid: String,
    val individualId: String,
    val displayName: String,
    val birthDate: PartialDate?,
    val ageGroup: AgeGroup,
) {
    /**
     * Body property, so equals, hashCode, toString and copy ignore it, and copies start false.
     */
    var showUnit: Boolean = false
}
