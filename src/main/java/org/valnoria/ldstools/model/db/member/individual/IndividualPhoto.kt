/*
 * Room table row for one photo, keyed by uuid, with three status flags and a version timestamp
 * taken when the object is built.
 */
package org.valnoria.ldstools.model.db.member.individual

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
data class IndividualPhoto(
    @PrimaryKey val uuid: String = "",
    val deleted: Boolean = false,
    val uploaded: Boolean = false,
    val uploading: Boolean = false,
    val version: OffsetDateTime = OffsetDateTime.now()
)
