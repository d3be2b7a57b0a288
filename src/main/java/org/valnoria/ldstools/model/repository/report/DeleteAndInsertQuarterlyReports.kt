/*
 * Replaces the stored quarterly reports for a set of units. It first deletes the quarters for
 * those units, then inserts reports, sections, entries, converts, persons and person maps through
 * their DAOs, one suspend call after another.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.quarterlyreport.QuarterlyReportEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonMapEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSectionEntity

internal suspend fun deleteAndInsertQuarterlyReports(
    database: MemberDatabase,
    unitNumbers: Set<Long>,
    reports: List<QuarterlyReportEntity>,
    sections: List<QuarterlyReportSectionEntity>,
    entries: List<QuarterlyReportEntryEntity>,
    converts: Set<QuarterlyReportConvertEntity>,
    persons: Set<QuarterlyReportPersonEntity>,
    personMap: List<QuarterlyReportPersonMapEntity>,
) {
    // The delete runs before any insert, so it clears the old rows for these units without
    // touching the rows written below.
    database.quarterlyReportDao().deleteQuartersForUnits(unitNumbers = unitNumbers)
    database.quarterlyReportDao().insertAll(reports)
    database.quarterlyReportSectionDao().insertAll(sections)
    database.quarterlyReportEntryDao().insertAll(entries)
    // Converts and persons arrive as sets, so equal objects are passed to the DAO only once.
    database.quarterlyReportConvertDao().insertAll(converts)
    database.quarterlyReportEntryDao().insertPersons(persons)
    database.quarterlyReportEntryDao().insertPersonMaps(personMap)
}
