/*
 * Saves an ecclesiastical unit's number into the member-record preference slot that matches the
 * given feature type.
 */
package org.valnoria.ldstools.model.repository.churchunit

import org.valroro.membertools.shared.sync.data.FeatureType

internal suspend fun setCurrentRecordUnitAsync(
    backdropUnit: BackdropUnit,
    featureType: FeatureType,
    backdropUnitRepository: BackdropUnitRepository,
) {
    // Non-ecclesiastical units return at once, so an unsupported feature type only throws when the
    // unit is ecclesiastical.
    if (backdropUnit is BackdropUnit.Ecclesiastical) {
        val unitNumber = backdropUnit.unitNumber
        // Move records use the move-out slot, while the priesthood and baptism-confirmation types
        // all share one candidate slot. Any other type throws IllegalStateException through error.
        when (featureType) {
            FeatureType.RECORD_MOVE ->
                backdropUnitRepository.recordMemberInfoPreferenceDataSource.setMoveOutUnitNumber(unitNumber)

            FeatureType.RECORD_PRIESTHOOD_AARONIC,
            FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK,
            FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND,
            FeatureType.RECORD_BAPTISM_CONFIRMATION,
                ->
                backdropUnitRepository.recordMemberInfoPreferenceDataSource.setCurrentCandidateUnitNumber(unitNumber)

            else -> error("Unsupported Permission $featureType")
        }
    }
}
