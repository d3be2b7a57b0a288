/*
 * Drives the finance screens from Home's Finance tile with Robolectric, then checks what reached
 * the service through served. Steps either tap or call a view model's handler directly. Each step
 * then waits with awaitScreen or shows, which turn a timeout into an AssertionError naming the
 * screen's texts. Most tests start on the Expenses pages and read an expense's details through its
 * view model. Receipt review and file attaching are shared because both approving and submitting
 * need a receipt handled before their buttons act.
 */
package org.valnoria.ldstools.ux.finance

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.finance.expenses.ExpensesFragment
import org.valnoria.ldstools.ux.finance.expenses.category.ExpenseCategoriesFragment
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailFragment
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailViewModel
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailViewModel.ExpenseDetailBottomSheetUiState
import org.valnoria.ldstools.ux.finance.expenses.receipt.ViewExpenseReceiptFragment
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.paymentrequest.PaymentRequestFragment
import org.valnoria.ldstools.ux.paymentrequest.PaymentRequestViewModel
import org.valnoria.ldstools.ux.paymentrequest.PaymentRequestViewModel.PaymentRequestBottomSheetUiState
import org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeFragment
import org.valnoria.ldstools.ux.paymentrequest.category.PaymentRequestCategoriesFragment
import org.valnoria.ldstools.ux.paymentrequest.list.PaymentRequestsListFragment
import stubs.ShadowNativeSharedCounter

