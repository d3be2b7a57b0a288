/*
 * Concrete summary view record; all fields and mapping come from
 * TempleClosureSummaryViewBaseRecord.
 */
package org.valnoria.ldstools.domain.templeclosuresummaryview

class TempleClosureSummaryView : TempleClosureSummaryViewBaseRecord()
