/*
 * Pairs an etag type and unit number with a nullable etag string and an optional date.
 */
package org.valnoria.ldstools.database.member.entities.sync

import java.time.OffsetDateTime

import org.valnoria.ldstools.core.data.sync.EtagType

data class SyncEtag(
    val type: EtagType,
    val unitNumber: Long,
    val etag: String?,
    val date: OffsetDateTime? = null,
)
