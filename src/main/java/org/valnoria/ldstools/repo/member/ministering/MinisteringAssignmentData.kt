/*
 * Bundles one companionship's uuid and optional name with its companions and assignment display
 * items.
 */
package org.valnoria.ldstools.repo.member.ministering

data class MinisteringAssignmentData(
    val companionshipUuid: String,
    val name: String?,
    val companions: List<MemberMinisteringCompanion>,
    val assignments: List<DisplayMinisteringAssigned>,
)
