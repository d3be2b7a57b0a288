/*
 * One report line that pairs an actual count with its potential count.
 */
package org.valnoria.ldstools.webservice.clerk.quarterlyreport

data class DtoQuarterlyReportRow(
    val number: Int?,
    val nameResourceId: String?,
    val actualValue: Int?,
    val potentialValue: Int?,
    val year1Percent: String?
)
