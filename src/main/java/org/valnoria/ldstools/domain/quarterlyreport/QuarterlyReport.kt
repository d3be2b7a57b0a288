/*
 * Concrete record type that the quarterly report managers create and return.
 */
package org.valnoria.ldstools.domain.quarterlyreport

class QuarterlyReport: QuarterlyReportBaseRecord()
