/*
 * Bundles a district's companionships with a nullable sync timestamp.
 */
package org.valnoria.ldstools.model.data.ministering

import java.time.OffsetDateTime

data class MinisteringDistrictData(
    val entries: List<MinisteringCompanionship>,
    val syncTime: OffsetDateTime?,
)
