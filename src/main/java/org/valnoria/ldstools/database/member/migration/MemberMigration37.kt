/*
 * Upgrades the Member database from schema 36 to 37. It rebuilds TempleRecommend with a
 * recommendNumber column in its primary key, and rebuilds SacramentAttendanceMonth with a
 * (unitNumber, month) key. Each rebuild copies the rows across, drops the old table and renames
 * the new one. It also adds an editable flag to SacramentAttendanceWeek.
 */
package org.valnoria.ldstools.database.member.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object MemberMigration37 : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {

        Logger.i { "Migrating Member database from [$startVersion] to [$endVersion]" }

        with(database) {
            // Existing recommends get negative local recommend numbers
            execSQL(
                "CREATE TABLE IF NOT EXISTS `new_TempleRecommend` (`unitNumber` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `recommendNumber` INTEGER NOT NULL, `status` TEXT NOT NULL, `expiration` TEXT, `type` TEXT NOT NULL, `mobile` INTEGER NOT NULL, `paper` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `uuid`, `recommendNumber`))"
            )
            // -ROW_NUMBER() numbers every existing row 1, 2, 3 and so on in unitNumber then uuid
            // order, and negates the result. For example, rows (1,a), (1,b) and (2,a) get -1, -2
            // and -3. Every number is distinct, so no two copied rows can clash on the new key.
            // Rows that share unitNumber and uuid still get distinct numbers, in no set order
            // between them.
            execSQL(
                "INSERT INTO `new_TempleRecommend` (`unitNumber`,`uuid`,`recommendNumber`,`status`,`expiration`,`type`,`mobile`,`paper`,`proxy`) SELECT `unitNumber`,`uuid`, -ROW_NUMBER() OVER (ORDER BY unitNumber, uuid) AS `recommendNumber` ,`status`,`expiration`,`type`,`mobile`,`paper`,`proxy` FROM `TempleRecommend`"
            )
            execSQL("DROP TABLE `TempleRecommend`")
            execSQL("ALTER TABLE `new_TempleRecommend` RENAME TO `TempleRecommend`")

            // Sacrament month
            execSQL(
                "CREATE TABLE IF NOT EXISTS `new_SacramentAttendanceMonth` (`unitNumber` INTEGER NOT NULL, `month` TEXT NOT NULL, `potential` INTEGER, `average` INTEGER, `percentage` INTEGER, PRIMARY KEY(`unitNumber`, `month`))"
            )
            // A duplicate (unitNumber, month) pair in the old table would abort this copy, and the
            // old table would remain.
            execSQL(
                "INSERT INTO `new_SacramentAttendanceMonth` (`unitNumber`,`month`,`potential`,`average`,`percentage`) SELECT `unitNumber`,`month`,`potential`,`average`,`percentage` FROM `SacramentAttendanceMonth`"
            )
            execSQL("DROP TABLE `SacramentAttendanceMonth`")
            execSQL("ALTER TABLE `new_SacramentAttendanceMonth` RENAME TO `SacramentAttendanceMonth`")

            // Sacrament week
            execSQL(
                "ALTER TABLE `SacramentAttendanceWeek` ADD COLUMN `editable` INTEGER NOT NULL DEFAULT 1"
            )
        }
    }
}
