/*
 * Upgrades a Finance database from version 2 to 3. FinanceAccount and FinanceCategory are rebuilt
 * through temporary newFinanceAccount and newFinanceCategory tables: the new tables are created,
 * old rows are copied in with defaults for the added columns, the old tables are dropped and the
 * new ones are renamed into place. The same pass creates the position-group, payment-method,
 * participant, expense and expense-receipt tables, then rebuilds indexes and
 * PaymentRequestCategoryChargeView. Each step in migrate relies on the one before it.
 */
package org.valnoria.ldstools.database.finance.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

/**
 * Room runs migrate when it opens a Finance database stored at version 2 and the current schema is
 * version 3.
 */
object FinanceMigration3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Finance database from [${startVersion}] to [${endVersion}]" }

        // Index names are shared across the whole schema, so the old ones go first; otherwise the
        // CREATE INDEX IF NOT EXISTS calls at the end would find the names taken and skip them.
        dropOldIndexes(database)
        createNewTables(database)
        // Must run while the old FinanceAccount and FinanceCategory still exist, since it reads
        // from them.
        transferData(database)
        dropOldTables(database)
        // Renaming only works once dropOldTables has freed the names FinanceAccount and
        // FinanceCategory.
        renameNewTables(database)
        // Runs last so the indexes and the view attach to the renamed tables under their final
        // names.
        createNewIndexes(database)
    }

    /**
     * The view is dropped because it joins FinanceCategory, which is about to be dropped and
     * replaced; createNewIndexes builds it again.
     */
    private fun dropOldIndexes(database: SupportSQLiteDatabase) {
        // Drop old indexes
        database.execSQL("DROP INDEX IF EXISTS `index_FinanceCategory_accountId_unitNumber`")
        database.execSQL("DROP INDEX IF EXISTS `index_PaymentMethod_accountId_unitNumber`")

        // Drop old views
        database.execSQL("DROP VIEW IF EXISTS `PaymentRequestCategoryChargeView`")
    }

    /**
     * Every table uses IF NOT EXISTS, so any that already exists keeps its current definition.
     * newFinanceCategory, FinancePositionGroup and PaymentMethod reference FinanceAccount by name
     * through (accountId, unitNumber); once renameNewTables runs, that name belongs to the rebuilt
     * table whose primary key is (id, unitNumber).
     */
    private fun createNewTables(database: SupportSQLiteDatabase) {
        // Create new FinanceAccount table
        database.execSQL("CREATE TABLE IF NOT EXISTS `newFinanceAccount` (`id` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `currencyIso` TEXT NOT NULL, `countryIso` TEXT, `supportsAdvancement` INTEGER NOT NULL, `maxTaxPercent` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`, `unitNumber`))")

        // Create new FinanceCategory table
        database.execSQL("CREATE TABLE IF NOT EXISTS `newFinanceCategory` (`id` TEXT NOT NULL, `refId` TEXT, `accountId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `parentId` TEXT, `name` TEXT NOT NULL, `tax` INTEGER, `taxable` INTEGER NOT NULL, `type` TEXT NOT NULL, `active` INTEGER NOT NULL, `submitReimbursement` INTEGER NOT NULL, `expense` INTEGER NOT NULL, `createSubcategory` INTEGER NOT NULL, `positionGroups` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`, `accountId`, `unitNumber`), FOREIGN KEY(`accountId`, `unitNumber`) REFERENCES `FinanceAccount`(`id`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

        // Create new FinancePositionGroup table
        database.execSQL("CREATE TABLE IF NOT EXISTS `FinancePositionGroup` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `accountId`, `unitNumber`), FOREIGN KEY(`accountId`, `unitNumber`) REFERENCES `FinanceAccount`(`id`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

        // Create new PaymentMethod table
        database.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethod` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `referenceNumberEditable` INTEGER NOT NULL, `referenceNumberMaxLength` INTEGER NOT NULL, PRIMARY KEY(`id`, `accountId`, `unitNumber`), FOREIGN KEY(`accountId`, `unitNumber`) REFERENCES `FinanceAccount`(`id`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

        // Create new Participant table
        database.execSQL("CREATE TABLE IF NOT EXISTS `Participant` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, `name` TEXT NOT NULL, `referenceId` TEXT, `memberMrn` TEXT, `memberUuid` TEXT, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `state` TEXT, `stateId` INTEGER, `county` TEXT, `city` TEXT, `postalCode` TEXT, `formatted` TEXT, PRIMARY KEY(`id`, `unitNumber`))")

        // Create new ParticipantEmail table
        database.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantEmail` (`participantId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `email` TEXT NOT NULL, `privacy` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`participantId`, `unitNumber`, `email`), FOREIGN KEY(`participantId`, `unitNumber`) REFERENCES `Participant`(`id`, `unitNumber`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

        // Create new ParticipantPhone table
        database.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantPhone` (`participantId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `number` TEXT NOT NULL, `privacy` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`participantId`, `unitNumber`, `number`), FOREIGN KEY(`participantId`, `unitNumber`) REFERENCES `Participant`(`id`, `unitNumber`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

        // Create new ParticipantPaymentMethod table
        database.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantPaymentMethod` (`participantId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `paymentMethodId` INTEGER NOT NULL, PRIMARY KEY(`participantId`, `unitNumber`, `paymentMethodId`), FOREIGN KEY(`participantId`, `unitNumber`) REFERENCES `Participant`(`id`, `unitNumber`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

        // Create new Expense table
        database.execSQL("CREATE TABLE IF NOT EXISTS `Expense` (`id` TEXT NOT NULL, `month` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT, `nextStatus` TEXT, `accountId` INTEGER NOT NULL, `payeeId` TEXT, `payeeName` TEXT NOT NULL, `paymentMethodId` INTEGER, `advancedPayment` INTEGER, `distribution` INTEGER, `referenceNumber` TEXT, `purpose` TEXT, `receiptCount` INTEGER NOT NULL, `approvedDate` TEXT, `submittedDate` TEXT, `rejectionReason` TEXT, `workerId` TEXT, `error` TEXT, `deleted` INTEGER NOT NULL, `hash` TEXT, `postTime` INTEGER, `approver_uuid` TEXT, `approver_mrn` TEXT, `approver_name` TEXT, `submitter_uuid` TEXT, `submitter_mrn` TEXT, `submitter_name` TEXT, PRIMARY KEY(`id`))")

        // Create new ExpenseCategoryCharge table
        database.execSQL("CREATE TABLE IF NOT EXISTS `ExpenseCategoryCharge` (`id` TEXT NOT NULL, `expenseId` TEXT, `categoryId` TEXT, `categoryUnitNumber` INTEGER, `amount` INTEGER NOT NULL, `recipientId` TEXT, `recipientUnitNumber` INTEGER, `recipientName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`expenseId`) REFERENCES `Expense`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

        // Create new ExpenseReceipt table
        database.execSQL("CREATE TABLE IF NOT EXISTS `ExpenseReceipt` (`id` TEXT NOT NULL, `expenseId` TEXT NOT NULL, `filename` TEXT, `receiptType` TEXT, `receiptUri` TEXT, `status` TEXT, `paymentRequestSummary` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }

    /**
     * Each INSERT lists columns in the target table's order, because with no column list the
     * values map by position. Added columns get fixed values: accounts get supportsAdvancement and
     * maxTaxPercent 0. Categories become taxable and active, with type BUDGET, expense 0 and no
     * positionGroups. Their sortOrder is 2147483647, the largest 32-bit signed integer, so in an
     * ascending sort any category given a smaller order comes before them.
     */
    private fun transferData(database: SupportSQLiteDatabase) {
        // Transfer data to new tables
        // FinanceAccount
        database.execSQL("INSERT INTO `newFinanceAccount` SELECT `id`,`unitNumber`,`name`,`currencyIso`,`countryIso`,0 AS `supportsAdvancement`, 0 AS `maxTaxPercent`, `priority` FROM `FinanceAccount`")

        // FinanceCategory
        database.execSQL("INSERT INTO `newFinanceCategory` SELECT `id`,`refId`,`accountId`,`unitNumber`,`parentId`,`name`,`tax`,1 AS `taxable`,'BUDGET' AS `type`,1 AS `active`,`submitReimbursement`, 0 AS `expense`, `createSubcategory`, NULL AS `positionGroups`, 2147483647 AS `sortOrder` FROM `FinanceCategory`")
    }

    /**
     * Runs only after transferData; dropping first would lose every account and category row.
     */
    private fun dropOldTables(database: SupportSQLiteDatabase) {
        // Remove old tables
        database.execSQL("DROP TABLE `FinanceAccount`")
        database.execSQL("DROP TABLE `FinanceCategory`")
    }

    /**
     * Gives the rebuilt tables the names that the rest of the schema and the recreated view refer
     * to.
     */
    private fun renameNewTables(database: SupportSQLiteDatabase) {
        // Rename new tables
        database.execSQL("ALTER TABLE `newFinanceAccount` RENAME TO `FinanceAccount`")
        database.execSQL("ALTER TABLE `newFinanceCategory` RENAME TO `FinanceCategory`")
    }

    /**
     * The view pairs each PaymentRequestCategoryCharge row with its category FC1, matched on id
     * and unitNumber, and with that category's parent FC2. The first join is inner, so a charge
     * whose category is missing drops out. The parent join is LEFT, so a charge in a top-level
     * category, where FC1.parentId is null, still appears with null parentCategoryId and
     * parentCategoryName.
     */
    private fun createNewIndexes(database: SupportSQLiteDatabase) {
        // Create new indexes
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_FinanceCategory_accountId_unitNumber` ON `FinanceCategory` (`accountId`, `unitNumber`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentMethod_accountId_unitNumber` ON `PaymentMethod` (`accountId`, `unitNumber`)")
        // Indexes the expenseId columns used to look up charges and receipts by expense.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_ExpenseCategoryCharge_expenseId` ON `ExpenseCategoryCharge` (`expenseId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_ExpenseReceipt_expenseId` ON `ExpenseReceipt` (`expenseId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_FinancePositionGroup_accountId_unitNumber` ON `FinancePositionGroup` (`accountId`, `unitNumber`)")

        // Recreate views
        database.execSQL("CREATE VIEW `PaymentRequestCategoryChargeView` AS SELECT PaymentRequestCategoryCharge.id, receiptId, categoryId, FC1.unitNumber AS categoryUnitNumber, FC1.name AS categoryName, FC2.id AS parentCategoryId, FC2.name AS parentCategoryName, amount FROM PaymentRequestCategoryCharge JOIN FinanceCategory FC1 ON PaymentRequestCategoryCharge.categoryId = FC1.id AND PaymentRequestCategoryCharge.categoryUnitNumber = FC1.unitNumber LEFT JOIN FinanceCategory FC2 ON FC1.parentId = FC2.id AND FC1.unitNumber = FC2.unitNumber")
    }
}
