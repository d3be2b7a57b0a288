/*
 * Bundles org entries with a nullable sync timestamp.
 */
package org.valnoria.ldstools.model.data.ministering

import java.time.OffsetDateTime

data class MinisteringOrgData(
    val entries: List<MinisteringOrgEntry>,
    val syncTime: OffsetDateTime?,
)
