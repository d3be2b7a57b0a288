/*
 * Holds a unit's quarterly report as decoded from the server, with its sections and converts, and
 * turns it into a SyncData entry for the quarterly report feature, keyed by the report's unit
 * number.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Every field defaults to null, so a payload that leaves any of them out still decodes.
 */
@Serializable
data class DtoQuarterlyReport(
    val unitNumber: Long? = null,
    val year: Int? = null,
    val quarter: Int? = null,
    val version: String? = null,
    @Serializable(with = PartialDateSerializer::class)
    val submitDate: PartialDate? = null,
    val editable: Boolean? = null,
    val sections: List<DtoQuarterlyReportSection>? = null,
    val converts: List<DtoQuarterlyReportConvert>? = null,
) {
    // A report without a unit number yields no SyncData
    internal fun mapToSyncData(): SyncData? =
        unitNumber?.let { SyncData(FeatureType.QUARTERLY_REPORT, it) }
}
