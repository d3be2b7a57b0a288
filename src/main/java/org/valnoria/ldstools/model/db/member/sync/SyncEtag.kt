/*
 * Room row that keeps one optional etag and date for each pair of etag type and unit number, which
 * together form the primary key.
 */
package org.valnoria.ldstools.model.db.member.sync

import androidx.room.Entity
import java.time.OffsetDateTime
import org.valnoria.ldstools.model.data.sync.EtagType

@Entity(tableName = "syncEtag", primaryKeys = ["type", "unitNumber"])
data class SyncEtag(
    val type: EtagType,
    val unitNumber: Long,
    val etag: String?,
    val date: OffsetDateTime? = null,
)
