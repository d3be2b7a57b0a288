/*
 * Upgrades the Finance database from version 4 to 5 without touching table data. It drops
 * PaymentRequestCategoryChargeView and then rebuilds the views from
 * FinanceDatabase.DATABASE_VIEW_QUERIES, so the view is created afresh.
 */
package org.valnoria.ldstools.database.finance.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger
import org.dbtools.android.room.ext.createAllViews
import org.valnoria.ldstools.database.finance.FinanceDatabase

object FinanceMigration5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Finance database from [$startVersion] to [$endVersion]" }

        // Drop old views (they need to be re-created)
        database.execSQL("DROP VIEW IF EXISTS `PaymentRequestCategoryChargeView`")

        // Add views
        database.createAllViews(FinanceDatabase.DATABASE_VIEW_QUERIES)
    }
}
