/*
 * Declares the Room data-access operations for payment requests and for their category charges and
 * receipts. A request's submitted state is carried by workerId: submitRequest sets it and clears
 * error, updateError sets error and clears it, and findAllPending and the summary query test it
 * for NULL. The payee is held either as a uuid plus unit number or as a name plus address, and
 * each updatePayee overload nulls the other pair so only one form stays set.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequest
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryCharge
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryChargeView
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestReceipt

@Dao
interface PaymentRequestDao {

    /**
     * With REPLACE, inserting a request whose id already exists replaces the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPaymentRequest(vararg entity: PaymentRequest)

    /**
     * The left join keeps requests whose payeeUuid matches no Unit, and their Unit.unitNumber
     * comes back NULL. isSubmitted is 1 when workerId is set and 0 otherwise. The column order
     * must match the fixed positions that PaymentRequestSummaryPagingSource.convertRows reads.
     */
    @Query("SELECT PaymentRequest.id, payeeUuid, payeeUnitNumber, Unit.unitNumber, payeeName, payeeAddress, date, purpose, accountId, workerId IS NOT NULL AS isSubmitted, workerId, error FROM PaymentRequest LEFT JOIN Unit ON PaymentRequest.payeeUuid = Unit.uuid")
    fun findAllSummariesPaging(): PagingSource<Int, PaymentRequestSummaryImpl>

    /**
     * Returns null when no request has this id.
     */
    @Query("SELECT * FROM PaymentRequest WHERE id = :id LIMIT 1")
    suspend fun findPaymentRequest(id: String): PaymentRequest?

    @Query("SELECT * FROM PaymentRequest WHERE id = :id LIMIT 1")
    fun findPaymentRequestFlow(id: String): Flow<PaymentRequest?>

    /**
     * Matches the stored error string exactly, so requests whose error is NULL never match.
     */
    @Query("SELECT * FROM PaymentRequest WHERE error = :error")
    suspend fun findPaymentRequestsWithError(error: String): List<PaymentRequest>

    /**
     * Pending means no worker id: the request was never submitted, or updateError reset it.
     */
    @Query("SELECT * FROM PaymentRequest WHERE workerId IS NULL")
    suspend fun findAllPending(): List<PaymentRequest>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryCharge(vararg entity: PaymentRequestCategoryCharge)

    /**
     * Returns the total number of requests removed across all the listed units.
     */
    @Query("DELETE FROM PaymentRequest WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteRequestsInUnits(unitNumbers: List<Long>): Int

    @Query("SELECT * FROM PaymentRequestCategoryCharge WHERE requestId = :requestId")
    fun findAllCategoryChargeViewsByRequestIdFlow(requestId: String): Flow<List<PaymentRequestCategoryChargeView>?>

    @Transaction
    @Query("SELECT * FROM PaymentRequestReceipt WHERE requestId = :requestId")
    suspend fun findAllReceiptsForRequest(requestId: String): List<PaymentRequestReceipt>

    @Transaction
    @Query("SELECT * FROM PaymentRequestReceipt WHERE requestId = :requestId")
    fun findAllReceiptsForRequestFlow(requestId: String): Flow<List<PaymentRequestReceipt>?>

    @Query("SELECT COUNT(*) FROM PaymentRequestCategoryCharge WHERE requestId = :requestId")
    suspend fun findCategoryChargeCountForRequest(requestId: String): Int

    /**
     * Switches the payee to a unit member by setting the uuid and unit number and nulling the name
     * and address. Returns the rows changed, which is 0 when no request has requestId.
     */
    @Query("UPDATE PaymentRequest SET payeeUuid = :uuid, payeeUnitNumber = :unitNumber, payeeName = NULL, payeeAddress = NULL WHERE id = :requestId")
    suspend fun updatePayee(requestId: String, uuid: String, unitNumber: Long): Int

    /**
     * Switches the payee to a free-text name and address and nulls the uuid and unit number.
     */
    @Query("UPDATE PaymentRequest SET payeeName = :payeeName, payeeAddress = :payeeAddress, payeeUuid = NULL, payeeUnitNumber = NULL WHERE id = :requestId")
    suspend fun updatePayee(requestId: String, payeeName: String, payeeAddress: String): Int

    @Query("SELECT payeeUuid FROM PaymentRequest WHERE PaymentRequest.id = :id")
    suspend fun findPayeeUuidForRequestId(id: String): String?

    @Query("SELECT payeeUnitNumber FROM PaymentRequest WHERE PaymentRequest.id = :id")
    suspend fun findUnitNumberForId(id: String): Long?

    @Query("UPDATE PaymentRequest SET purpose = :purpose WHERE id = :requestId")
    suspend fun updatePurpose(requestId: String, purpose: String?): Int

    @Query("SELECT purpose FROM PaymentRequest WHERE PaymentRequest.id = :id")
    suspend fun findPurpose(id: String): String?

    @Query("UPDATE PaymentRequest SET accountId = :accountId WHERE id = :requestId")
    suspend fun updateAccount(requestId: String, accountId: Long): Int

    /**
     * Both requestId and chargeId must match, so a charge id that belongs to another request
     * changes nothing and returns 0.
     */
    @Query("UPDATE PaymentRequestCategoryCharge SET amount = :amount WHERE requestId = :requestId AND id = :chargeId")
    suspend fun updateCategorizedAmount(requestId: String, chargeId: String, amount: Long): Int

    /**
     * Like updateCategorizedAmount, this only touches a charge that belongs to requestId.
     */
    @Query("UPDATE PaymentRequestCategoryCharge SET categoryId = :categoryId, categoryUnitNumber = :categoryUnitNumber WHERE requestId = :requestId AND id = :chargeId")
    suspend fun updateCategory(requestId: String, chargeId: String, categoryId: String, categoryUnitNumber: Long): Int

    @Query("DELETE FROM PaymentRequestCategoryCharge WHERE id = :chargeId AND requestId = :requestId")
    suspend fun deleteCategoryChargeForIds(chargeId: String, requestId: String): Int

    @Query("DELETE FROM PaymentRequest WHERE id = :requestId")
    suspend fun deleteById(requestId: String): Int

    @Query("SELECT * FROM PaymentRequestCategoryCharge WHERE requestId = :requestId")
    suspend fun findAllCategoryChargeViewsForRequest(requestId: String): List<PaymentRequestCategoryChargeView>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryCharges(entities: List<PaymentRequestCategoryCharge>)

    /**
     * Marks a request as submitted. Storing workerId makes it non-pending and isSubmitted true,
     * the date defaults to the current day at call time, and any earlier error is cleared.
     */
    @Query("UPDATE PaymentRequest SET workerId = :workerId, date = :date, error = NULL WHERE id = :requestId")
    suspend fun submitRequest(requestId: String, workerId: String, date: LocalDate = LocalDate.now()): Int

    /**
     * Returns one row id for each receipt passed, in the same order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReceipt(vararg entity: PaymentRequestReceipt): List<Long>

    /**
     * Clears the receipt's file fields but keeps the row and its sortOrder, whereas removeReceipt
     * deletes the row.
     */
    @Query("UPDATE PaymentRequestReceipt SET receiptUri = NULL, receiptType = NULL, filename = NULL WHERE id = :id")
    suspend fun removeReceiptUri(id: String): Int

    @Query("DELETE FROM PaymentRequestReceipt WHERE id = :id")
    suspend fun removeReceipt(id: String): Int

    @Query("SELECT * FROM PaymentRequestReceipt WHERE requestId = :requestId AND id = :receiptId LIMIT 1")
    fun findReceiptByIdFlow(requestId: String, receiptId: String): Flow<PaymentRequestReceipt?>

    /**
     * Gives one past the highest sortOrder among the request's receipts. With no receipts, MAX is
     * NULL and COALESCE turns it to 0, so the first receipt gets 1; orders 1, 2 and 5 give 6.
     */
    @Query("SELECT COALESCE(MAX(sortOrder), 0) + 1 FROM PaymentRequestReceipt WHERE requestId = :requestId")
    suspend fun getNextSortOrder(requestId: String): Int

    /**
     * Records a failed submission by setting error and clearing workerId, so the request counts as
     * pending again and findAllPending returns it.
     */
    @Query("UPDATE PaymentRequest SET error = :error, workerId = NULL WHERE id = :id")
    suspend fun updateError(id: String, error: FinanceValidationError): Int

    /**
     * Returns null when no request carries this workerId.
     */
    @Query("SELECT id FROM PaymentRequest WHERE workerId = :workerId")
    suspend fun findIdByWorkerId(workerId: String): String?

    @Transaction
    @Query("SELECT payeeUuid, payeeUnitNumber, payeeName, payeeAddress FROM PaymentRequest WHERE id = :id")
    fun findPayeeForRequestIdFlow(id: String): Flow<PaymentRequestPayeeImpl?>

    /**
     * Only receipts of submitted requests; cleared receipts with a null filename are skipped.
     */
    @Query("SELECT filename FROM PaymentRequestReceipt WHERE filename IS NOT NULL AND requestId in (SELECT id FROM PaymentRequest WHERE workerId IS NOT NULL)")
    suspend fun findAllReceiptPaths(): List<String>?

    @Query("SELECT EXISTS (SELECT 1 FROM PaymentRequestReceipt WHERE requestId = :requestId)")
    suspend fun hasReceiptsForRequestId(requestId: String): Boolean
}
