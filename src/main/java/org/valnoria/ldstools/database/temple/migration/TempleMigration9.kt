/*
 * Room migration from schema version 8 to 9 that creates two tables: one for interview question
 * headers keyed by language and proxy flag, and one for their sections.
 */
package org.valnoria.ldstools.database.temple.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

object TempleMigration9 : Migration(8, 9) {
    /**
     * Statements run in order: the questions table first, then the sections table, whose composite
     * foreign key (language, proxy) points at it. That check is deferred until the transaction
     * commits, and deleting a questions row removes its sections.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i("Migrating Temple database from [$startVersion] to [$endVersion]")

        // Create table "TempleRecommendInterviewQuestions"
        database.execSQL("CREATE TABLE IF NOT EXISTS `TempleRecommendInterviewQuestions` (`language` TEXT NOT NULL, `title` TEXT, `etag` TEXT, `proxy` INTEGER NOT NULL, PRIMARY KEY(`language`, `proxy`))")

        // Create table "TempleRecommendInterviewSection"
        database.execSQL("CREATE TABLE IF NOT EXISTS `TempleRecommendInterviewSection` (`language` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `contents` TEXT NOT NULL, `numbered` INTEGER NOT NULL, `index` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`language`, `type`, `index`, `proxy`), FOREIGN KEY(`language`, `proxy`) REFERENCES `TempleRecommendInterviewQuestions`(`language`, `proxy`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
    }
}
