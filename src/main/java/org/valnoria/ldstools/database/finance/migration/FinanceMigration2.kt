/*
 * Moves receipt and category-charge rows from the Receipt and CategoryCharge tables into new
 * PaymentRequestReceipt and PaymentRequestCategoryCharge tables when a Finance database goes from
 * version 1 to 2. Views are dropped first and rebuilt last from
 * FinanceDatabase.DATABASE_VIEW_QUERIES, so they are created against the final set of tables.
 */
package org.valnoria.ldstools.database.finance.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

import org.dbtools.android.room.ext.createAllViews
import org.dbtools.android.room.ext.dropAllViews
import org.valnoria.ldstools.database.finance.FinanceDatabase

object FinanceMigration2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Finance database from [${startVersion}] to [${endVersion}]" }

        // Drop all views
        database.dropAllViews()

        // Create PaymentRequestReceipt table
        database.execSQL("CREATE TABLE IF NOT EXISTS `PaymentRequestReceipt` (`id` TEXT NOT NULL, `requestId` TEXT NOT NULL, `filename` TEXT, `receiptType` TEXT, `receiptUri` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`requestId`) REFERENCES `PaymentRequest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentRequestReceipt_requestId` ON `PaymentRequestReceipt` (`requestId`)")

        // Create PaymentRequestCategoryCharge table
        database.execSQL("CREATE TABLE IF NOT EXISTS `PaymentRequestCategoryCharge` (`id` TEXT NOT NULL, `receiptId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryUnitNumber` INTEGER NOT NULL, `amount` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`receiptId`) REFERENCES `PaymentRequestReceipt`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentRequestCategoryCharge_receiptId` ON `PaymentRequestCategoryCharge` (`receiptId`)")

        // Copy existing data
        database.execSQL("INSERT INTO `PaymentRequestReceipt` SELECT * FROM `Receipt`")
        // SELECT * copies by column position, so CategoryCharge must hold the same five columns in
        // the order id, receiptId, categoryId, categoryUnitNumber, amount; the new foreign keys
        // are deferred, so references are checked at commit rather than per row.
        database.execSQL("INSERT INTO `PaymentRequestCategoryCharge` SELECT * FROM `CategoryCharge`")

        // Drop the old tables
        database.execSQL("DROP TABLE `Receipt`")
        // Dropping only after both copies finish keeps the rows; dropping first would leave the
        // SELECTs nothing to read.
        database.execSQL("DROP TABLE `CategoryCharge`")

        // Create all views again
        database.createAllViews(FinanceDatabase.DATABASE_VIEW_QUERIES)
    }
}
