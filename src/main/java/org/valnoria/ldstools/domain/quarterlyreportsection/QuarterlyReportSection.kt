/*
 * Concrete record type for one quarterly report section; all behavior is inherited.
 */
package org.valnoria.ldstools.domain.quarterlyreportsection

class QuarterlyReportSection : QuarterlyReportSectionBaseRecord()
