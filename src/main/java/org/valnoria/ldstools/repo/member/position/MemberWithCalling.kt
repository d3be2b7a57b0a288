/*
 * Pairs one member's identifiers and unit with a held position, its organization, and optional
 * activation date and set-apart flag.
 */
package org.valnoria.ldstools.repo.member.position

import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Data class equality covers every field, so nulls must match too.
 */
data class MemberWithCalling(
    val unitNumber: Long,
    val unitName: String,
    val individualUuid: String,
    val householdUuid: String,
    val individualId: String,
    val displayName: String,
    val positionName: String,
    val activeDate: MemberPartialDateImpl?,
    val setApart: Boolean?,
    val organizationName: String,
    val organizationUuid: String,
)
