/*
 * Carries sync identifiers as nullable lists of features, unit numbers, household and person
 * identifiers and dates, with each date serialized through PartialDateSerializer.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Null and empty lists differ when mapped to sync states: null drops that field from each entry,
 * while empty yields no entries.
 */
@Serializable
data class DtoSyncIds(
    val features: List<String>?,
    val unitNumbers: List<Long>?,
    val householdUuids: List<String>?,
    val personUuids: List<String>?,
    val dates: List<@Serializable(with = PartialDateSerializer::class) PartialDate>?,
)
