/*
 * Pairs the list of assigned ministering items with an optional timestamp of the last sync.
 */
package org.valnoria.ldstools.database.member.entities.ministeringassignment

import java.time.OffsetDateTime

data class MinisteringAssignedData(
    val entries: List<MinisteringAssignedItem>,
    val syncTime: OffsetDateTime?
)
