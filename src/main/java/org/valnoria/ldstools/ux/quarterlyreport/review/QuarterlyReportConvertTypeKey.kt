/*
 * Gives every convert item one shared content type, so the list can reuse their compositions.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

private val quarterlyReportConvertTypeKey: (QuarterlyReportConvertUiModel) -> Any = { _ -> "CONVERT" }
