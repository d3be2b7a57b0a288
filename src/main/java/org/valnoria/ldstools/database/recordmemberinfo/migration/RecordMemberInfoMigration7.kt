/*
 * Upgrades the record member info database from version 6 to 7 by rebuilding the Ordination and
 * OrdinationRecommendation tables. New tables are created with the target schema, every row is
 * copied into them column by column, the old tables are dropped, and the new tables take the old
 * names. The steps must run in this order: the copies read from the old tables, and the renames
 * need those names to be free.
 */
package org.valnoria.ldstools.database.recordmemberinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object RecordMemberInfoMigration7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating RecordMemberInfo database from [$startVersion] to [$endVersion]" }

        // The key is unitNumber, individualUuid and type, and a plain INSERT stops with a
        // constraint error if copied rows repeat that key or carry NULL in a NOT NULL column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `newOrdination` (`unitNumber` INTEGER NOT NULL, `individualUuid` TEXT NOT NULL, `type` TEXT NOT NULL, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `date` TEXT NOT NULL, `officiatorMrn` TEXT NOT NULL, `officiatorOption` TEXT NOT NULL, `officiatorPriesthood` TEXT, `officiatorName` TEXT, `officiatorBirthData` TEXT, `originator` TEXT NOT NULL, `source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `online` INTEGER NOT NULL, `workerId` TEXT, `error` TEXT, PRIMARY KEY(`unitNumber`, `individualUuid`, `type`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `newOrdinationRecommendation` (`unitNumber` INTEGER NOT NULL, `individualUuid` TEXT NOT NULL, `type` TEXT NOT NULL, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `interviewDate` TEXT NOT NULL, `source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `online` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `workerId` TEXT, `error` TEXT, PRIMARY KEY(`unitNumber`, `individualUuid`, `type`))")
        // Columns are named on both sides, so the copy matches columns by name and not by their
        // order in the old table.
        database.execSQL(
            """
INSERT INTO `newOrdination` (`unitNumber`,`individualUuid`,`type`,`displayName`,`sortName`,`date`,`officiatorMrn`,`officiatorOption`,`officiatorPriesthood`,`officiatorName`,`officiatorBirthData`,`originator`,`source`,`timestamp`,`online`,`workerId`,`error`) 
SELECT `unitNumber`,`individualUuid`,`type`,`displayName`,`sortName`,`date`,`officiatorMrn`,`officiatorOption`,`officiatorPriesthood`,`officiatorName`,`officiatorBirthData`,`originator`,`source`,`timestamp`,`online`,`workerId`,`error` FROM `Ordination`""".trimIndent()
        )
        database.execSQL(
            """
INSERT INTO `newOrdinationRecommendation` (`unitNumber`,`individualUuid`,`type`,`displayName`,`sortName`,`interviewDate`,`source`,`timestamp`,`online`,`deleted`,`workerId`,`error`) 
SELECT `unitNumber`,`individualUuid`,`type`,`displayName`,`sortName`,`interviewDate`,`source`,`timestamp`,`online`,`deleted`,`workerId`,`error` FROM `OrdinationRecommendation`""".trimIndent()
        )
        // Both old tables are dropped only after both copies have run, so each source table is
        // still there for its copy.
        database.execSQL("DROP TABLE `Ordination`")
        database.execSQL("DROP TABLE `OrdinationRecommendation`")
        database.execSQL("ALTER TABLE `newOrdination` RENAME TO `Ordination`")
        database.execSQL("ALTER TABLE `newOrdinationRecommendation` RENAME TO `OrdinationRecommendation`")
    }
}
