/*
 * Pairs a required uuid with the two nullable report flags, and unlike the record it is not marked
 * @Serializable.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoQuarterlyReportConvertUpdate(
    val uuid: String,
    val attendedSacramentMeeting: Boolean?,
    val hadCalling: Boolean?,
)
