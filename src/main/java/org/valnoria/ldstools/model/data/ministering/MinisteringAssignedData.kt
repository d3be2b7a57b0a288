/*
 * Bundles assigned ministering items with a nullable sync timestamp.
 */
package org.valnoria.ldstools.model.data.ministering

import java.time.OffsetDateTime

data class MinisteringAssignedData(
    val entries: List<MinisteringAssignedItem>,
    val syncTime: OffsetDateTime?,
)
