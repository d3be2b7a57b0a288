/*
 * Pairs the ministering list entries with their sync time, which may be null.
 */
package org.valnoria.ldstools.database.member.ministering

import java.time.OffsetDateTime

data class MinisteringOrgData(
    val entries: List<MinisteringOrgEntry>,
    val syncTime: OffsetDateTime?
)
