/*
 * Supplies each convert item's adapterId as its lazy-list item key.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

private val quarterlyReportConvertAdapterIdKey: (QuarterlyReportConvertUiModel) -> Any = { item -> item.adapterId }
