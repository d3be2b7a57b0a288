/*
 * Room migration from schema 11 to 12 that only adds indexes: one composite index and two on
 * personId. It changes no table's columns or data.
 */
package org.valnoria.ldstools.model.db.member.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object MemberMigration12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migrating Member database from [$startVersion] to [$endVersion]")
        // Column order matters here. The index serves lookups by householdUuid alone or by
        // householdUuid with unitNumber, but not by unitNumber alone.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_individual_householdUuid_unitNumber` ON `individual` (`householdUuid`, `unitNumber`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_progressRecordSacramentAttendance_personId` ON `progressRecordSacramentAttendance` (`personId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_progressRecordVisit_personId` ON `progressRecordVisit` (`personId`)")
    }
}
