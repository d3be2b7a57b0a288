/*
 * Upgrades the Finance database from version 3 to 4 by rebuilding PaymentRequestCategoryCharge.
 * Each charge now links to its PaymentRequest through requestId, a foreign key that cascades
 * deletes, in place of the old receiptId link. migrate runs the steps in a fixed order: drop the
 * old index and view, create the replacement table, copy rows across, drop the old table, rename
 * the replacement, then index requestId and rebuild the views. Each step depends on the one before
 * it.
 */
package org.valnoria.ldstools.database.finance.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger
import org.dbtools.android.room.ext.createAllViews
import org.valnoria.ldstools.database.finance.FinanceDatabase

object FinanceMigration4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Finance database from [$startVersion] to [$endVersion]" }

        dropOldIndexes(database)
        createNewTables(database)
        transferData(database)
        dropOldTables(database)
        renameNewTables(database)
        createNewIndexes(database)
    }

    // Drop old indexes and views
    private fun dropOldIndexes(database: SupportSQLiteDatabase) {
        database.execSQL("DROP INDEX IF EXISTS `index_PaymentRequestCategoryCharge_receiptId`")
        // The view reads this table, so it is removed before the rebuild and recreated only in
        // createNewIndexes, once the final table exists under its old name.
        database.execSQL("DROP VIEW IF EXISTS `PaymentRequestCategoryChargeView`")
    }

    // Create new tables
    private fun createNewTables(database: SupportSQLiteDatabase) {
        // Create query
        database.execSQL("CREATE TABLE IF NOT EXISTS `newPaymentRequestCategoryCharge` (`id` TEXT NOT NULL, `requestId` TEXT NOT NULL, `categoryId` TEXT, `categoryUnitNumber` INTEGER, `amount` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`requestId`) REFERENCES `PaymentRequest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
    }

    /**
     * requestId comes from the PaymentRequestReceipt row matched on receiptId. For example, a
     * charge with receiptId R1 whose receipt holds requestId Q7 becomes a row with requestId Q7.
     * The inner join copies only charges that have a matching receipt.
     */
    private fun transferData(database: SupportSQLiteDatabase) {
        // Copy data query
        database.execSQL(
        """
            INSERT INTO `newPaymentRequestCategoryCharge` (`id`,`requestId`,`categoryId`,`categoryUnitNumber`,`amount`) 
            SELECT `PaymentRequestCategoryCharge`.`id`, `requestId`, `categoryId`, `categoryUnitNumber`, `amount` FROM 
                `PaymentRequestCategoryCharge` JOIN `PaymentRequestReceipt` ON `PaymentRequestCategoryCharge`.`receiptId` = `PaymentRequestReceipt`.`id`
        """.trimIndent())
    }

    private fun dropOldTables(database: SupportSQLiteDatabase) {
        // Drop old table
        database.execSQL("DROP TABLE IF EXISTS `PaymentRequestCategoryCharge`")
    }

    private fun renameNewTables(database: SupportSQLiteDatabase) {
        // Rename new table
        database.execSQL("ALTER TABLE `newPaymentRequestCategoryCharge` RENAME TO `PaymentRequestCategoryCharge`")
    }

    private fun createNewIndexes(database: SupportSQLiteDatabase) {
        // Add index
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentRequestCategoryCharge_requestId` ON `PaymentRequestCategoryCharge` (`requestId`)")

        // Add views
        database.createAllViews(FinanceDatabase.DATABASE_VIEW_QUERIES)
    }
}
