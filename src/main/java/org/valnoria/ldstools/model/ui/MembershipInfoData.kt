/*
 * Holds membership info in four UI sections, each of which defaults to an empty list.
 */
package org.valnoria.ldstools.model.ui

data class MembershipInfoData(
    val primaryMembershipInfo: List<MembershipInfoUiModel> = listOf(),
    val ordinances: List<MembershipInfoUiModel> = listOf(),
    val marriage: List<MembershipInfoUiModel> = listOf(),
    val otherInfo: List<MembershipInfoUiModel> = listOf(),
)
