/*
 * Maps a record photo to a stream of whether the user may access returning-member records in that
 * record's unit. Only returning-member records query the feature repository; every other type
 * yields a single false.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto

internal class ReturningMemberAccessTransform(
    private val useCase: CovenantPathDetailsUseCase,
) {
    suspend operator fun FlowCollector<Boolean>.invoke(it: DisplayCovenantPathRecordPhoto) {
        emitAll(
            if (it.record.type == CovenantPathType.RETURNING_MEMBERS) {
                // Access is checked against the record's own unit number, and each value the
                // repository flow emits is forwarded.
                with(useCase.featureRepository) {
                    hasAccessForUnitFlow(
                        featureType = FeatureType.RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER,
                        unitNumber = it.record.unitNumber,
                    )
                }
            } else {
                // A single false keeps other record types out of returning-member access, and the
                // stream then completes at once.
                flowOf(false)
            }
        )
    }
}
