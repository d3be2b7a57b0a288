/*
 * Manages payment requests stored in the finance database, from editing payee, purpose, account,
 * category charges and receipts through to uploading them. Reads are exposed as DAO flows. Most
 * writes go through the DAO, and many are launched on the application scope so they finish after
 * the caller goes away. Submission schedules a background worker and stores its id on the request.
 * verifyPaymentRequestsAreScheduled and retrySendingPaymentRequest use that id to re-enqueue lost
 * or stalled workers. postRequest uploads a request, and on success deletes it and any receipt
 * files no longer referenced.
 */
package org.valnoria.ldstools.model.repository.finance

import android.net.Uri
import androidx.core.net.toFile
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.room.withTransaction
import androidx.work.WorkInfo
import co.touchlab.kermit.Logger
import dagger.Reusable
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.dto.DtoCategoryCharge
import org.valroro.membertools.shared.sync.dto.DtoReimbursementUpdate
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequest
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryCharge
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryChargeView
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestReceipt
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory
import org.valnoria.ldstools.domain.finance.paymentrequest.PaymentRequestPayee
import org.valnoria.ldstools.domain.finance.paymentrequest.PaymentRequestSummary
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.work.finance.FinanceWorkScheduler
import org.valnoria.mobile.log.CrashLogException

/**
 * Because Dagger's Reusable scope may share an instance but does not guarantee one, the reschedule
 * flag below only guards calls made on the same instance.
 */
