/*
 * Declares the same four fields and types as QuarterlyReportRecordConvertData.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport

data class QuarterlyReportRecordConvertEntity(
    val reportId: String,
    val uuid: String,
    val attendedSacramentMeeting: Boolean?,
    val hadCalling: Boolean?,
)
