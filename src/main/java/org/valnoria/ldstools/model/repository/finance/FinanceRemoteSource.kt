/*
 * Wraps the remote tools web service for finance features: fetching accounts, expenses,
 * reimbursements and participants; creating, updating and deleting expenses; posting payment
 * requests with receipt uploads; and downloading receipt files. Every method first checks
 * connectivity, then resolves a proxy unit and proxy user from the sync preferences, falling back
 * to the device's stored proxy username, and passes both with the request. Failures are reported
 * as values and exceptions are caught: list getters return null, downloads return false, and write
 * calls map HTTP status codes onto their sealed error results. Most methods switch to the injected
 * IO dispatcher before doing any work.
 */
package org.valnoria.ldstools.model.repository.finance

import co.touchlab.kermit.Logger
import dagger.Reusable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.FileSystem
import okio.Path
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoExpenseMonth
import org.valroro.membertools.shared.sync.dto.DtoExpenseUpdate
import org.valroro.membertools.shared.sync.dto.DtoFinanceAccount
import org.valroro.membertools.shared.sync.dto.DtoParticipant
import org.valroro.membertools.shared.sync.dto.DtoPaymentRequestError
import org.valroro.membertools.shared.sync.dto.DtoReimbursement
import org.valroro.membertools.shared.sync.dto.DtoReimbursementUpdate
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.HttpStatusCode
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.ext.saveToFile

/**
 * Holds no mutable state of its own; every field is an injected dependency, so one instance can
 * serve concurrent calls.
 */
