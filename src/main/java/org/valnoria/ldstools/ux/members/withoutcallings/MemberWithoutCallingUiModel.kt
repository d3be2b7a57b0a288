/*
 * Holds one listed member's display and identity data, which is handed back to the click callback.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import org.valnoria.ldstools.core.data.AgeGroup

data class MemberWithoutCallingUiModel(
    val displayName: String,
    val individualUuid: String,
    val householdUuid: String,
    val unitNumber: Long,
    val ageGroup: AgeGroup,
    val thumbnail: Any?,
)
