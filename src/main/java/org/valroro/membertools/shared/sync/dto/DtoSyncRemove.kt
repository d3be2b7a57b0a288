package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Lists what a sync tells the client to delete, grouped by key type. Each list is nullable, so an
 * absent list decodes as null rather than empty; dates are parsed by PartialDateSerializer element
 * by element.
 */
@Serializable
data class DtoSyncRemove(
    val features: List<String>?,
    val unitNumbers: List<Long>?,
    val householdUuids: List<String>?,
    val personUuids: List<String>?,
    val messageIds: List<String>?,
    val dates: List<@Serializable(with = PartialDateSerializer::class) PartialDate>?,
)
