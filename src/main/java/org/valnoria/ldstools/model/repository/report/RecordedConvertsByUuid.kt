/*
 * Indexes recorded convert data by uuid; if several entries share a uuid, the last one in the list
 * wins.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordConvertData

internal fun recordedConvertsByUuid(recordedConverts: List<QuarterlyReportRecordConvertData>): Map<String, QuarterlyReportRecordConvertData> =
    recordedConverts.associateBy { it.uuid }
