/*
 * Room DAO for the finance_account table. Flow-returning queries re-emit whenever the tables they
 * read change, while suspend queries read once. Accounts belonging to an expense or a
 * reimbursement request are found by joining finance_expense or finance_reimbursementRequest on
 * their account id column. Inserts replace any row with the same primary key.
 */
package org.valnoria.ldstools.database.finance.account

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount

@Dao
interface FinanceAccountDao {

    /**
     * Unit numbers can repeat here, since every account row contributes its own unitNumber.
     */
    @Query("select unitNumber from finance_account")
    fun findAllUnitNumbersFlow(): Flow<List<Long>>
    @Query("select unitNumber from finance_account")
    suspend fun findAllUnitNumbers(): List<Long>

    @Query(
        """
        select fa.*
        from finance_account fa
        join finance_expense fe on fa.id = fe.expense_accountId
        where fe.expense_id = :expenseId
    """
    )
    /**
     * Room fills a single object from the first returned row and emits null when the expense has
     * no joined account.
     */
    fun findByExpenseIdFlow(expenseId: String): Flow<FinanceAccount?>

    @Query(
        """
        select fa.*
        from finance_account fa
        join finance_expense fe on fa.id = fe.expense_accountId
        where fe.expense_id = :expenseId
    """
    )
    fun findAllForExpenseFlow(expenseId: String): Flow<List<FinanceAccount>>

    @Query(
        """
        select fa.*
        from finance_account fa
        join finance_reimbursementRequest frr on fa.id = frr.request_accountId
        where frr.request_id = :requestId
    """
    )
    fun findAllByRequestIdFlow(requestId: String): Flow<List<FinanceAccount>>

    @Query(
        """
        select fa.*
        from finance_account fa
        join finance_reimbursementRequest frr on fa.id = frr.request_accountId
        where frr.request_id = :requestId
    """
    )
    fun findByRequestIdFlow(requestId: String): Flow<FinanceAccount?>

    /**
     * The default is the row with the smallest priority value: priorities 2 and 0 give the
     * priority 0 account. It is null when the unit has none.
     */
    @Query("select * from finance_account where unitNumber = :unitNumber order by priority limit 1")
    suspend fun findDefaultAccount(unitNumber: Long): FinanceAccount?

    @Query("select id from finance_account where unitNumber = :unitNumber order by priority limit 1")
    suspend fun findDefaultAccountId(unitNumber: Long): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: FinanceAccount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<FinanceAccount>)

    /**
     * Returns the number of rows deleted.
     */
    @Query("delete from finance_account where unitNumber in (:unitNumbers)")
    suspend fun deleteAccountsInUnits(unitNumbers: List<Long>): Int

    @Query("delete from finance_account where unitNumber = (:unitNumber)")
    suspend fun deleteAccountsForUnit(unitNumber: Long)
}
