/*
 * Declares Retrofit suspend calls for unit finances: it lists participants, accounts,
 * month-grouped expenses and reimbursements, fetches receipt files, and creates, updates or
 * deletes expenses and posts payment requests with receipts attached as multipart parts. Every
 * call accepts the X-Proxy-Unit and X-Proxy-User headers, which Retrofit omits when their values
 * are null. Write calls also send an X-Attempt count, which is always present because it is a
 * non-null Int. Calls marked @Streaming return a body that is read from the connection on demand
 * rather than buffered, so the caller must consume it and close it.
 */
package org.valnoria.ldstools.model.webservice.tools.finance

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.valroro.membertools.shared.sync.dto.DtoExpense
import org.valroro.membertools.shared.sync.dto.DtoExpenseMonth
import org.valroro.membertools.shared.sync.dto.DtoExpenseUpdate
import org.valroro.membertools.shared.sync.dto.DtoFinanceAccount
import org.valroro.membertools.shared.sync.dto.DtoParticipant
import org.valroro.membertools.shared.sync.dto.DtoReimbursement
import org.valroro.membertools.shared.sync.dto.DtoReimbursementUpdate
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface FinancesService {

    @GET("v5/finances/participants")
    suspend fun getParticipants(
        @Query("units") units: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoParticipant>>

    @GET("v5/finances/accounts")
    suspend fun getFinanceAccounts(
        @Query("units") units: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoFinanceAccount>>

    /**
     * Expenses come back grouped as DtoExpenseMonth entries, not as a flat list of DtoExpense.
     */
    @GET("v5/finances/expenses")
    suspend fun getExpenses(
        @Query("units") units: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoExpenseMonth>>

    @GET("v5/finances/reimbursements")
    suspend fun getReimbursements(
        @Query("units") units: String? = null,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<List<DtoReimbursement>>


    @GET("v5/finances/expenses/{expenseId}/receipts/{receiptId}")
    @Streaming
    suspend fun getReceiptForExpense(
        @Path("expenseId") expenseId: String,
        @Path("receiptId") receiptId: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    /**
     * Fetches every receipt of one expense as a single raw body. Nothing here splits it, so its
     * layout is whatever the server sends.
     */
    @GET("v5/finances/expenses/{expenseId}/receipts")
    @Streaming
    suspend fun getReceiptsForExpense(
        @Path("expenseId") expenseId: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    /**
     * Parts are sent as multipart form data: the expense goes under the part name "expense"
     * through the configured converter, and each receipt part carries its own name and headers, so
     * the receipt list needs no name here. An empty or null list sends no receipt parts.
     */
    @POST("v5/finances/expenses")
    @Streaming
    @Multipart
    suspend fun postExpense(
        @Part(value = "expense") expense: DtoExpenseUpdate,
        @Part receipts: List<MultipartBody.Part>?,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<DtoExpense?>

    /**
     * Uses the same multipart layout as postExpense but targets an existing expense through the id
     * in the path. Null receipts send only the expense part.
     */
    @PUT("v5/finances/expenses/{expenseId}")
    @Streaming
    @Multipart
    suspend fun putExpense(
        @Path("expenseId") expenseId: String,
        @Part(value = "expense") expense: DtoExpenseUpdate,
        @Part receipts: List<MultipartBody.Part>?,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<DtoExpense?>

    /**
     * No parameter here has a default, so each caller must pass both proxy values and the attempt
     * count. Null proxy values are still left out of the request.
     */
    @DELETE("v5/finances/expenses/{expenseId}")
    suspend fun deleteExpense(
        @Path("expenseId") expenseId: String,
        @Header("X-Proxy-Unit") proxyUnit: Long?,
        @Header("X-Proxy-User") proxyUser: String?,
        @Header("X-Attempt") attempt: Int,
    ): Response<ResponseBody?>


    /**
     * Reimbursement counterpart of getReceiptsForExpense, returning all receipts of one
     * reimbursement as a single unparsed, streamed body.
     */
    @GET("v5/finances/reimbursements/{reimbursementId}/receipts")
    @Streaming
    suspend fun getReceiptsForReimbursement(
        @Path("reimbursementId") reimbursementId: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    @GET("v5/finances/reimbursements/{reimbursementId}/receipts/{receiptId}")
    @Streaming
    suspend fun getReceiptForReimbursement(
        @Path("reimbursementId") reimbursementId: String,
        @Path("receiptId") receiptId: String,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
    ): Response<ResponseBody>

    /**
     * The update travels under the part name "request", not "expense". The reply is a raw body
     * rather than a converted DTO, so the caller must parse it or discard it, and must close it.
     */
    @POST("v5/finances/reimbursements")
    @Multipart
    @Streaming
    suspend fun postPaymentRequest(
        @Part(value = "request") paymentRequest: DtoReimbursementUpdate,
        @Part receipts: List<MultipartBody.Part>?,
        @Header("X-Proxy-Unit") proxyUnit: Long? = null,
        @Header("X-Proxy-User") proxyUser: String? = null,
        @Header("X-Attempt") attempt: Int = 0,
    ): Response<ResponseBody?>

}
