/*
 * One person's two nullable answers for one report, keyed by reportId and uuid.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport

data class QuarterlyReportRecordConvertData(
    val reportId: String,
    val uuid: String,
    val attendedSacramentMeeting: Boolean?,
    val hadCalling: Boolean?,
)
