/*
 * Upgrades the Finance database from version 7 to 8 by rebuilding the Expense table with the
 * column definitions given in createNewTables, using the create, copy, drop and rename sequence
 * SQLite needs to redefine a table's columns. migrate creates new_Expense, copies every row into
 * it, drops Expense and renames new_Expense to Expense. The steps must run in that order, because
 * the rows live only in Expense until the copy finishes.
 */
package org.valnoria.ldstools.database.finance.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object FinanceMigration8 : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Logger.i { "Migrating Finance database from [$startVersion] to [$endVersion]" }

        createNewTables(db)
        transferData(db)
        dropOldTables(db)
        renameNewTables(db)
    }

    // Create new tables
    private fun createNewTables(database: SupportSQLiteDatabase) {
        // Create query
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_Expense` (`id` TEXT NOT NULL, `month` TEXT, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT, `nextStatus` TEXT, `accountId` INTEGER NOT NULL, `payeeId` TEXT, `payeeName` TEXT NOT NULL, `paymentMethodId` INTEGER, `advancedPayment` INTEGER, `distribution` INTEGER, `referenceNumber` TEXT, `purpose` TEXT, `receiptCount` INTEGER NOT NULL, `approvedDate` TEXT, `submittedDate` TEXT, `rejectionReason` TEXT, `workerId` TEXT, `error` TEXT, `deleted` INTEGER NOT NULL, `hash` TEXT, `postTime` INTEGER, `approver_uuid` TEXT, `approver_mrn` TEXT, `approver_name` TEXT, `submitter_uuid` TEXT, `submitter_mrn` TEXT, `submitter_name` TEXT, PRIMARY KEY(`id`))")
    }

    /**
     * The INSERT names no target columns, so the SELECT list must stay in the same order as
     * new_Expense's columns. A row with NULL in any NOT NULL column, such as payeeName or
     * receiptCount, makes the insert fail, and with it the migration.
     */
    private fun transferData(database: SupportSQLiteDatabase) {
        // Copy data query
        database.execSQL("INSERT INTO `new_Expense` " +
            "SELECT `id`, `month`, `unitNumber`, `type`, `status`, `nextStatus`, `accountId`, `payeeId`, " +
            "`payeeName`, `paymentMethodId`, `advancedPayment`, `distribution`, `referenceNumber`, `purpose`, " +
            "`receiptCount`, `approvedDate`, `submittedDate`, `rejectionReason`, `workerId`, `error`, " +
            "`deleted`, `hash`, `postTime`, `approver_uuid`, `approver_mrn`, `approver_name`, " +
            "`submitter_uuid`, `submitter_mrn`, `submitter_name` " +
            "FROM `Expense`"
        )
    }

    private fun dropOldTables(database: SupportSQLiteDatabase) {
        // Drop old table
        database.execSQL("DROP TABLE `Expense`")
    }

    /**
     * After the rename the rebuilt table carries the Expense name that the rest of the schema
     * refers to.
     */
    private fun renameNewTables(database: SupportSQLiteDatabase) {
        // Rename new table
        database.execSQL("ALTER TABLE `new_Expense` RENAME TO `Expense`")
    }
}
