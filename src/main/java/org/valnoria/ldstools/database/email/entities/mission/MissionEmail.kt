/*
 * Room table row for one mission email, keyed by id, holding its mission era, cc flag, subject,
 * body and an optional workerId.
 */
package org.valnoria.ldstools.database.email.entities.mission

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldstools.core.missionary.MissionEraUuid

@Entity
data class MissionEmail(
    @PrimaryKey val id: String,
    val missionEraUuid: MissionEraUuid,
    val cc: Boolean,
    val subject: String,
    val body: String,
    val workerId: String?,
)
