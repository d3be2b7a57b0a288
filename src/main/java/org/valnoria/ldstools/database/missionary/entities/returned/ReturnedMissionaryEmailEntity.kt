package org.valnoria.ldstools.database.missionary.entities.returned

import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.core.data.email.EmailType
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid

/**
 * type may be null when the email kind is unset.
 */
data class ReturnedMissionaryEmailEntity(
    val missionEraUuid: MissionEraUuid,
    val individualUuid: ReturnedMissionaryUuid,
    val email: String,
    val type: EmailType?,
    val privacy: PrivacyLevel
)
