/*
 * Room entity, also serialized through Moshi, recording a household photo's deleted, uploaded and
 * uploading flags. version defaults to the current time whenever an instance is built without one.
 */
package org.valnoria.ldstools.model.db.member.household

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@Entity
@Keep
@JsonClass(generateAdapter = true)
data class HouseholdPhoto(
    @PrimaryKey
    val uuid: String = "",
    val unitNumber: Long = 0L,
    val deleted: Boolean = false,
    val uploaded: Boolean = false,
    val uploading: Boolean = false,
    val version: OffsetDateTime = OffsetDateTime.now(),
)
