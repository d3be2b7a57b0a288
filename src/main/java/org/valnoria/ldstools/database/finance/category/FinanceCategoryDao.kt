/*
 * Room DAO for finance_category, where every category belongs to one account. Categories are
 * looked up directly by account or through the account of an expense or reimbursement request,
 * which nested selects resolve. Queries returning DisplayFinanceCategoryImpl join the table to
 * itself to add the parent's name. Inserts replace rows with equal primary keys.
 */
package org.valnoria.ldstools.database.finance.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory

@Dao
interface FinanceCategoryDao {

    /**
     * Room stores Boolean columns as integers, so tax = 1 selects categories whose tax flag is
     * true.
     */
    @Query("select * from finance_category where accountId = :accountId and tax = 1")
    suspend fun findTaxCategoriesByAccountId(accountId: Long): List<FinanceCategory>?

    @Query(
        """
        select p.*, c.name as parentName 
        from finance_category p 
        left join (select id, name from finance_category) c 
        on p.parentId = c.id
        where p.accountId = (select fa.id 
            from finance_account fa
            join finance_reimbursementRequest frr on frr.request_accountId = fa.id 
            where frr.request_id = :requestId) 
        and p.tax = 1
        """
    )
    /**
     * If the request id matches no request, the subquery yields null and the comparison matches no
     * rows.
     */
    suspend fun findTaxCategoriesByRequestId(requestId: String): List<DisplayFinanceCategoryImpl>?

    @Query("select * from finance_category where accountId = :accountId and id = :id")
    suspend fun findCategoryById(id: String, accountId: Long): FinanceCategory?

    @Query(
        """
        select *, null as parentName 
        from finance_category rc 
        where rc.accountId = (select fe.expense_accountId from finance_expense fe where fe.expense_id = :expenseId)
        and rc.refId is null 
        and rc.tax = 1 
        """
    )
    /**
     * Keeps only tax categories without a refId in the expense's account.
     */
    fun findAllByExpenseIdAndCreateSubcategoryFlow(expenseId: String): Flow<List<FinanceCategory>>

    @Query(
        """
        select rc.*, p.id as parentId, p.name as parentName 
        from finance_category rc 
        left join finance_category p on rc.parentId = p.id
        where rc.accountId = (select fe.expense_accountId from finance_expense fe where fe.expense_id = :expenseId)
        and (rc.name like (:searchText) or p.name like (:searchText)) 
    """
    )
    /**
     * searchText goes straight into LIKE, so the caller supplies any wildcards, e.g. "%fuel%". A
     * row matches when either its own name or its parent's name fits.
     */
    fun searchCategoriesForExpenseFlow(
        expenseId: String,
        searchText: String
    ): Flow<List<DisplayFinanceCategoryImpl>>

    @Query(
        """
        select rc.*, p.id as parentId, p.name as parentName 
        from finance_category rc 
        left join finance_category p on rc.parentId = p.id
        where rc.accountId = 
            (select fa.id 
            from finance_account fa
            join finance_reimbursementRequest frr on frr.request_accountId = fa.id 
            where frr.request_id = :requestId) 
           and (rc.name like (:searchText) or p.name like (:searchText)) 
           and rc.refId is null 
           and rc.tax = 1 
    """
    )
    /**
     * Same search as for expenses, but the account comes from the request, and only tax categories
     * without a refId are returned.
     */
    fun findAllByRequestIdAndSubmitReimbursementFlow(
        requestId: String,
        searchText: String
    ): Flow<List<DisplayFinanceCategoryImpl>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: FinanceCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<FinanceCategory>)

}
