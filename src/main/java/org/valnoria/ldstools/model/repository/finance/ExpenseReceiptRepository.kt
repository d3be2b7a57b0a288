/*
 * Keeps expense receipt files and their finance database rows in step. Downloads fetch either a
 * single image or a zip of several receipts from FinanceRemoteSource, move or unzip them into the
 * expense's receipts directory, then point each receipt row's URI at the local file. Adding a
 * receipt compresses or copies the picked file, inserts a row, then runs the caller's onComplete
 * with the same database. Deleting removes the local file first and the row afterwards. The async
 * methods run in the application scope so they outlive the caller; the add and delete ones run on
 * the IO dispatcher.
 */
package org.valnoria.ldstools.model.repository.finance

import android.app.Application
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import dagger.Reusable
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okio.FileSystem
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import okio.Path
import okio.Path.Companion.toPath
import okio.openZip
import org.valnoria.mobile.ext.copySourceToFile

@Reusable
class ExpenseReceiptRepository @Inject constructor(
    private val application: Application,
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val financeRemoteSource: FinanceRemoteSource,
    private val fileUtil: FileUtil2,
    internal val fileSystem: FileSystem,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    fun getReceiptsForExpenseFlow(expenseId: String): Flow<List<ExpenseReceipt>> =
        financeDatabaseWrapper.database.expenseDao().findAllReceiptsForExpenseFlow(expenseId)

    /**
     * Callers may pass a specific FinanceDatabase instance; otherwise the wrapper's current one is
     * used.
     */
    suspend fun getReceiptsForExpense(
        expenseId: String,
        database: FinanceDatabase = financeDatabaseWrapper.database,
    ): List<ExpenseReceipt> = database.expenseDao().findAllReceiptsForExpense(expenseId)

    /**
     * Downloads the receipts of approved expenses that still have receipts to download.
     */
    suspend fun downloadReceiptsForExpenses(): DownloadReceiptsResult {
        val database = financeDatabaseWrapper.database
        val memberDatabase = memberDatabaseWrapper.database
        // Only expenses in APPROVED status are considered for the bulk download.
        val expenseIdsWithReceiptsToDownload =
            database.expenseDao()
                .findExpenseIdsForExpensesWithReceiptsToDownload(listOf(ExpenseStatus.APPROVED))

        // Nothing to fetch reports success = true and retry = false.
        if (expenseIdsWithReceiptsToDownload.isEmpty()) {
            return DownloadReceiptsResult(true, false)
        }

        try {
            // map runs every download before all is checked, so a failed expense does not stop the
            // ones after it from being attempted.
            val allZipsDownloaded =
                expenseIdsWithReceiptsToDownload.map { expenseInfo ->
                    val isProxy = memberDatabase.churchUnitDao().isProxyUnit(expenseInfo.unitNumber) ?: false
                    downloadReceiptsForExpense(
                        type = expenseInfo.type.toReceiptFeatureType(),
                        unitNumber = expenseInfo.unitNumber,
                        expenseId = expenseInfo.id,
                        isProxy = isProxy,
                        database = database,
                    )
                }.all { it }

            // Example: three expenses where one download returns false give
            // DownloadReceiptsResult(false, true); if all three succeed the result is (false,
            // false).
            return if (allZipsDownloaded) {
                DownloadReceiptsResult(false, false)
            } else {
                DownloadReceiptsResult(false, true)
            }
        } catch (e: Exception) {
            // Any exception, including one from a DAO call, is logged and reported as needing a
            // retry.
            Logger.w(e) { "Failed to download receipts retrying" }
            return DownloadReceiptsResult(false, true)
        }
    }

    /**
     * Returns without doing anything if the expense is missing or has no receipts left to
     * download.
     */
    fun downloadReceiptAsync(id: String): Job = appScope.launch {
        val database = financeDatabaseWrapper.database
        val expense = database.expenseDao().findExpenseById(id) ?: return@launch
        val isProxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(expense.unitNumber) ?: false
        val receiptsNotDownloaded = database.expenseDao().findNotDownloadedReceiptsForExpense(id)

        if (receiptsNotDownloaded.isEmpty()) {
            // No receipts to download, so return
            return@launch
        }

        // Example: one pending receipt is fetched on its own as an image; two or more are fetched
        // as one zip. The zip uses its own name so it does not share the bulk download's default
        // temp file.
        if (receiptsNotDownloaded.size == 1) {
            downloadSingleReceipt(id, expense.type, receiptsNotDownloaded.first(), isProxy, database)
        } else {
            downloadReceiptsForExpense(expense.type.toReceiptFeatureType(), expense.unitNumber, id, isProxy, database, zipFileName = "SingleExpense.zip")
        }
    }

    /**
     * Returns false if no temp path is available, the zip download fails or unzipping throws;
     * returns true only after the receipt URIs have been updated.
     */
    private suspend fun downloadReceiptsForExpense(
        type: FeatureType,
        unitNumber: Long,
        expenseId: String,
        isProxy: Boolean,
        database: FinanceDatabase,
        zipFileName: String = "ExpensesReceipts.zip",
    ): Boolean {
        val zipPath = fileUtil.getTempPath(zipFileName) ?: return false
        val downloadReceiptsZippedResult = financeRemoteSource.downloadReceiptsZipForExpense(expenseId, type, isProxy, zipPath)

        if (!downloadReceiptsZippedResult) {
            return false
        }

        // The zip is unpacked into the same per-expense directory that downloadSingleReceipt
        // resolves through the FileUtil2 instance.
        val receiptDirPath = FileUtil2.getReceiptsDirPathForExpense(application, type, unitNumber, expenseId, isProxy)

        if (!fileSystem.exists(receiptDirPath)) {
            fileSystem.createDirectories(receiptDirPath)
        }

        try {
            fileSystem.unzip(zipPath, receiptDirPath)
        } catch (e: Exception) {
            Logger.e(e) { "Failed to unzip receipts" }
            return false
        }

        // Point each receipt at its unzipped file, named after the receipt id
        database.withTransaction {
            // Each file name without its extension is taken as the receipt id, e.g. "abc.webp"
            // updates receipt "abc". Every file in the directory is visited, including any left
            // from earlier downloads, and all updates commit together in one transaction.
            fileSystem.list(receiptDirPath).forEach { receiptPath ->
                database.expenseDao().updateReceiptUri(expenseId, receiptPath.name.substringBeforeLast('.'), receiptPath.toString())
            }
        }

        return true
    }

    private suspend fun downloadSingleReceipt(
        expenseId: String,
        type: ExpenseType,
        receipt: ExpenseReceipt,
        isProxy: Boolean,
        database: FinanceDatabase,
    ) {
        // Single receipts are stored as the receipt id plus ".webp"; the temp copy gets a
        // "RECEIPT_" prefix.
        val receiptImageFileName = receipt.id.toString() + ".webp"
        val receiptImagePath = fileUtil.getTempPath("RECEIPT_$receiptImageFileName") ?: return
        // The expense is read again here to get the unit number for the receipts directory.
        val expense = database.expenseDao().findExpenseById(expenseId) ?: return

        val downloadResult = financeRemoteSource.downloadReceiptForExpense(expenseId, type.toReceiptFeatureType(), receipt.id, isProxy, receiptImagePath)
        if (!downloadResult) {
            return
        }
        val receiptsDir = fileUtil.getReceiptsDirPathForExpense(type.toReceiptFeatureType(), expense.unitNumber, expenseId, isProxy)
        val receiptDirPath = receiptsDir.resolve(receiptImageFileName)

        // Downloads into a temp path first, so the receipts directory only ever receives a fully
        // downloaded file.
        fileSystem.move(receiptImagePath, receiptDirPath)

        database.expenseDao().updateReceiptUri(expenseId, receipt.id, receiptDirPath.toString())
    }

    fun getReceiptFlow(expenseId: String, receiptId: String): Flow<ExpenseReceipt?> =
        financeDatabaseWrapper.database.expenseDao().findReceiptFlow(expenseId, receiptId)

    /**
     * The Deferred lets a caller await the status update, which still completes in the application
     * scope if the caller goes away.
     */
    fun updateReceiptStatusAsync(expenseId: String, receiptId: String, status: ReceiptStatus): Deferred<Unit> =
        appScope.async {
            financeDatabaseWrapper.database.expenseDao().updateReceiptStatus(expenseId, receiptId, status)
        }

    /**
     * The MIME type picks the handling: images are compressed, PDFs are copied as they are, and an
     * unknown type returns false without inserting a row.
     */
    fun addReceiptAsync(
        expenseId: String,
        uri: Uri,
        onComplete: suspend (expenseId: String, FinanceDatabase) -> Unit,
    ): Deferred<Boolean> = appScope.async(ioDispatcher) {
        val mimeType = fileUtil.getType(uri)
        val receiptType = ReceiptType.getType(mimeType)
        val destinationFile =
            when (receiptType) {
                ReceiptType.IMAGE -> fileUtil.compressReceiptForExpense(
                    expenseId = expenseId,
                    uri = uri,
                )

                ReceiptType.PDF -> fileUtil.copyReceiptFile(
                    expenseId = expenseId,
                    uri = uri,
                )

                ReceiptType.UNKNOWN -> return@async false
            }

        // A failed compress or copy returns false before any row is inserted.
        destinationFile ?: return@async false

        // The id is "NEW_" followed by a random UUID. With sortOrder Int.MAX_VALUE, the receipt
        // sorts after any receipt that has a smaller order.
        val receipt = ExpenseReceipt(
            id = "NEW_${UUID.randomUUID()}",
            expenseId = expenseId,
            filename = destinationFile.name,
            receiptType = receiptType,
            receiptUri = destinationFile.toURI().toString(),
            status = ReceiptStatus.ACCEPTED,
            paymentRequestSummary = false,
            sortOrder = Int.MAX_VALUE,
        )

        val database = financeDatabaseWrapper.database
        // The Boolean result is whether insertReceipt's result contains any element.
        val id = database.expenseDao().insertReceipt(receipt).any()

        // onComplete runs after the insert whatever its result, with the same database instance
        // used for the insert.
        onComplete(expenseId, database)

        id
    }

    /**
     * Variant for a photo already saved as a File; it is always compressed and stored as an IMAGE
     * receipt.
     */
    fun addReceiptPhotoAsync(
        expenseId: String,
        file: File,
        onComplete: suspend (expenseId: String, FinanceDatabase) -> Unit,
    ): Deferred<Boolean> = appScope.async(ioDispatcher) {
        val destinationFile = fileUtil.compressReceiptForExpense(
            expenseId = expenseId,
            file = file,
        ) ?: return@async false

        val receipt = ExpenseReceipt(
            id = "NEW_${UUID.randomUUID()}",
            expenseId = expenseId,
            filename = destinationFile.name,
            receiptType = ReceiptType.IMAGE,
            receiptUri = destinationFile.toURI().toString(),
            status = ReceiptStatus.ACCEPTED,
            paymentRequestSummary = false,
            sortOrder = Int.MAX_VALUE,
        )

        val database = financeDatabaseWrapper.database
        val id = database.expenseDao().insertReceipt(receipt).any()

        onComplete(expenseId, database)

        id
    }

    fun deleteReceiptAsync(expenseId: String, receiptId: String): Deferred<Unit> =
        appScope.async(ioDispatcher) {
            val database = financeDatabaseWrapper.database
            // A receipt that is not found is ignored.
            val receipt = database.expenseDao().findReceiptById(expenseId, receiptId) ?: return@async
            try {
                // Failing to delete the file is only logged; the row is removed either way.
                receipt.receiptUri?.toUri()?.toFile()?.delete()
            } catch (e: Exception) {
                Logger.w(e) { "Failed to delete receipt file" }
            }
            database.expenseDao().deleteReceipt(expenseId, receiptId)
        }

    /**
     * Deletes every receipt file for the expense first, logging failures, then removes all of its
     * receipt rows in one DAO call.
     */
    suspend fun deleteReceiptsForExpense(id: String, database: FinanceDatabase = financeDatabaseWrapper.database) {
        for (receipt in database.expenseDao().findAllReceiptsForExpense(id)) {
            try {
                receipt.receiptUri?.toUri()?.toFile()?.delete()
            } catch (e: Exception) {
                Logger.w(e) { "Failed to delete receipt" }
            }
        }
        database.expenseDao().deleteReceiptsForExpense(id)
    }
}


/**
 * Copies src to dest and then deletes src only if dest exists afterwards, so a failed copy keeps
 * the source. A missing or directory src throws IllegalArgumentException.
 */
internal fun FileSystem.move(src: Path, dest: Path) {
    require(exists(src)) { "src must exist" }
    require(metadataOrNull(src)?.isDirectory != true) { "src Must not be a directory" }

    copy(src, dest)

    if (exists(dest)) {
        delete(src)
    }
}

/**
 * Writes every file of the zip at zipPath into targetDir, keeping the paths inside the zip.
 */
internal fun FileSystem.unzip(zipPath: Path, targetDir: Path) {
    val zip = openZip(zipPath)
    zip.listRecursively("/".toPath()).forEach { entry ->
        if (zip.metadata(entry).isDirectory) return@forEach
        // Directory entries are skipped. The leading "/" is removed so each entry resolves under
        // targetDir, e.g. "/a/b.webp" becomes targetDir/a/b.webp.
        copySourceToFile(zip.source(entry), targetDir / entry.toString().removePrefix("/"))
    }
}
