/*
 * Pairs a covenant path record with a state flow of its member's profile image request builder.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto

internal class RecordPhotoMapper(
    private val useCase: CovenantPathDetailsUseCase,
    private val scope: CoroutineScope,
) {
    operator fun invoke(record: DisplayCovenantPathRecord): DisplayCovenantPathRecordPhoto {
        // A record with a UUID gets the use case's flow held as state in the mapper's scope,
        // starting at null; a record without one gets a flow fixed at null.
        val individualPhotoFlow = record.individualUuid?.let { individualUuid ->
            useCase.getIndividualProfileImageRequestBuilderUseCase(record.unitNumber, individualUuid)
                .stateInDefault(scope, null)
        } ?: MutableStateFlow(null)
        return DisplayCovenantPathRecordPhoto(record, individualPhotoFlow)
    }
}
