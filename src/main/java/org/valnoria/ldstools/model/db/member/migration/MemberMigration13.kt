/*
 * Room migration from schema 12 to 13 that creates the covenant path tables: a CovenantPathRecord
 * parent table, child tables keyed by its id, and one standalone table. Each statement uses IF NOT
 * EXISTS, so a table or index that already exists is left as it is instead of failing the
 * migration. After migrate returns, Room compares the result with its expected schema. Table and
 * column names, types, nullability, keys and indexes here must therefore match the entity
 * definitions exactly, or opening the database fails.
 */
package org.valnoria.ldstools.model.db.member.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object MemberMigration13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migrating Member database from [$startVersion] to [$endVersion]")

        // This is the parent row for every table below except the last. Its text id is the whole
        // primary key. Columns without NOT NULL, such as the goal dates, lat, lng and the
        // confirmation date parts, may stay null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathRecord` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `individualUuid` TEXT, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `baptismGoalDate` TEXT, `endowmentEligibilityDate` TEXT, `sealedToParents` INTEGER, `sealedToSpouse` INTEGER, `address` TEXT, `lat` REAL, `lng` REAL, `firstTaught` TEXT, `nextAppointment` TEXT, `priesthoodEligibility` TEXT, `editRecord` INTEGER NOT NULL, `editPrinciples` INTEGER NOT NULL, `optedOut` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, `confirmationYear` INTEGER, `confirmationMonth` INTEGER, `confirmationDay` INTEGER, PRIMARY KEY(`id`))")
        // Deleting a record cascades to its rows here and in the other child tables. DEFERRABLE
        // INITIALLY DEFERRED delays the foreign key check until commit, so within one transaction
        // a child row may be written before its parent. The key (recordId, title) allows each
        // title only once per record.
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathCommitment` (`recordId` TEXT NOT NULL, `title` TEXT NOT NULL, `invitationDate` TEXT, PRIMARY KEY(`recordId`, `title`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathOtherCommitment` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `checked` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathEmail` (`recordId` TEXT NOT NULL, `email` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`recordId`, `email`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathFriend` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `individualUuid` TEXT, `displayName` TEXT, `sortName` TEXT, `phone` TEXT, `email` TEXT, `removed` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Indexes the nullable individualUuid column, so friends can be found by individual
        // without scanning the whole table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_CovenantPathFriend_individualUuid` ON `CovenantPathFriend` (`individualUuid`)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathHelpNeeded` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `need` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // The three-part key lets the same principle id recur under different lessonId values for
        // one record, but only once per lesson.
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathPrinciple` (`recordId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `id` TEXT NOT NULL, `lessonTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `taught` INTEGER NOT NULL, `memberPresent` INTEGER NOT NULL, `lessonOrder` INTEGER NOT NULL, `principleOrder` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `lessonId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathPhone` (`recordId` TEXT NOT NULL, `number` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`recordId`, `number`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathSacramentAttendance` (`recordId` TEXT NOT NULL, `date` TEXT NOT NULL, `attended` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `date`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathSelfReliance` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `checked` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Because platform is part of the key, one record may hold the same handle on two
        // platforms, but not twice on the same platform.
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathSocialProfile` (`recordId` TEXT NOT NULL, `handle` TEXT NOT NULL, `platform` TEXT NOT NULL, PRIMARY KEY(`recordId`, `handle`, `platform`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // This table has no foreign key. Deleting a CovenantPathRecord leaves its row here in
        // place, and a recordId need not match any existing record.
        database.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathNotificationDisabled` (`recordId` TEXT NOT NULL, PRIMARY KEY(`recordId`))")
    }
}
