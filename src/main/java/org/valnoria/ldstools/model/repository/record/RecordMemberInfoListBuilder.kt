/*
 * Turns the enabled feature types into the record menu entries to show, with ordinances listed
 * before move records.
 */
package org.valnoria.ldstools.model.repository.record

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.ux.reportlist.RecordMemberInfo

internal class RecordMemberInfoListBuilder {
    suspend operator fun invoke(
        features: List<FeatureType>,
    ): List<RecordMemberInfo> {
        return buildList {
            // Ordinances is added once if any feature is in recordOrdinations; an empty feature
            // list gives an empty result.
            if (features.any { FeatureType.recordOrdinations.contains(it) }) {
                add(RecordMemberInfo.ORDINANCES)
            }
            if (features.contains(FeatureType.RECORD_MOVE)) {
                add(RecordMemberInfo.MOVE_RECORDS)
            }
        }
    }
}
