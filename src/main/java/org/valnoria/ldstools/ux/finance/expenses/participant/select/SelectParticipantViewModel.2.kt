package org.valnoria.ldstools.ux.finance.expenses.participant.select

import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant

/**
 * Returns a copy with e removed if present, otherwise appended; only the first occurrence is
 * removed when duplicates exist.
 */
private fun <E> List<E>.toggle(
    e: E,
): List<E> = toMutableList().apply {
    if (remove(e).not()) add(e)
}.toList()

/**
 * Falls back to memberUuid and throws if both ids are null; unit number keeps the same person
 * distinct across units.
 */
private val DisplayParticipant.adapterId: String
    get() = "${participantId ?: memberUuid ?: error("ParticipantId and MemberUuid cannot both be null")}-$unitNumber"
