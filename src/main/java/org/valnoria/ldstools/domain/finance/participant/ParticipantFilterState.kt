/*
 * Immutable participant filter: search text, selected unit numbers and an out-of-unit inclusion
 * flag.
 */
package org.valnoria.ldstools.domain.finance.participant

data class ParticipantFilterState(
    val searchText: String,
    val units: List<Long>,
    val includeOutOfUnit: Boolean,
)
