/*
 * Display fields for one member holding a calling, shown as one row of this list.
 */
package org.valnoria.ldstools.ux.members.withcallings

data class MemberWithCallingUiModel(
    val displayName: String,
    val positionName: String,
    val individualUuid: String,
    val householdUuid: String,
    val unitNumber: Long,
    val thumbnail: Any?,
    val timeInCalling: String,
    val setApart: Boolean?,
    val organizationName: String,
)
