/*
 * Room row for one phone number of a returned missionary, keyed by era, individual and number, so
 * a person may have several numbers but each only once. The deferred cascading foreign key ties
 * each row to a ReturnedMissionaryEntity row: deleting the parent deletes its phones, and the
 * check waits until commit.
 */
package org.valnoria.ldstools.database.missionary.entities.returned

import androidx.room.Entity
import androidx.room.ForeignKey
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid

@Entity(
    tableName = "ReturnedMissionaryPhone",
    primaryKeys = ["missionEraUuid", "individualUuid", "number"],
    foreignKeys = [
        ForeignKey(
            entity = ReturnedMissionaryEntity::class,
            parentColumns = ["missionEraUuid", "individualUuid"],
            childColumns = ["missionEraUuid", "individualUuid"],
            onDelete = ForeignKey.CASCADE,
            deferred = true,
        ),
    ],
)
data class ReturnedMissionaryPhoneEntity(
    var missionEraUuid: MissionEraUuid,
    var individualUuid: ReturnedMissionaryUuid,
    var number: String,
    var type: String?,
    var privacy: PrivacyLevel = PrivacyLevel.STAKE,
    var e164: String?,
    var supports: List<Support>?,
)
