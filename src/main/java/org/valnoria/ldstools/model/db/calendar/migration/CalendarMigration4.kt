/*
 * Moves the Calendar table from schema 3 to 4 by rebuilding it with an added colorHex column. The
 * steps must run in this order: create Calendar_New, copy every row into it, drop the old
 * Calendar, then rename the new table to Calendar.
 */
package org.valnoria.ldstools.model.db.calendar.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object CalendarMigration4 : Migration(3, 4) {
    /**
     * Each row's colorHex is filled from its old color value, so both columns hold the same text
     * right after the migration. Until the rename, the app-facing Calendar table does not exist,
     * so nothing else may run between the drop and the rename.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migrating Calendar database from [$startVersion] to [$endVersion]")

        // Create the new table.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `Calendar_New`
(
    `id`           INTEGER NOT NULL,
    `unitId`       INTEGER NOT NULL,
    `name`         TEXT,
    `color`        TEXT,
    `colorHex`     TEXT,
    `displayed`    INTEGER NOT NULL,
    `subscribable` INTEGER NOT NULL,
    `subscribed`   INTEGER NOT NULL,
    `type`         TEXT    NOT NULL,
    `needSync`     INTEGER NOT NULL,
    PRIMARY KEY (`id`)
)"""
        )

        // Copy the data
        database.execSQL(
            """INSERT INTO `Calendar_New` (`id`, `unitId`, `name`, `color`, `colorHex`, `displayed`, `subscribable`, `subscribed`,`type`, `needSync`)
SELECT `id`,
       `unitId`,
       `name`,
       `color`,
       `color`,
       `displayed`,
       `subscribable`,
       `subscribed`,
       `type`,
       `needSync`
FROM `Calendar`"""
        )

        // Remove the old table
        database.execSQL("DROP TABLE `Calendar`")

        // Change the table name to the correct one
        database.execSQL("ALTER TABLE `Calendar_New` RENAME TO `Calendar`")
    }
}
