/*
 * Upgrades the notification database from schema version 5 to 6 by adding a Message table, a
 * MessageSearchHistory table and two indexes on Message. Every statement uses IF NOT EXISTS, so
 * running it over tables or indexes that already exist leaves them unchanged.
 */
package org.valnoria.ldstools.database.notification.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object NotificationMigration6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Notification Database from [$startVersion] to [$endVersion]" }

        // Message rows are keyed by id and proxy together, so the same id can be stored once with
        // each proxy value.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `threadId` TEXT, `root` INTEGER NOT NULL, `subject` TEXT, `body` TEXT NOT NULL, `linkTitle` TEXT, `linkUrl` TEXT, `senderUuid` TEXT, `senderName` TEXT, `action` TEXT, `category` TEXT, `completable` INTEGER NOT NULL, `completed` INTEGER, `actionAboutUuid` TEXT, `actionAboutUnitNumber` INTEGER, `unread` INTEGER NOT NULL, `cleared` INTEGER NOT NULL, `sentDate` TEXT NOT NULL, `dueDate` TEXT, `expirationDate` TEXT NOT NULL, `cachedLatestSentDate` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `inappropriate` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`id`, `proxy`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `MessageSearchHistory` (`term` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`term`))")
        // The indexes come after the table they cover, since SQLite rejects CREATE INDEX on a
        // table that does not exist.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_threadId_root` ON `Message` (`threadId`, `root`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_type` ON `Message` (`type`)")
    }
}
