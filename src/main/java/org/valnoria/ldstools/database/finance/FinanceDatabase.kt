/*
 * Room defines the encrypted finance store here: the twelve entity tables, one DAO accessor per
 * table group, and FinanceTypeConverters for columns Room cannot store directly. The companion
 * carries the file name that FinanceDatabaseWrapper uses to build, locate and delete the file,
 * plus the transaction executor it hands to the builder. The payment request charge view is not in
 * the annotation's empty views list; its SQL is kept as a DatabaseViewQuery value instead.
 */
package org.valnoria.ldstools.database.finance

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.dbtools.android.room.DatabaseViewQuery
import org.valnoria.ldstools.database.finance.account.FinanceAccountDao
import org.valnoria.ldstools.database.finance.category.FinanceCategoryDao
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.participant.Participant
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryCharge
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequest
import org.valnoria.ldstools.database.finance.permission.FinancePermissionEntity
import org.valnoria.ldstools.database.finance.entities.positiongroup.FinancePositionGroup
import org.valnoria.ldstools.database.finance.expense.ExpenseDao
import org.valnoria.ldstools.database.finance.participant.ParticipantDao
import org.valnoria.ldstools.database.finance.paymentmethod.PaymentMethodDao
import org.valnoria.ldstools.database.finance.paymentrequest.PaymentRequestDao
import org.valnoria.ldstools.database.finance.permission.FinancePermissionDao
import org.valnoria.ldstools.database.finance.positiongroup.FinancePositionGroupDao
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationMemberEntity
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationStatsEntity
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationYearEntity
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationMemberDao
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationStatsDao
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationYearDao

/**
 * Schema version 9 must equal the last migration added in FinanceDatabaseWrapper, or Room cannot
 * open an upgraded file.
 */
@Database(
    entities = [
        Expense::class,
        FinanceAccount::class,
        FinanceCategory::class,
        FinancePermissionEntity::class,
        FinancePositionGroup::class,
        Participant::class,
        PaymentMethod::class,
        PaymentRequestCategoryCharge::class,
        PaymentRequest::class,
        TithingDeclarationMemberEntity::class,
        TithingDeclarationStatsEntity::class,
        TithingDeclarationYearEntity::class,
    ],
    version = 9,
    views = [],
    exportSchema = false,
)
/**
 * Lets Room store PositionsGroup columns as JSON text in every entity of this database.
 */
@TypeConverters(FinanceTypeConverters::class)
abstract class FinanceDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these accessors; each returned DAO runs its queries against
     * this database's tables.
     */
    abstract fun expenseDao(): ExpenseDao

    abstract fun financeAccountDao(): FinanceAccountDao

    abstract fun financeCategoryDao(): FinanceCategoryDao

    abstract fun financePermissionDao(): FinancePermissionDao

    abstract fun financePositionGroupDao(): FinancePositionGroupDao

    abstract fun participantDao(): ParticipantDao

    abstract fun paymentMethodDao(): PaymentMethodDao

    abstract fun paymentRequestDao(): PaymentRequestDao

    abstract fun tithingDeclarationMemberDao(): TithingDeclarationMemberDao

    abstract fun tithingDeclarationStatsDao(): TithingDeclarationStatsDao

    abstract fun tithingDeclarationYearDao(): TithingDeclarationYearDao

    companion object {
        /**
         * Also used by the wrapper for getDatabasePath and validation, so renaming it moves every
         * one of those to a different file.
         */
        const val DATABASE_NAME = "finance.db"

        /**
         * Gives one row per charge: the inner join drops charges whose request is gone, while the
         * two LEFT JOINs keep charges whose category or parent is not found, with null names. The
         * category must match on id, unit number and the request's account, and the parent on
         * parentId within that same unit and account. For example, a charge on a top-level
         * category whose parentId is null keeps its categoryName but has null parentCategoryId and
         * parentCategoryName.
         */
        val DATABASE_VIEW_QUERIES = listOf(
            DatabaseViewQuery(
                viewName = "PaymentRequestCategoryChargeView",
                viewSql = """SELECT PaymentRequestCategoryCharge.id,
                       requestId,
                       categoryId,
                       FC1.unitNumber AS categoryUnitNumber,
                       FC1.name       AS categoryName,
                       FC2.id         AS parentCategoryId,
                       FC2.name       AS parentCategoryName,
                       amount
                FROM PaymentRequestCategoryCharge
                         JOIN PaymentRequest PR on PaymentRequestCategoryCharge.requestId = PR.id
                         LEFT JOIN FinanceCategory FC1 ON PaymentRequestCategoryCharge.categoryId = FC1.id AND
                                                          PaymentRequestCategoryCharge.categoryUnitNumber = FC1.unitNumber AND
                                                          PR.accountId = FC1.accountId
                         LEFT JOIN FinanceCategory FC2
                                   ON FC1.parentId = FC2.id AND FC1.unitNumber = FC2.unitNumber AND FC1.accountId = FC2.accountId""".trimIndent()
            ),
        )

        /**
         * One thread for every transaction, so transactions from all DAOs run one after another;
         * being in the companion, it is shared by each database instance the wrapper builds.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}
