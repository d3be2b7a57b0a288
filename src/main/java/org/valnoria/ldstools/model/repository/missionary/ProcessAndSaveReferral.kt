/*
 * Saves one referral DTO inside a single Room transaction and returns its id, or null with nothing
 * written when the DTO or its id is absent.
 */
package org.valnoria.ldstools.model.repository.missionary

import androidx.room.withTransaction
import org.valroro.membertools.shared.sync.dto.DtoReferral

suspend internal fun processAndSaveReferral(
    referral: DtoReferral?,
    repository: MissionaryRepository
): String? {
    referral ?: return null
    val id = referral.id ?: return null

    val database = repository.missionaryDatabaseWrapper.database

    database.withTransaction {
        saveReferralTransaction(
            database = database,
            referralUuid = id,
            dto = referral
        )
    }

    return id
}
