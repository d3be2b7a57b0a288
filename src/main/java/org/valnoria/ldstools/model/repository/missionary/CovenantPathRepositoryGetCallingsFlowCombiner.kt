/*
 * Merges a member's positions with their serving missionary entry, converted using the
 * repository's application and appended last.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.toMemberPosition

/**
 * A null missionary returns positions unchanged; otherwise a new list is built.
 */
internal fun combineCallings(
    repository: CovenantPathRepository,
    positions: List<MemberPosition>,
    missionary: Missionary?,
): List<MemberPosition> =
    missionary?.let { positions + it.toMemberPosition(repository.application) } ?: positions
