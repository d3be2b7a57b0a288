/*
 * Holds one month of sacrament attendance as a serializable transfer object, with the month
 * encoded through PartialDateSerializer, and turns it into a sacrament-attendance SyncData record
 * for its unit.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoSacramentAttendanceMonth(
    val unitNumber: Long?,
    @Serializable(with = PartialDateSerializer::class)
    val month: PartialDate?,
    val percentage: Int?,
    val average: Int?,
    val potential: Int?,
    val editable: Boolean?,
    val weeks: List<DtoSacramentAttendanceWeek>?
) {

    /**
     * Yields null when unitNumber is null; otherwise only the unit number is passed on, and the
     * attendance figures and weeks are not read here.
     */
    internal fun mapToSyncData() = unitNumber?.let {
        SyncData(
            feature = FeatureType.SACRAMENT_ATTENDANCE,
            unitNumber = it
        )
    }
}
