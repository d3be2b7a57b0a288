/*
 * Joins the feature-type flow with the edit-flag flow into one stream of interview permissions.
 * Following `combine`, it emits nothing until both sources have emitted, then emits again whenever
 * either one changes.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringInterviewPermissions

// Emits null while the edit flag is still unknown
fun MinisteringLocalSource.canEditMinisteringInterviewsFlow(): Flow<MinisteringInterviewPermissions?> =
    combine(ofiFlow, canEditMinisteringInterviewsFlow) { featureTypes, canEdit ->
        canEdit?.let {
            // The four list and record flags depend only on which feature types are present. The
            // edit flag is taken as is.
            MinisteringInterviewPermissions(
                listBrothers = featureTypes.contains(FeatureType.MINISTERING_BROTHERS_INTERVIEWS),
                listSisters = featureTypes.contains(FeatureType.MINISTERING_SISTERS_INTERVIEWS),
                recordBrothers = featureTypes.contains(FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS),
                recordSisters = featureTypes.contains(FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS),
                canEdit = it,
            )
        }
    }