@Reusable
class FinanceRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val json: Json,
    private val fileSystem: FileSystem,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Uploads a reimbursement request with its receipt files and reports the outcome as a
     * PaymentRequestResponse; the attempt count is forwarded to the service unchanged.
     */
    suspend fun postPaymentRequest(
        request: DtoReimbursementUpdate,
        receiptFiles: List<File>,
        proxy: Boolean,
        attempt: Int,
    ): PaymentRequestResponse = withContext(ioDispatcher) {
        // Going offline short-circuits before any preference read or file access, so no request is
        // built.
        if (!networkUtil.isConnected())
            return@withContext PaymentRequestResponse.Error.NoNetwork
        try {
            // first() takes the current snapshot of the proxy settings, suspending until the flow
            // emits once; settings are read on each call, so a change takes effect on the next
            // request.
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            // A null proxy user from the sync settings falls back to the device-level proxy
            // username, so the name sent may come from either store.
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            // Files without a recognizable mime type are skipped
            val receiptParts = receiptFiles.mapNotNull {
                val filename = it.name
                // A mime type that OkHttp cannot parse also drops the file, since
                // toMediaTypeOrNull yields null. asRequestBody reads the file only when the
                // request is written, so each file must stay on disk until the service call
                // returns.
                FileUtil2.getMimeType(it)?.toMediaTypeOrNull()
                    ?.let { mediaType ->
                        MultipartBody.Part.createFormData(RECEIPTS, filename, it.asRequestBody(mediaType))
                    }
            }.nullIfEmpty()
            val response = toolsService.postPaymentRequest(request, receiptParts, unitNo, username, attempt)
            // isSuccessful is the 2xx check; a successful response is reported without reading its
            // body.
            if (response.isSuccessful) {
                PaymentRequestResponse.Success
            } else {
                Logger.w { "Failed to post payment request ${response.code()}: ${response.message()}" }
                // Exact codes are matched before the ranges, so a code that also lies in
                // clientError, such as FORBIDDEN, still maps to its specific result.
                when (response.code()) {
                    // Here UNAUTHORIZED is treated as a permission failure too, unlike in the
                    // expense methods below.
                    HttpStatusCode.UNAUTHORIZED, HttpStatusCode.FORBIDDEN -> PaymentRequestResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> PaymentRequestResponse.Error.NoToken
                    // A failed token refresh is reported as Device, the same result as a local
                    // exception.
                    HttpStatusCode.REFRESH_FAILED -> PaymentRequestResponse.Error.Device
                    in HttpStatusCode.serverError -> PaymentRequestResponse.Error.Server
                    in HttpStatusCode.clientError -> {
                        val error: DtoPaymentRequestError? = try {
                            // Reading the error body consumes it, so it can be read only once. A
                            // missing body gives null without throwing, and malformed JSON is
                            // caught below, so Request may carry a null error.
                            response.errorBody()?.string()?.let { json.decodeFromString(it) }
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            null
                        }
                        PaymentRequestResponse.Error.Request(error)
                    }

                    else -> PaymentRequestResponse.Error.Unknown
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post payment request" }
            // Any exception, including an IO failure while the receipts are streamed, becomes
            // Device.
            PaymentRequestResponse.Error.Device
        }
    }

    /**
     * Returns the account list, or null when offline, on a non-2xx status, on an empty body, or on
     * an exception; callers cannot tell these cases apart.
     */
    suspend fun getFinances(proxy: Boolean): List<DtoFinanceAccount>? {
        if (!networkUtil.isConnected()) return null
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = toolsService.getFinanceAccounts(proxyUnit = unitNo, proxyUser = username)
            val payload = response.body()
            // A 2xx response whose body is null is treated the same as a failed status.
            if (!response.isSuccessful || payload == null) {
                Logger.w { "Failed to get finances ${response.code()}: ${response.message()}" }
                return null
            }
            return payload
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get finances" }
            return null
        }
    }

    /**
     * Same pattern as getFinances, but for the expense months and run on the IO dispatcher.
     */
    suspend fun getExpenses(proxy: Boolean): List<DtoExpenseMonth>? = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) return@withContext null
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = toolsService.getExpenses(proxyUnit = unitNo, proxyUser = username)
            val payload = response.body()
            if (!response.isSuccessful || payload == null) {
                Logger.w { "Failed to get expenses ${response.code()}: ${response.message()}" }
                return@withContext null
            }
            return@withContext payload
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Expenses" }
            return@withContext null
        }
    }

    /**
     * Same fetch pattern for reimbursements; null again covers every failure case.
     */
    suspend fun getReimbursements(proxy: Boolean): List<DtoReimbursement>? = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) return@withContext null
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = toolsService.getReimbursements(proxyUnit = unitNo, proxyUser = username)
            val payload = response.body()
            if (!response.isSuccessful || payload == null) {
                Logger.w { "Failed to get expenses ${response.code()}: ${response.message()}" }
                return@withContext null
            }
            return@withContext payload
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Expenses" }
            return@withContext null
        }
    }

    /**
     * Same fetch pattern for participants; null again covers every failure case.
     */
    suspend fun getParticipants(proxy: Boolean): List<DtoParticipant>? = withContext(ioDispatcher) {
        if (!networkUtil.isConnected()) return@withContext null
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = toolsService.getParticipants(proxyUnit = unitNo, proxyUser = username)
            val payload = response.body()
            if (!response.isSuccessful || payload == null) {
                Logger.w { "Failed to get expenses ${response.code()}: ${response.message()}" }
                return@withContext null
            }
            return@withContext payload
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get Expenses" }
            return@withContext null
        }
    }

    /**
     * Like postPaymentRequest, but a success carries the expense returned by the server, and the
     * status mapping differs slightly.
     */
    suspend fun createExpense(
        expenseDto: DtoExpenseUpdate,
        receiptFiles: List<File>,
        proxy: Boolean,
        attempt: Int
    ): CreateExpenseResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected())
            return@withContext CreateExpenseResponse.Error.NoNetwork
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val receiptParts = receiptFiles.mapNotNull {
                val filename = it.name
                FileUtil2.getMimeType(it)?.toMediaTypeOrNull()
                    ?.let { mediaType ->
                        MultipartBody.Part.createFormData(RECEIPTS, filename, it.asRequestBody(mediaType))
                    }
            }.nullIfEmpty()
            val response = toolsService.postExpense(expenseDto, receiptParts, unitNo, username, attempt)
            val updatedExpense = response.body()
            // A 2xx response without a body also enters this mapping and is mapped by its own code
            // rather than reported as success.
            if (!response.isSuccessful || updatedExpense == null) {
                Logger.w { "Failed to create expense ${response.code()}: ${response.message()}" }
                return@withContext when (response.code()) {
                    // Only FORBIDDEN maps to NoPermission here. CONFLICT is tested before the
                    // clientError range, so it gets its own Conflict result.
                    HttpStatusCode.FORBIDDEN -> CreateExpenseResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> CreateExpenseResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> CreateExpenseResponse.Error.Device
                    HttpStatusCode.CONFLICT -> CreateExpenseResponse.Error.Conflict
                    in HttpStatusCode.serverError -> CreateExpenseResponse.Error.Server
                    in HttpStatusCode.clientError -> {
                        val error: DtoPaymentRequestError? = try {
                            response.errorBody()?.string()?.let { json.decodeFromString(it) }
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            null
                        }
                        CreateExpenseResponse.Error.Request(error)
                    }

                    else -> CreateExpenseResponse.Error.Unknown
                }
            }
            // updatedExpense is known non-null here because every failing path returned above.
            CreateExpenseResponse.Success(updatedExpense)
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post expense" }
            CreateExpenseResponse.Error.Device
        }
    }

    /**
     * Replaces an existing expense, identified by expenseId, with new fields and receipts,
     * returning the server's copy on success.
     */
    suspend fun updateExpense(
        expenseId: String,
        expenseDto: DtoExpenseUpdate,
        receiptFiles: List<File>,
        proxy: Boolean,
        attempt: Int
    ): UpdateExpenseResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected())
            return@withContext UpdateExpenseResponse.Error.NoNetwork
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val receiptParts = receiptFiles.mapNotNull {
                val filename = it.name
                FileUtil2.getMimeType(it)?.toMediaTypeOrNull()
                    ?.let { mediaType ->
                        MultipartBody.Part.createFormData(RECEIPTS, filename, it.asRequestBody(mediaType))
                    }
            }.nullIfEmpty()
            val response = toolsService.putExpense(expenseId, expenseDto, receiptParts, unitNo, username, attempt)
            val updatedExpense = response.body()
            // A 409 that still carries an expense body counts as success
            if ((!response.isSuccessful && response.code() != HttpStatusCode.CONFLICT) || updatedExpense == null) {
                Logger.w { "Failed to update expense ${response.code()}: ${response.message()}" }
                return@withContext when (response.code()) {
                    HttpStatusCode.FORBIDDEN -> UpdateExpenseResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> UpdateExpenseResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> UpdateExpenseResponse.Error.Device
                    in HttpStatusCode.serverError -> UpdateExpenseResponse.Error.Server
                    in HttpStatusCode.clientError -> {
                        val error: DtoPaymentRequestError? = try {
                            response.errorBody()?.string()?.let { json.decodeFromString(it) }
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            null
                        }
                        UpdateExpenseResponse.Error.Request(error)
                    }

                    else -> UpdateExpenseResponse.Error.Unknown
                }
            }
            // On a conflict this still returns Success, carrying the server's version of the
            // expense rather than the one that was sent.
            UpdateExpenseResponse.Success(updatedExpense)
        } catch (e: Exception) {
            Logger.e(e) { "Failed to update expense" }
            UpdateExpenseResponse.Error.Device
        }
    }

    /**
     * The type selects the endpoint, and expenseId is passed as the reimbursement id for
     * reimbursement receipts. Any other feature type returns false without making a request.
     */
    suspend fun downloadReceiptsZipForExpense(
        expenseId: String,
        type: FeatureType,
        proxy: Boolean,
        outPath: Path
    ): Boolean {
        if (!networkUtil.isConnected()) return false
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            // The else arm's return false leaves the whole function, not just the when.
            val response = when (type) {
                FeatureType.FINANCES_EXPENSES_RECEIPTS -> toolsService.getReceiptsForExpense(
                    expenseId = expenseId,
                    proxyUnit = unitNo,
                    proxyUser = username
                )

                FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS -> toolsService.getReceiptsForReimbursement(
                    reimbursementId = expenseId,
                    proxyUnit = unitNo,
                    proxyUser = username
                )

                else -> return false
            }
            val responseBody = response.body()
            if (response.isSuccessful && responseBody != null) {
                // The result is whatever saveToFile reports; an exception thrown while writing is
                // caught below and also yields false.
                return responseBody.saveToFile(fileSystem, outPath)
            } else {
                Logger.w { "Failed to get receipts zip ${response.code()} : ${response.message()}" }
                return false
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to download receipts" }
            return false
        }
    }

    /**
     * Same flow as the zip download, but fetches the single receipt named by receiptId for the
     * expense or reimbursement.
     */
    suspend fun downloadReceiptForExpense(
        expenseId: String,
        type: FeatureType,
        receiptId: String,
        proxy: Boolean,
        outPath: Path
    ): Boolean {
        if (!networkUtil.isConnected()) return false
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = when (type) {
                FeatureType.FINANCES_EXPENSES_RECEIPTS -> toolsService.getReceiptForExpense(
                    expenseId = expenseId,
                    receiptId = receiptId,
                    proxyUnit = unitNo,
                    proxyUser = username
                )

                FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS -> toolsService.getReceiptForReimbursement(
                    reimbursementId = expenseId,
                    receiptId = receiptId,
                    proxyUnit = unitNo,
                    proxyUser = username
                )

                else -> return false
            }
            val responseBody = response.body()
            if (response.isSuccessful && responseBody != null) {
                // As with the zip, the saved-file result is returned directly and write exceptions
                // end in false.
                return responseBody.saveToFile(fileSystem, outPath)
            } else {
                Logger.w { "Failed to get receipts zip ${response.code()} : ${response.message()}" }
                return false
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to download receipts" }
            return false
        }
    }

    /**
     * Deletes an expense on the server. Success needs no body, and a NOT_FOUND status is also
     * accepted, so repeating a delete for an expense already removed still reports Success.
     */
    suspend fun deleteExpense(
        expenseId: String,
        proxy: Boolean,
        attempt: Int,
    ): DeleteExpenseResponse = withContext(ioDispatcher) {
        if (!networkUtil.isConnected())
            return@withContext DeleteExpenseResponse.Error.NoNetwork
        try {
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val unitNo = proxyData.getProxyUnit(proxy)
            val username = proxyData.getProxyUser(proxy) ?: devicePreferenceDataSource.proxyUsernameFlow.first()
            val response = toolsService.deleteExpense(expenseId, unitNo, username, attempt)
            // An expense that is already gone (404) counts as deleted
            if (!response.isSuccessful && response.code() != HttpStatusCode.NOT_FOUND) {
                Logger.w { "Failed to delete expense ${response.code()}: ${response.message()}" }
                // The mapping follows createExpense's rules: FORBIDDEN alone means NoPermission,
                // and client errors carry the parsed error body.
                return@withContext when (response.code()) {
                    HttpStatusCode.FORBIDDEN -> DeleteExpenseResponse.Error.NoPermission
                    HttpStatusCode.NO_TOKEN -> DeleteExpenseResponse.Error.NoToken
                    HttpStatusCode.REFRESH_FAILED -> DeleteExpenseResponse.Error.Device
                    in HttpStatusCode.serverError -> DeleteExpenseResponse.Error.Server
                    HttpStatusCode.NOT_FOUND -> DeleteExpenseResponse.Success
                    in HttpStatusCode.clientError -> {
                        val error: DtoPaymentRequestError? = try {
                            response.errorBody()?.string()?.let { json.decodeFromString(it) }
                        } catch (e: Exception) {
                            Logger.e(e) { "Failed to parse errorBody" }
                            null
                        }
                        DeleteExpenseResponse.Error.Request(error)
                    }

                    else -> DeleteExpenseResponse.Error.Unknown
                }
            }
            // Reached on any 2xx status or on NOT_FOUND.
            DeleteExpenseResponse.Success
        } catch (e: Exception) {
            Logger.e(e) { "Failed to delete expense" }
            DeleteExpenseResponse.Error.Device
        }
    }

    companion object {
        /**
         * The multipart form-field name given to every receipt part in the three upload methods.
         */
        private const val RECEIPTS = "receipts"
    }
}
