/*
 * Pairs a record id and individual with a display name, the partial date the returning status
 * changed, and a non-null member partial-date timestamp.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.repo.member.date.MemberPartialDateNotNullImpl

data class DisplayCovenantPathNotification(
    val recordId: String,
    val individualUuid: IndividualUuid,
    val displayName: String,
    val returningStatusChanged: PartialDate,
    val timestamp: MemberPartialDateNotNullImpl,
)
