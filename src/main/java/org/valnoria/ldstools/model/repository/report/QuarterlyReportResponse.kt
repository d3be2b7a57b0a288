/*
 * Pairs two boolean flags, success and retry, into one value with data-class equality and copy.
 */
package org.valnoria.ldstools.model.repository.report

data class QuarterlyReportResponse(val success: Boolean, val retry: Boolean)
