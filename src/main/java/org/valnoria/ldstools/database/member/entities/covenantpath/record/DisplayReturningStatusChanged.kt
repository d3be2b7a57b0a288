/*
 * Pairs one individual's id, uuid and display name with a nullable, possibly partial date of a
 * returning status change.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid

data class DisplayReturningStatusChanged(
    val id: String,
    val individualUuid: IndividualUuid,
    val displayName: String,
    val returningStatusChanged: PartialDate?,
)
