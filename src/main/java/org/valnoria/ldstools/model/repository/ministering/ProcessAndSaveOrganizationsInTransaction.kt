/*
 * Replaces one unit's ministering organizations of one type and records the sync etag inside a
 * single Room transaction. A non-null list first wipes that type and unit's data, then saves each
 * organization and purges orphaned interviews. The etag row is written afterwards either way, so
 * an exception rolls back both.
 */
package org.valnoria.ldstools.model.repository.ministering

import androidx.room.withTransaction
import java.time.OffsetDateTime
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.data.sync.EtagType
import org.valnoria.ldstools.database.member.entities.sync.SyncEtag

internal suspend fun MinisteringLocalSource.processAndSaveOrganizationsInTransaction(dtoMinisteringOrganizations: List<DtoMinisteringOrganization>?, etag: String?, type: MinisteringType, unitNumber: Long) {
    // With neither a list nor an etag there is nothing to write.
    if (dtoMinisteringOrganizations == null && etag == null) return

    val database = memberDatabaseWrapper.database
    database.withTransaction {
        dtoMinisteringOrganizations?.let {
            deleteMinisteringDataForTypeAndUnits(type, setOf(unitNumber), database)
            dtoMinisteringOrganizations.forEach { dtoOrg ->
                processAndSaveOrganization(type, dtoOrg, database)
            }

            // Remove interviews that are no longer attached to any saved data
            database.ministeringInterviewDao().deleteAllOrphanedInterviews()
        }

        // Always executed, as the last step in the transaction
        val type = when (type) {
            // UNKNOWN maps to null, so no etag is saved for it.
            MinisteringType.UNKNOWN -> null
            MinisteringType.BROTHERS -> EtagType.MINISTERING_BROTHERS
            MinisteringType.SISTERS -> EtagType.MINISTERING_SISTERS
        }
        if (type != null) {
            database.syncEtagDao().insert(SyncEtag(type, unitNumber, etag, OffsetDateTime.now()))
        }
    }
}
