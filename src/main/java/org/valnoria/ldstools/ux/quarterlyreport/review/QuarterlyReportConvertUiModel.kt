/*
 * Display data for one convert row in the quarterly report review; priesthood text is produced
 * during composition.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.runtime.Composable

data class QuarterlyReportConvertUiModel(
    val reportId: String,
    val uuid: String,
    val householdUuid: String?,
    val unitNumber: Long,
    val name: String,
    val priesthood: @Composable () -> String?,
    val photoRef: Any?,
    val attendedSacrament: Boolean?,
    val hasCalling: Boolean?,
    val showHasCalling: Boolean,
    val enabled: Boolean,
) {
    /**
     * The prefix turns the uuid into a row id, e.g. uuid abc gives CONVERT_abc.
     */
    val adapterId = "CONVERT_$uuid"
}
