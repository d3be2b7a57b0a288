/*
 * Room migration from schema version 5 to 6 that only creates four quarterly-report tables and
 * three indexes on reportId. No existing table is changed and no rows are copied. Every statement
 * uses IF NOT EXISTS, so running it against a database that already holds these objects does
 * nothing rather than failing.
 */
package org.valnoria.ldstools.database.recordmemberinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object RecordMemberInfoMigration6 : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Logger.i { "Migrating RecordMemberInfo database from [$startVersion] to [$endVersion]" }

        // Column types, nullability and key order must match the version 6 entities exactly,
        // because Room compares the migrated schema with them and fails on any difference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportReminder` (`unitNumber` INTEGER NOT NULL, `lastReminder` TEXT, PRIMARY KEY(`unitNumber`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportSectionVerified` (`reportId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `verified` INTEGER NOT NULL, PRIMARY KEY(`reportId`, `sectionId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportRecordConvert` (`reportId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `attendedSacramentMeeting` INTEGER, `hadCalling` INTEGER, PRIMARY KEY(`reportId`, `uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportRecordSubmission` (`reportId` TEXT NOT NULL, `state` TEXT NOT NULL, `lastUpdated` TEXT, `workerId` TEXT, `error` TEXT, PRIMARY KEY(`reportId`))")

        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuarterlyReportSectionVerified_reportId` ON `QuarterlyReportSectionVerified` (`reportId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuarterlyReportRecordConvert_reportId` ON `QuarterlyReportRecordConvert` (`reportId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuarterlyReportRecordSubmission_reportId` ON `QuarterlyReportRecordSubmission` (`reportId`)")
    }
}