/**
 * Finance from Home's tile, as the bishop (a clerk's grants) uses it: the expense pages, an expense's details,
 * approving and rejecting, a new expense and a new payment request with their receipts, a receipt's download; what
 * the app sends lands in the tools stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class FinanceJobTest {
    /**
     * A getter, so each use reads SyncedApp.stubs.tools afresh.
     */
    private val tools get() = SyncedApp.stubs.tools

    private fun MainActivity.screen(): Fragment? =
        AppHost.screen(this)

    private inline fun <reified F : Fragment> MainActivity.awaitScreen(): F {
        // A timeout becomes an AssertionError that names the missing fragment and lists the
        // screen's texts, showing where navigation stopped.
        runCatching { AppHost.idleUntil { screen() is F } }.onFailure { throw AssertionError("no ${F::class.simpleName}: ${AppHost.screenTexts(this)}") }
        return screen() as F
    }

    /** Waits until the screen shows all of [texts]. */
    private fun MainActivity.shows(vararg texts: String) =
        runCatching { AppHost.idleUntil { AppHost.screenTexts(this).containsAll(texts.toList()) } }
            .getOrElse { throw AssertionError("${texts.toList()} not in ${AppHost.screenTexts(this)}") }

    /** Home, Finance, Expenses (the Approve page). */
    private fun expenses(): MainActivity = SyncedApp.home().also { home ->
        AppHost.tap(home, "Tile_FINANCE")
        // Expenses is tapped by its string on the Finance screen; the wait for ExpensesFragment
        // precedes any text check.
        AppHost.tapText(home, home.getString(R.string.expenses))
        home.awaitScreen<ExpensesFragment>()
        // the pages choose their unit (the first with expenses) as they open, then list its expenses; a new one is that unit's
        home.shows(home.getString(R.string.expenses_to_approve))
    }

    /**
     * Waits for ExpenseDetailFragment and returns its view model; each call waits again, so it
     * also confirms a return to the details screen.
     */
    private fun MainActivity.expense() = ViewModelProvider(awaitScreen<ExpenseDetailFragment>())[ExpenseDetailViewModel::class.java]

    /** The expense or payment request of that purpose, as the tools stand-in holds it. */
    private fun served(purpose: String): Map<*, *>? = synchronized(tools.data()) {
        ((tools.data()["financesExpenses"] as List<*>).flatMap { (it as Map<*, *>)["expenses"] as List<*> } + tools.data()["financesReimbursements"] as List<*>)
            .map { it as Map<*, *> }.lastOrNull { it["purpose"] == purpose }
    }

    /** The review of [expense]'s one receipt, which Approve and Submit wait for: downloaded, opened (the card's tap) and approved. */
    private fun MainActivity.approveReceipt(expense: ExpenseDetailViewModel) {
        // The receipt must be downloaded and exist on the device before its card is opened.
        AppHost.tapText(this, getString(R.string.download_receipt))
        AppHost.idleUntil { expense.receiptState.receiptsFlow.value.any { it.exists } }
        // single throws unless the expense has exactly one receipt.
        expense.receiptState.onReceiptClicked(expense.receiptState.receiptsFlow.value.single())
        awaitScreen<ViewExpenseReceiptFragment>()
        AppHost.tapText(this, getString(R.string.approve))
        // Approve on the receipt viewer returns to the details, which expense() waits for.
        expense()
    }

    /** The receipt speed dial's file item, answered with a PDF's content URI as the system's picker would. */
    private fun MainActivity.attachFile() {
        AppHost.tapText(this, getString(R.string.add_supporting_documentation))
        AppHost.tapText(this, getString(R.string.choose_a_file))
        // Takes the picker's recorded start; its intent routes the result back to the screen that
        // asked.
        val picker = shadowOf(this).nextStartedActivityForResult
        // Writes a small file with a PDF header into externalCacheDir; getUriForFile maps it to a
        // content URI under the app's provider authority, and it throws if the provider's paths do
        // not cover that directory.
        val pdf = File(externalCacheDir, "receipt.pdf").apply { writeText("%PDF-1.4 receipt") }
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(this, getString(R.string.file_provider), pdf)))
    }

    @Test
    fun expensePagesListApproveSummaryAndRejected() {
        val home = expenses()
        // The Approve page lists an expense by payee and amount; Summary and Rejected are then
        // checked by a text each.
        home.shows("Maple Grove Grocers", "$250.00")
        AppHost.tapText(home, home.getString(R.string.summary))
        home.shows("$45.99")
        AppHost.tapText(home, home.getString(R.string.rejected))
        home.shows("Nguyen, Linh", "$38.99")
    }

    @Test
    fun expenseDetailsShowCategoryInSeparatorForm() {
        val home = expenses()
        AppHost.tapText(home, home.getString(R.string.rejected))
        // The rejected expense is opened by its amount.
        AppHost.tapText(home, "$38.99")
        home.expense()
        // the category in finance_category_separator's form, and the reason it was rejected
        home.shows("Printer ink", "Budget: Primary", "$38.99", "Please attach the store receipt.")
    }

    @Test
    fun approveAndRejectReachTheService() {
        val home = expenses()
        AppHost.tapText(home, "$250.00")
        // The expense of that amount is opened, its receipt downloaded and approved, and only then
        // is the expense itself approved.
        home.approveReceipt(home.expense())
        AppHost.tapText(home, home.getString(R.string.approve))
        // Returning to ExpensesFragment shows the approval was accepted before the next expense is
        // opened.
        home.awaitScreen<ExpensesFragment>()
        AppHost.tapText(home, "$18.50")
        val rejected = home.expense()
        AppHost.tapText(home, home.getString(R.string.reject))
        // Reject opens a bottom sheet, and its handler is called directly with the reason.
        AppHost.idleUntil { rejected.bottomSheetFlow.value is ExpenseDetailBottomSheetUiState.RejectExpense }
        (rejected.bottomSheetFlow.value as ExpenseDetailBottomSheetUiState.RejectExpense).onRejectExpense("Receipt unreadable")
        home.awaitScreen<ExpensesFragment>()
        // the expense worker puts each to the service
        AppHost.idleUntil(60_000) { served("Ward Christmas dinner food")?.get("status") == "APPROVED" && served("Youth conference snacks")?.get("status") == "REJECTED" }
        // The reason must reach the service unchanged as reasonForRejection.
        assertEquals("Receipt unreadable", served("Youth conference snacks")!!["reasonForRejection"])
    }

    @Test
    fun newExpenseWithAFileReceiptReachesTheService() {
        val home = expenses()
        AppHost.tapText(home, home.getString(R.string.enter_new_expense))
        // the payees, once the expense pages (which show that name too) have gone
        AppHost.idleUntil { AppHost.screenTexts(home).let { home.getString(R.string.select_payee) in it && home.getString(R.string.expenses_to_approve) !in it } }
        AppHost.tapText(home, "Maple Grove Grocers")
        val expense = home.expense()
        AppHost.idleUntil { expense.breakDownState.categorizedAmountsFlow.value.isNotEmpty() }
        // The first charge row's id is kept, because both the category and amount handlers take
        // it.
        val charge = expense.breakDownState.categorizedAmountsFlow.value.first().id
        expense.breakDownState.onCategoryClicked(charge) // the category field's tap
        home.awaitScreen<ExpenseCategoriesFragment>()
        // Choosing the category returns to the details, awaited by expense(), which must then show
        // the category.
        AppHost.tapText(home, "Budget: Activities")
        home.expense()
        home.shows("Budget: Activities")
        expense.breakDownState.onAmountClicked(charge)
        AppHost.idleUntil { expense.bottomSheetFlow.value is ExpenseDetailBottomSheetUiState.ShowKeypad }
        (expense.bottomSheetFlow.value as ExpenseDetailBottomSheetUiState.ShowKeypad).onSave(2500)
        expense.detailsState.onPurposeChanged("Ward picnic supplies")
        // the default payment type, Check, asks for its check's number: Submit stays disabled without it
        AppHost.type(home, "1063", home.getString(R.string.reference_number))

        // the camera is handed a content URI of the app's file provider to write the picture to
        AppHost.tapText(home, home.getString(R.string.add_supporting_documentation))
        AppHost.tapText(home, home.getString(R.string.take_a_picture))
        val camera = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // getParcelableExtra without a class argument is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION") val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content" to home.getString(R.string.file_provider), output.scheme to output.authority)
        // Cancelling with a null result adds no picture, so the one receipt comes from attachFile.
        shadowOf(home).receiveResult(camera, Activity.RESULT_CANCELED, null)

        home.attachFile()
        AppHost.idleUntil { expense.receiptState.receiptsFlow.value.isNotEmpty() }
        home.shows("$25.00")
        AppHost.tapText(home, home.getString(R.string.submit))
        AppHost.idleUntil(60_000) { served("Ward picnic supplies") != null }
        val sent = served("Ward picnic supplies")!!
        // Exactly one receipt and the typed reference number must reach the service.
        assertEquals(1, (sent["receipts"] as List<*>).size)
        assertEquals("1063", sent["referenceNumber"])
        // the charge's subcategory (Activities) as the app sends it, by its reference id, is the service's own
        assertEquals(sent["charges"].toString(), listOf(2500L to 111L), (sent["charges"] as List<*>).map { (it as Map<*, *>).let { c -> (c["amount"] as Number).toLong() to (c["subcategoryId"] as Number?)?.toLong() } })
    }

    @Test
    fun paymentRequestSubmittedAsAnExpense() {
        val home = expenses()
        // The request's row lies below the first screen, so it is scrolled into view before the
        // tap.
        AppHost.scrollTo(home, "$23.50") // Nguyen, Linh's payment request, under the requests to review
        AppHost.tapText(home, "$23.50")
        home.approveReceipt(home.expense())
        // the reviewer writes the check (the request's Check payment type): its number
        AppHost.type(home, "1054", home.getString(R.string.reference_number))
        AppHost.tapText(home, home.getString(R.string.submit))
        home.awaitScreen<ExpensesFragment>()
        // the request becomes an expense with its receipt and leaves the requests (else a refresh brings it back)
        AppHost.idleUntil(60_000) { served("Primary lesson materials")?.get("status") == "SUBMITTED" }
        // The expense keeps the request's own receipt id rather than one from a new upload.
        assertEquals(listOf("rcpt-5001-1"), (served("Primary lesson materials")!!["receipts"] as List<*>).map { (it as Map<*, *>)["id"] })
    }

    @Test
    fun downloadAReceipt() {
        val home = expenses()
        // The download reads the rejected expense's receipt, opened by its amount.
        AppHost.tapText(home, home.getString(R.string.rejected))
        AppHost.tapText(home, "$38.99")
        val expense = home.expense()
        AppHost.tapText(home, home.getString(R.string.download_receipt))
        // the receipt's file, as the stand-in keeps it, is now on the device
        AppHost.idleUntil { expense.receiptState.receiptsFlow.value.any { it.exists } }
    }

    @Test
    fun newPaymentRequestReachesTheService() {
        // Starts from Home rather than the Expenses helper, and requires an empty request list at
        // first.
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_FINANCE")
        AppHost.tapText(home, home.getString(R.string.payment_requests))
        home.awaitScreen<PaymentRequestsListFragment>()
        home.shows(home.getString(R.string.list_is_empty))
        AppHost.tapText(home, home.getString(R.string.create_payment_request))
        home.awaitScreen<AddPaymentRequestPayeeFragment>()
        AppHost.tapText(home, "Carter, Emily")
        // the new request waits in the list, and opens again from it
        ViewModelProvider(home.awaitScreen<PaymentRequestFragment>())[PaymentRequestViewModel::class.java].onUpClicked()
        home.awaitScreen<PaymentRequestsListFragment>()
        AppHost.tapText(home, "Carter, Emily")
        val request = ViewModelProvider(home.awaitScreen<PaymentRequestFragment>())[PaymentRequestViewModel::class.java]
        AppHost.idleUntil { request.paymentBreakDownState.categorizedAmountsFlow.value.isNotEmpty() }
        // The first charge row's id feeds both the category handler and the keypad.
        val charge = request.paymentBreakDownState.categorizedAmountsFlow.value.first().id
        request.paymentBreakDownState.onCategoryClicked(charge)
        home.awaitScreen<PaymentRequestCategoriesFragment>()
        AppHost.tapText(home, "Budget: Primary")
        home.awaitScreen<PaymentRequestFragment>()
        request.paymentBreakDownState.onAmountClicked(charge)
        // Here the bottom sheet flow holds a list, so the keypad is taken as its first entry.
        AppHost.idleUntil { request.bottomSheetFlow.value.firstOrNull() is PaymentRequestBottomSheetUiState.ShowKeypad }
        (request.bottomSheetFlow.value.first() as PaymentRequestBottomSheetUiState.ShowKeypad).onSave(1275)
        request.payeeAndPurposeState.onPurposeChange("Nursery crayons")
        home.attachFile()
        AppHost.idleUntil { request.receiptsState.receiptsFlow.value.isNotEmpty() }
        home.shows("Budget: Primary", "$12.75")
        AppHost.tapText(home, home.getString(R.string.submit))
        AppHost.idleUntil(60_000) { served("Nursery crayons") != null }
        val sent = served("Nursery crayons")!!
        assertEquals(1, (sent["receipts"] as List<*>).size)
        assertEquals("Carter, Emily", (sent["payee"] as Map<*, *>)["name"])
        // The payee's name and the unit number, converted from Number to Long, must match what the
        // service stored.
        assertEquals(123456L, (sent["unitNumber"] as Number).toLong())
    }
}