@Reusable
class PaymentRequestRepository @Inject constructor(
    internal val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val financePreferenceDataSource: FinancePreferenceDataSource,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val fileUtil: FileUtil2,
    private val toolsConfig: ToolsConfig,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    internal val financeWorkScheduler: FinanceWorkScheduler,
    private val financeRemoteSource: FinanceRemoteSource,
    private val analytics: Analytics,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Set while retrySendingPaymentRequestsAsync is running, so overlapping calls on this instance
     * skip the work instead of cancelling and re-enqueuing the same workers twice.
     */
    private val reschedulePaymentRequests = AtomicBoolean(false)

    /**
     * The database row is removed before the disk scan, so the receipt's file is no longer
     * referenced and is deleted as an orphan. Reversing the order would leave that file on disk.
     */
    fun removeReceiptAsync(id: String) = appScope.async(ioDispatcher) {
        removeReceipt(id)
        cleanupOrphanedReceipts()
    }

    private suspend fun removeReceipt(receiptId: String) {
        financeDatabaseWrapper.database.paymentRequestDao().removeReceipt(receiptId)
    }

    suspend fun getPurpose(id: String) = financeDatabaseWrapper.database.paymentRequestDao().findPurpose(id)

    fun getPayeeFlow(id: String): Flow<PaymentRequestPayee?> = financeDatabaseWrapper.database.paymentRequestDao().findPayeeForRequestIdFlow(id)

    /**
     * Returns the given requestId unchanged, so callers get the same id back whichever payee
     * overload they use.
     */
    suspend fun updatePayee(requestId: String, uuid: String, unitNumber: Long): String {
        val dao = financeDatabaseWrapper.database.paymentRequestDao()
        dao.updatePayee(
            requestId = requestId,
            uuid = uuid,
            unitNumber = unitNumber,
        )
        return requestId
    }

    /**
     * Overload for a payee identified by name and address instead of a member uuid and unit.
     */
    suspend fun updatePayee(requestId: String, payeeName: String, payeeAddress: String): String {
        val dao = financeDatabaseWrapper.database.paymentRequestDao()
        dao.updatePayee(
            requestId = requestId,
            payeeName = payeeName,
            payeeAddress = payeeAddress,
        )
        return requestId
    }

    /**
     * Creation runs inside one Room transaction, so a failure part way leaves no half-built
     * request. The nullable id is whatever createNewRequestForPayeeUnit returns.
     */
    suspend fun createNewRequest(
        payeeUuid: String,
        payeeUnitNumber: Long,
        requestUnitNumber: Long,
    ): String? {
        val database = financeDatabaseWrapper.database
        return database.withTransaction {
            database.createNewRequestForPayeeUnit(
                requestUnitNumber = requestUnitNumber,
                payeeUuid = payeeUuid,
                payeeUnitNumber = payeeUnitNumber,
            )
        }
    }

    /**
     * Same transactional creation as the overload above, but for a payee given by name and
     * address.
     */
    suspend fun createNewRequest(
        payeeName: String,
        payeeAddress: String,
        requestUnitNumber: Long,
    ): String? {
        val database = financeDatabaseWrapper.database
        return database.withTransaction {
            database.createNewRequestForPayeeName(
                requestUnitNumber = requestUnitNumber,
                payeeName = payeeName,
                payeeAddress = payeeAddress,
            )
        }
    }

    fun getAccountsFlow(requestId: String): Flow<List<FinanceAccount>> = financeDatabaseWrapper.database.financeAccountDao().findAllByRequestIdFlow(requestId)

    fun getAccountForRequestFlow(requestId: String): Flow<FinanceAccount?> = financeDatabaseWrapper.database.financeAccountDao().findByRequestIdFlow(requestId)

    /**
     * The search text is wrapped in SQL LIKE wildcards for a contains-match, e.g. "fuel" becomes
     * "%fuel%".
     */
    fun getCategoriesForRequestFlow(requestId: String, searchText: String): Flow<List<DisplayFinanceCategory>> =
        financeDatabaseWrapper.database.financeCategoryDao().findAllByRequestIdAndSubmitReimbursementFlow(requestId, "%$searchText%")

    /**
     * Suspends until the preference flow emits, then returns only that first unit number.
     */
    suspend fun getCurrentPaymentRequestUnitNumber(): Long = financePreferenceDataSource.currentFinanceUnitNumberFlow.first()

    suspend fun getUnitNumberForRequest(requestId: String): Long? = financeDatabaseWrapper.database.paymentRequestDao().findUnitNumberForId(requestId)

    /**
     * transformLatest builds a new Pager whenever the photo-download preference changes and
     * cancels the previous one's emission. mapLatest converts each PagingData with the flag value
     * current for that pager. Pages hold 100 rows, with placeholders enabled.
     */
    fun getPagingPaymentRequestSummaryFlow(): Flow<PagingData<PaymentRequestSummary>> =
        PagingConfig(pageSize = 100, enablePlaceholders = true)
            .let { pagingConfig ->
                devicePreferenceDataSource.downloadDirectoryPhotosFlow.transformLatest { photosEnabled ->
                    emitAll(
                        Pager(config = pagingConfig, pagingSourceFactory = PaymentRequestSummaryPagingSourceFactory(this@PaymentRequestRepository))
                            .flow
                            .mapLatest { it.toPaymentRequestSummaries(this@PaymentRequestRepository, photosEnabled) }
                    )
                }
            }

    /**
     * Runs on the application scope's own dispatcher, not ioDispatcher, and exposes completion
     * through the returned Deferred.
     */
    fun submitRequestAsync(requestId: String) = appScope.async { submitRequest(requestId) }

    /**
     * The scheduler passes each new worker id to the callback. The callback stores it on the row
     * via submitRequest and reports true only if at least one row was updated. The analytics event
     * is logged afterwards, with payeeMember true when the request has a payee uuid.
     */
    private suspend fun submitRequest(requestId: String) {
        val database = financeDatabaseWrapper.database
        financeWorkScheduler.schedulePaymentRequestWorker(requestId = requestId) { workerId ->
            database.paymentRequestDao().submitRequest(requestId, workerId) > 0
        }

        val hasReceipts = database.paymentRequestDao().hasReceiptsForRequestId(requestId)
        val payeeUuid = database.paymentRequestDao().findPayeeUuidForRequestId(requestId)
        analytics.logEvent(
            eventId = Analytics.PaymentRequestSubmitted.EVENT,
            attributes = Analytics.PaymentRequestSubmitted.getParams(
                hasReceipts = hasReceipts,
                payeeMember = payeeUuid != null,
            ),
        )
    }

    suspend fun updatePurpose(requestId: String, purpose: String) {
        financeDatabaseWrapper.database.paymentRequestDao()
            .updatePurpose(requestId = requestId, purpose = purpose)
    }

    /**
     * Deletes only the database row. Receipt files are removed on the next orphan cleanup.
     */
    fun deletePaymentRequestAsync(requestId: String) =
        appScope.launch {
            financeDatabaseWrapper.database.paymentRequestDao()
                .deleteById(requestId)
        }

    fun updateAccountAsync(requestId: String, accountId: Long) =
        appScope.launch {
            updateAccount(requestId = requestId, accountId = accountId)
        }

    private suspend fun updateAccount(requestId: String, accountId: Long) {
        financeDatabaseWrapper.database.paymentRequestDao()
            .updateAccount(requestId = requestId, accountId = accountId)
    }

    /**
     * Deletes every receipt file on disk that no stored receipt URI points to. Stored URIs are
     * converted back to File for comparison, so the match depends on identical paths. For example,
     * with files A and B on disk and only B referenced, A is deleted.
     */
    private suspend fun cleanupOrphanedReceipts() {
        val receiptFiles = fileUtil.getReceipts()
        val receiptFilesForPaymentRequests =
            financeDatabaseWrapper.database.paymentRequestDao()
                .findAllReceiptPaths()
                .orEmpty()
                .map { Uri.parse(it).toFile() }

        // Converting to a set makes each membership check in the subtraction a hash lookup.
        val orphanedReceipts = receiptFiles - receiptFilesForPaymentRequests.toSet()

        orphanedReceipts.forEach { it.delete() }
    }

    /**
     * Adds up the sizes of the request's other receipts, leaving out receiptId so a replaced
     * receipt's old file is not counted, then adds the new file's length (0 when null). For
     * example, 3 MB and 2 MB receipts, with the 2 MB one replaced by 4 MB, total 7 MB. A missing
     * file reports length 0.
     */
    suspend fun validateReceiptFileSizes(requestId: String, receiptId: String, file: File?): Boolean {
        val currentTotalFileSize = financeDatabaseWrapper.database.paymentRequestDao()
            .findAllReceiptsForRequest(requestId)
            .filter { it.id != receiptId }
            .sumOf { it.receiptUri?.let { Uri.parse(it).toFile().length() } ?: 0 }

        val newTotalFileSize = currentTotalFileSize + (file?.length() ?: 0)

        // The limit is inclusive: a total exactly equal to paymentRequestMaxReceiptSize is
        // accepted.
        return if (newTotalFileSize < 0 || newTotalFileSize > toolsConfig.paymentRequestMaxReceiptSize) {
            false
        } else {
            true
        }
    }

    fun getMaxReceiptCountFlow() = toolsConfig.paymentRequestMaxReceiptsFlow

    /**
     * Converts each emitted byte limit into a display string.
     */
    fun getMaxReceiptSizeFlow() = toolsConfig.paymentRequestMaxReceiptSizeFlow.mapLatest { it.humanReadableReceiptSize() }

    fun getMaxPurposeLengthFlow() = toolsConfig.paymentRequestMaxPurposeLengthFlow

    /**
     * Runs on ioDispatcher. success means the upload was accepted (or NoPermission was returned)
     * and the local request was deleted. retry tells the caller whether another attempt is
     * worthwhile. A missing request, unknown unit, missing charges or missing purpose each return
     * a non-retryable failure before any network call.
     */
    suspend fun postRequest(requestId: String, attempt: Int = 0) =
        withContext(ioDispatcher) {
            val database = financeDatabaseWrapper.database

            val request = database.paymentRequestDao().findPaymentRequest(requestId)
            if (request == null) {
                return@withContext PostPaymentRequestResponse(success = false, retry = false)
            }

            // A null result means the unit is not in the member database, so the proxy flag needed
            // by the upload cannot be determined.
            val isProxyUnit = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(request.unitNumber)
            if (isProxyUnit == null) {
                // Can't proceed without unit info
                return@withContext PostPaymentRequestResponse(success = false, retry = false)
            }

            val receipts = database.paymentRequestDao().findAllReceiptsForRequest(requestId)
            val allCategoryChargeViewsForRequest = database.paymentRequestDao().findAllCategoryChargeViewsForRequest(requestId)

            // A request with no charges is rejected without recording an error on the row.
            if (allCategoryChargeViewsForRequest.isEmpty()) {
                return@withContext PostPaymentRequestResponse(success = false, retry = false)
            }

            val charges = allCategoryChargeViewsForRequest.getChargesDto()

            // A request without a purpose is marked invalid.
            val purpose = request.purpose
            // Only a null purpose is checked here. It is the only pre-upload check that records an
            // error on the row.
            if (purpose == null) {
                database.paymentRequestDao().updateError(requestId, FinanceValidationError.INVALID_PURPOSE)
                return@withContext PostPaymentRequestResponse(success = false, retry = false)
            }

            val dtoReimbursementUpdate = DtoReimbursementUpdate(
                id = request.id,
                unitNumber = request.unitNumber,
                accountId = request.accountId,
                purpose = purpose,
                memberId = null,
                payeeUuid = request.payeeUuid,
                payeeName = request.payeeName,
                payeeAddress = request.payeeAddress,
                categoryAmounts = charges,
            )

            // Receipts with no URI, or whose URI cannot be turned into a File, are logged and left
            // out, and the upload goes ahead with the remaining files.
            val receiptFiles = receipts.mapNotNull { receipt ->
                try {
                    receipt.receiptUri?.let { Uri.parse(it).toFile() }
                } catch (ex: IllegalArgumentException) {
                    Logger.e(ex) { "Failed to get receipt file" }
                    null
                }
            }

            val result = financeRemoteSource.postPaymentRequest(
                request = dtoReimbursementUpdate,
                receiptFiles = receiptFiles,
                proxy = isProxyUnit,
                attempt = attempt,
            )

            // Each result becomes a success/retry pair. Only the two success-flagged outcomes lead
            // to local deletion in the also block below.
            when (result) {
                is PaymentRequestResponse.Success -> {
                    PostPaymentRequestResponse(
                        success = true,
                        retry = true,
                    )
                }

                // Reported exactly like Success, so the request is deleted locally.
                PaymentRequestResponse.Error.NoPermission -> {
                    PostPaymentRequestResponse(
                        success = true,
                        retry = true,
                    )
                }

                // Transient failures keep the row untouched and ask for a retry.
                PaymentRequestResponse.Error.Device,
                PaymentRequestResponse.Error.NoNetwork,
                PaymentRequestResponse.Error.Server,
                PaymentRequestResponse.Error.Unknown -> {
                    // Leave the reimbursement in the database for another attempt
                    PostPaymentRequestResponse(
                        success = false,
                        retry = true,
                    )
                }

                is PaymentRequestResponse.Error.Request -> {
                    // The server's error type is matched against FinanceValidationError constant
                    // names exactly and case-sensitively. For example, "INVALID_PURPOSE" maps to
                    // that constant, while a lowercase or unknown name, or a missing type, becomes
                    // UNKNOWN.
                    val errorType = result.details?.data?.type
                    val errorEnum = errorType
                        ?.let { type ->
                            try {
                                FinanceValidationError.valueOf(type)
                            } catch (_: IllegalArgumentException) {
                                null
                            }
                        }
                        ?: FinanceValidationError.UNKNOWN

                    // The error is stored on the row and no retry is requested, so the request
                    // stays local until the user changes it.
                    database.paymentRequestDao().updateError(requestId, errorEnum)

                    Logger.e(CrashLogException("Payment Request Submission")) {
                        "Payment Request Submission Error $errorType"
                    }

                    PostPaymentRequestResponse(
                        success = false,
                        retry = false,
                    )
                }

                // Records NO_TOKEN on the row and stops retrying this attempt.
                PaymentRequestResponse.Error.NoToken -> {
                    database.paymentRequestDao().updateError(requestId, FinanceValidationError.NO_TOKEN)

                    PostPaymentRequestResponse(
                        success = false,
                        retry = false,
                    )
                }
            }.also { postPaymentResponse ->
                if (postPaymentResponse.success) {
                    // Runs only for success results: it deletes the row, then removes the receipt
                    // files it no longer references.
                    cleanupPaymentRequest(requestId, database)
                }
            }
        }

    /**
     * Merges charges by categoryId, summing their amounts and keeping the first view's other
     * fields. Then, when a view has a parent, the parent becomes the category and the view's own
     * id the subcategory. For example, two charges on category 12, whose parent is 5, with 300 and
     * 200, become one charge with categoryId 5, subcategoryId 12 and amount 500. A group with
     * neither a parent nor a category id is dropped.
     */
    private fun List<PaymentRequestCategoryChargeView>.getChargesDto(): List<DtoCategoryCharge> =
        groupBy { it.categoryId }
            .map { (_, amounts) ->
                amounts.first().copy(amount = amounts.sumOf { amount -> amount.amount })
            }
            .mapNotNull { categoryChargeView ->
                val categoryId = if (categoryChargeView.parentCategoryId != null) {
                    categoryChargeView.parentCategoryId
                } else {
                    categoryChargeView.categoryId
                }
                val subCategoryId = if (categoryChargeView.parentCategoryId != null) {
                    categoryChargeView.categoryId
                } else {
                    null
                }
                val amount = categoryChargeView.amount
                if (categoryId != null) {
                    DtoCategoryCharge(
                        categoryId = categoryId.toLong(),
                        subcategoryId = subCategoryId?.toLong(),
                        subcategory = null,
                        recipient = null,
                        amount = amount,
                    )
                } else {
                    // This shouldn't happen
                    null
                }
            }

    /**
     * The database defaults to the current wrapper instance. postRequest passes the one it already
     * holds.
     */
    private suspend fun cleanupPaymentRequest(requestId: String, database: FinanceDatabase = financeDatabaseWrapper.database) {
        database.paymentRequestDao().deleteById(requestId)
        cleanupOrphanedReceipts()
    }

    suspend fun updateError(requestId: String, error: FinanceValidationError) {
        financeDatabaseWrapper.database.paymentRequestDao().updateError(requestId, error)
    }

    /**
     * Launched on the application scope, so the check outlives the caller.
     */
    fun verifyPaymentRequestsAreScheduledAsync(): Job = appScope.launch { verifyPaymentRequestsAreScheduled() }

    /**
     * Use the workerIds to validate that the workers were actually enqueued. If not, re-enqueue them
     * */
    private suspend fun verifyPaymentRequestsAreScheduled() {
        val database = financeDatabaseWrapper.database

        // Pending requests without a stored worker id are skipped. A null WorkInfo for the stored
        // id means WorkManager has no record of it, so a new worker is scheduled and its id
        // replaces the old one on the row.
        val paymentRequests = database.paymentRequestDao().findAllPending()
        paymentRequests.forEach {
            val workerId = it.workerId ?: return@forEach

            val workerInfos = financeWorkScheduler.getWorkerInfo(workerId)
            if (workerInfos == null) {
                financeWorkScheduler.schedulePaymentRequestWorker(requestId = it.id) { newWorkerId ->
                    database.paymentRequestDao().submitRequest(it.id, newWorkerId) > 0
                }
            }
        }
    }

    /**
     * Returns null when no request has this id.
     */
    suspend fun getPaymentRequest(id: String): PaymentRequest? = financeDatabaseWrapper.database.paymentRequestDao().findPaymentRequest(id)

    /**
     * compareAndSet lets only the first concurrent call proceed, and later calls return at once
     * rather than wait. The finally block clears the flag even on exception or cancellation, so
     * later calls are not blocked forever.
     */
    fun retrySendingPaymentRequestsAsync() = appScope.launch {
        if (!reschedulePaymentRequests.compareAndSet(false, true)) return@launch
        try {
            retrySendingPaymentRequest()
        } finally {
            reschedulePaymentRequests.set(false)
        }
    }

    /**
     * Cancels and re-enqueues payment request workers that are still enqueued after more than one run attempt
     * */
    private suspend fun retrySendingPaymentRequest() {
        val database = financeDatabaseWrapper.database

        // Keeps only workers still waiting in ENQUEUED after having run at least twice.
        val workerInfos = financeWorkScheduler.getEnqueuedWorkerInfos("PaymentRequestWorker.TAG")
            .filter { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 1 }
        workerInfos.forEach { workerInfo ->
            val paymentRequestId = database.paymentRequestDao().findIdByWorkerId(workerInfo.id.toString()) ?: return@forEach
            // Re-enqueues only after a successful cancel, so the request never ends up with two
            // live workers.
            val canceled = financeWorkScheduler.cancelWorker(workerInfo.id)
            if (canceled) {
                financeWorkScheduler.schedulePaymentRequestWorker(requestId = paymentRequestId) { newWorkerId ->
                    database.paymentRequestDao().submitRequest(paymentRequestId, newWorkerId) > 0
                }
            }
        }
    }

    /**
     * Fire-and-forget on ioDispatcher. The returned Job only reports completion.
     */
    fun updateAmountAsync(requestId: String, categorizedAmountId: String, amount: Long) =
        appScope.launch(ioDispatcher) {
            financeDatabaseWrapper.database.paymentRequestDao()
                .updateCategorizedAmount(requestId = requestId, chargeId = categorizedAmountId, amount = amount)
        }

    /**
     * Inserts an empty charge for the request, built by PaymentRequestCategoryCharge.newCharge.
     */
    fun createNewCategoryChargeForRequestAsync(requestId: String) =
        appScope.launch(ioDispatcher) {
            financeDatabaseWrapper.database.paymentRequestDao()
                .insertCategoryCharge(PaymentRequestCategoryCharge.newCharge(requestId))
        }

    /**
     * The deletion helper runs inside a transaction, so its steps apply together or not at all.
     */
    fun deleteCategoryChargeForRequestAsync(chargeId: String, requestId: String) =
        appScope.launch(ioDispatcher) {
            val database = financeDatabaseWrapper.database
            database.withTransaction {
                database.deleteCategoryChargeForRequest(
                    id = chargeId,
                    requestId = requestId,
                )
            }
        }

    /**
     * Returns false if compression yields no file. The id gets a "NEW_" prefix before a random
     * UUID. sortOrder Int.MAX_VALUE places the receipt after existing ones in an ascending sort. A
     * non-empty id from the insert counts as success.
     */
    fun addReceiptPhotoAsync(requestId: String, file: File): Deferred<Boolean> =
        appScope.async(ioDispatcher) {
            val compressedFile = fileUtil.compressReceipt(file)
                ?: return@async false

            val newReceipt = PaymentRequestReceipt(
                id = "NEW_" + UUID.randomUUID().toString(),
                requestId = requestId,
                filename = compressedFile.name,
                receiptType = ReceiptType.IMAGE,
                receiptUri = compressedFile.toURI().toString(),
                sortOrder = Int.MAX_VALUE,
            )

            val insertedId = financeDatabaseWrapper.database.paymentRequestDao().insertReceipt(newReceipt)
            return@async insertedId.isNotEmpty()
        }

    /**
     * The MIME type decides the handling: images are compressed, PDFs are copied unchanged,
     * unknown types are rejected. A null result from either file operation also returns false.
     */
    fun addReceiptAsync(requestId: String, uri: Uri): Deferred<Boolean> =
        appScope.async(ioDispatcher) {
            val mimeType = fileUtil.getType(uri)

            val receiptType = ReceiptType.getType(mimeType)
            val copiedFile = when (receiptType) {
                ReceiptType.IMAGE -> fileUtil.compressReceipt(uri)
                ReceiptType.PDF -> fileUtil.copyReceiptFile(uri)
                ReceiptType.UNKNOWN -> return@async false
            }
                ?: return@async false

            val newReceipt = PaymentRequestReceipt(
                id = "NEW_" + UUID.randomUUID().toString(),
                requestId = requestId,
                filename = copiedFile.name,
                receiptType = receiptType,
                receiptUri = copiedFile.toURI().toString(),
                sortOrder = Int.MAX_VALUE,
            )

            val insertedId = financeDatabaseWrapper.database.paymentRequestDao().insertReceipt(newReceipt)
            return@async insertedId.isNotEmpty()
        }

    /**
     * Emits the request's category charge views, including updates made by the charge methods
     * above.
     */
    fun getCategorizedAmountsFlow(requestId: String) = financeDatabaseWrapper.database.paymentRequestDao()
        .findAllCategoryChargeViewsByRequestIdFlow(requestId)

    /**
     * The check and any insert share one transaction, so two callers cannot both see no charge and
     * each add one.
     */
    suspend fun createNewCategoryChargeForRequestIfNeeded(requestId: String) {
        val database = financeDatabaseWrapper.database
        database.withTransaction { database.createNewCategoryChargeForRequestIfNeeded(requestId) }
    }

    fun getReceiptsFlow(requestId: String) = financeDatabaseWrapper.database.paymentRequestDao()
        .findAllReceiptsForRequestFlow(requestId)

    /**
     * The returned Deferred carries the DAO's update result.
     */
    fun updateCategoryAsync(
        requestId: String,
        categorizedAmountId: String,
        id: String,
        unitNumber: Long,
    ) =
        appScope.async(ioDispatcher) {
            financeDatabaseWrapper.database.paymentRequestDao()
                .updateCategory(
                    requestId = requestId,
                    chargeId = categorizedAmountId,
                    categoryId = id,
                    categoryUnitNumber = unitNumber,
                )
        }

    fun getReceiptFlow(requestId: String, receiptId: String) = financeDatabaseWrapper.database.paymentRequestDao()
        .findReceiptByIdFlow(requestId = requestId, receiptId = receiptId)

    /**
     * The inner call passes the database, so it resolves to an overload taking that parameter, not
     * a recursive call to this method. The whole reschedule runs in one transaction.
     */
    suspend fun rescheduleNoTokenWorkers() {
        val database = financeDatabaseWrapper.database
        database.withTransaction { rescheduleNoTokenWorkers(database) }
    }

}
