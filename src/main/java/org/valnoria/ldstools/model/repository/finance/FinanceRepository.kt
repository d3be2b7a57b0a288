/*
 * Syncs finance data from a remote source into a local Room database and exposes flows derived
 * from the stored permissions. Remote DTOs for accounts, participants, reimbursements and expense
 * months are checked field by field, and records missing required fields are dropped instead of
 * failing the whole sync. Most saves first delete the stored rows for the affected units, months
 * or expenses, then insert freshly mapped entities. syncFinances fetches everything first and then
 * runs the account, participant and reimbursement saves in one transaction. Methods that take a
 * nullable unit list fall back to every unit the member database reports for the given proxy flag.
 */
package org.valnoria.ldstools.model.repository.finance

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import dagger.Reusable
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.data.CategoryType
import org.valroro.membertools.shared.sync.data.EmailType
import org.valroro.membertools.shared.sync.data.FinancePermission
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valroro.membertools.shared.sync.data.PhoneType
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoCategory
import org.valroro.membertools.shared.sync.dto.DtoExpense
import org.valroro.membertools.shared.sync.dto.DtoExpenseMonth
import org.valroro.membertools.shared.sync.dto.DtoFinanceAccount
import org.valroro.membertools.shared.sync.dto.DtoParticipant
import org.valroro.membertools.shared.sync.dto.DtoPaymentMethod
import org.valroro.membertools.shared.sync.dto.DtoReimbursement
import org.valroro.membertools.shared.sync.dto.DtoSubcategory
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory
import org.valnoria.ldstools.database.finance.entities.category.PositionsGroup
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantEmail
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPaymentMethod
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPhone
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.database.finance.entities.positiongroup.FinancePositionGroup
import org.valnoria.ldstools.database.finance.permission.FinancePermissionEntity
import org.valnoria.ldstools.database.form.FormDatabaseWrapper
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.work.finance.FinanceWorkScheduler

/**
 * Keeps no mutable state of its own: each method reads the database through its wrapper on every
 * call, and the only background work is launched in the application scope by refreshFinances.
 */
@Reusable
class FinanceRepository @Inject constructor(
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val financeRemoteSource: FinanceRemoteSource,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val formDatabaseWrapper: FormDatabaseWrapper,
    private val financePreferenceDataSource: FinancePreferenceDataSource,
    private val toolsConfig: ToolsConfig,
    internal val fileUtil: FileUtil2,
    internal val json: Json,
    private val financeWorkScheduler: FinanceWorkScheduler,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The getter builds a new flow on each access. Stored permission strings that are not
     * FinancePermission names are dropped, and the set removes duplicates that come from several
     * accounts or units.
     */
    val permissionsFlow: Flow<Set<FinancePermission>>
        get() = financeDatabaseWrapper.database.financePermissionDao().findAllPermissionsFlow()
            .mapLatest { permissions ->
                permissions.mapNotNull { permission ->
                    try { FinancePermission.valueOf(permission) } catch (e: IllegalArgumentException) { null }
                }.toSet()
            }

    /**
     * Emits true once at least one recognized permission is stored; stored strings that fail to
     * parse do not count.
     */
    fun hasFinancesFlow(): Flow<Boolean> = permissionsFlow.mapLatest { it.isNotEmpty() }

    /**
     * Groups accounts by unit and saves each group. DTOs with a null unitNumber are skipped. For
     * example, units 10, 10, 20 and null give two calls, one with two accounts and one with one.
     * When called from syncFinances, this transaction joins the outer one.
     */
    suspend fun processAndSaveAccounts(dtos: List<DtoFinanceAccount>) {
        val financeDatabase = financeDatabaseWrapper.database
        financeDatabase.withTransaction {
            dtos.groupBy { it.unitNumber }.forEach { (unitNumber, unitAccounts) ->
                unitNumber ?: return@forEach
                saveAccountDetails(unitNumber, unitAccounts, financeDatabase)
            }
        }
    }

    /**
     * Replaces every stored account for one unit with the mapped DTOs. Callers pass a database so
     * the work can run inside their transaction.
     */
    internal suspend fun saveAccountDetails(
        unitNumber: Long,
        dtoAccounts: List<DtoFinanceAccount>,
        financeDatabase: FinanceDatabase = financeDatabaseWrapper.database,
    ) {
        // The delete must come before the inserts so that accounts the server no longer returns
        // disappear rather than lingering beside the new ones.
        financeDatabase.financeAccountDao().deleteAccountsForUnit(unitNumber)

        val accounts = mutableListOf<FinanceAccount>()
        val financeCategories = mutableListOf<FinanceCategory>()
        val permissions = mutableListOf<FinancePermissionEntity>()
        val paymentMethods = mutableListOf<PaymentMethod>()
        val positionGroups = mutableListOf<FinancePositionGroup>()

        // The list index becomes the account's priority, which keeps server order. Skipped DTOs
        // still use up an index, so if the second of three accounts lacks an id, the stored
        // priorities are 0 and 2.
        dtoAccounts.forEachIndexed { i, dtoAccount ->
            mapAccountDtos(
                dtoAccount,
                i,
                accountAdder = { accounts.add(it) },
                categoryAdder = { financeCategories.addAll(it) },
                permissionAdder = { permissions.addAll(it) },
                paymentMethodAdder = { paymentMethods.addAll(it) },
                positionGroupAdder = { positionGroups.addAll(it) }
            )
        }

        // Inserts happen only after all DTOs are mapped, so each table gets a single batch write
        // per unit.
        financeDatabase.financeAccountDao().insertAll(accounts)
        financeDatabase.financeCategoryDao().insertAll(financeCategories)
        financeDatabase.financePermissionDao().insertAll(permissions)
        financeDatabase.paymentMethodDao().insertAll(paymentMethods)
        financeDatabase.financePositionGroupDao().insertAll(positionGroups)
    }

    /**
     * Returns without adding anything when the id, unitNumber, currencyIso or name is null. The
     * early return in the name argument exits the whole function, so child rows are never added
     * for an account that was itself dropped. Missing maxTaxPercent becomes 0, and missing flags
     * become false. The Boolean results of the adders are ignored.
     */
    private fun mapAccountDtos(
        dto: DtoFinanceAccount,
        index: Int,
        accountAdder: (FinanceAccount) -> Boolean,
        categoryAdder: (List<FinanceCategory>) -> Boolean,
        permissionAdder: (List<FinancePermissionEntity>) -> Boolean,
        paymentMethodAdder: (List<PaymentMethod>) -> Boolean,
        positionGroupAdder: (List<FinancePositionGroup>) -> Boolean,
    ) {
        val accountId = dto.id ?: return
        val unitNumber = dto.unitNumber ?: return
        val currencyIso = dto.currencyIso ?: return
        val maxTaxPercent = dto.maxTaxPercent ?: 0
        val financeAccount = FinanceAccount(
            id = accountId,
            unitNumber = unitNumber,
            name = dto.name ?: return,
            currencyIso = currencyIso,
            countryIso = dto.countryIso,
            supportsAdvancement = dto.advancements ?: false,
            maxTaxPercent = maxTaxPercent,
            printsChecks = dto.printsChecks ?: false,
            priority = index
        )
        accountAdder(financeAccount)

        // Map all categories to FinanceCategory class
        categoryAdder(mapCategories(dto.categories, accountId, unitNumber))

        // Permissions are stored as raw strings; unknown values are filtered out later, when
        // permissionsFlow reads them.
        permissionAdder(dto.permissions?.map { FinancePermissionEntity(accountId, unitNumber, it) } ?: listOf())

        // Map all payment methods to PaymentMethod class
        paymentMethodAdder(mapPaymentMethods(dto.paymentMethods, accountId, unitNumber))

        // Map all position groups to FinancePositionGroup class
        positionGroupAdder(dto.positionGroups?.mapNotNull {
            // A position group without an id or name is dropped; a null list contributes nothing.
            FinancePositionGroup(
                id = it.id ?: return@mapNotNull null,
                accountId = accountId,
                unitNumber = unitNumber,
                name = it.name ?: return@mapNotNull null,
            )
        } ?: listOf())
    }

    /**
     * Flattens categories and their subcategories into one list, with each parent followed by its
     * children. Top-level rows get a null parentId, are always active, and get their list index as
     * sortOrder. Permission strings become three Boolean flags.
     */
    private fun mapCategories(
        dtoCategories: List<DtoCategory>?,
        accountId: Long,
        unitNumber: Long
    ): List<FinanceCategory> = mutableListOf<FinanceCategory>().apply {
        // A category missing its id or name, or whose type is not a CategoryType name, is skipped
        // together with all of its subcategories. The index still advances, so sortOrder can have
        // gaps.
        dtoCategories?.forEachIndexed { i, dtoCategory ->
            val categoryId = dtoCategory.id ?: return@forEachIndexed
            // The early returns inside the constructor arguments skip the category before it is
            // added, so no partial row is ever stored. A missing tax defaults to false, while a
            // missing taxable defaults to true.
            this += FinanceCategory(
                id = categoryId.toString(),
                refId = null,
                parentId = null,
                unitNumber = unitNumber,
                accountId = accountId,
                name = dtoCategory.name ?: return@forEachIndexed,
                tax = dtoCategory.tax ?: false,
                taxable = dtoCategory.taxable ?: true,
                type = dtoCategory.type?.let { try { CategoryType.valueOf(it) } catch (e: Exception) { null } }
                    ?: return@forEachIndexed,

                active = true,
                submitReimbursement = dtoCategory.permissions?.contains("SUBMIT_REIMBURSEMENT") ?: false,
                expense = dtoCategory.permissions?.contains("EXPENSES") ?: false,
                createSubcategory = dtoCategory.permissions?.contains("CREATE_SUBCATEGORY") ?: false,
                sortOrder = i,
                positionGroups = dtoCategory.positionGroups?.let {
                    // The DTO position group data is wrapped as is, and it stays null when the DTO
                    // has none.
                    PositionsGroup(it)
                }
            )

            // The type is parsed again with the same input, so this point is reached only when the
            // parent's type already parsed. Children take the parent's sortOrder rather than their
            // own position.
            this += mapSubCategories(
                dtoSubCategories = dtoCategory.subcategories,
                parentId = categoryId.toString(),
                categoryTax = dtoCategory.tax ?: false,
                categoryTaxable = dtoCategory.taxable ?: true,
                type = dtoCategory.type?.let { try { CategoryType.valueOf(it) } catch (e: Exception) { null } }
                    ?: return@forEachIndexed,
                accountId = accountId,
                unitNumber = unitNumber,
                sortOrder = i,
            )
        }
    }

    /**
     * Subcategories inherit tax, taxable, type and sortOrder from their parent and keep
     * referenceId as refId. Unlike parents, a missing active flag makes them inactive. Entries
     * without an id or name are dropped, and a null list gives an empty result.
     */
    private fun mapSubCategories(
        dtoSubCategories: List<DtoSubcategory>?,
        parentId: String,
        categoryTax: Boolean,
        categoryTaxable: Boolean,
        type: CategoryType,
        accountId: Long,
        unitNumber: Long,
        sortOrder: Int
    ): List<FinanceCategory> = dtoSubCategories?.mapNotNull {
        val categoryId = it.id ?: return@mapNotNull null
        FinanceCategory(
            id = categoryId.toString(),
            refId = it.referenceId,
            unitNumber = unitNumber,
            accountId = accountId,
            parentId = parentId,
            name = it.name ?: return@mapNotNull null,
            tax = categoryTax,
            taxable = categoryTaxable,
            type = type,
            active = it.active ?: false,
            submitReimbursement = it.permissions?.contains("SUBMIT_REIMBURSEMENT") ?: false,
            expense = it.permissions?.contains("EXPENSES") ?: false,
            createSubcategory = it.permissions?.contains("CREATE_SUBCATEGORY") ?: false,
            sortOrder = sortOrder,
            positionGroups = it.positionGroups?.let {
                PositionsGroup(it)
            },
        )
    } ?: listOf()

    /**
     * A payment method is kept only when its id, name, both reference-number fields, and a type
     * that parses to PaymentType are all present. Anything else is dropped, and a null list gives
     * an empty list.
     */
    private fun mapPaymentMethods(
        dtoPaymentMethods: List<DtoPaymentMethod>?,
        accountId: Long,
        unitNumber: Long
    ) = dtoPaymentMethods?.mapNotNull {
        PaymentMethod(
            id = it.id ?: return@mapNotNull null,
            accountId = accountId,
            unitNumber = unitNumber,
            type = it.type?.let { try { PaymentType.valueOf(it) } catch (e: Exception) { null } }
                ?: return@mapNotNull null,
            name = it.name ?: return@mapNotNull null,
            referenceNumberEditable = it.referenceNumberEditable ?: return@mapNotNull null,
            referenceNumberMaxLength = it.referenceNumberMaxLength ?: return@mapNotNull null,
        )
    } ?: listOf()

    /**
     * A null list means every unit the member database reports for the proxy flag. An empty list
     * is passed on as is, not replaced by the default.
     */
    suspend fun deleteAccountsInList(unitNumbers: List<Long>?, proxy: Boolean) {
        val defaultUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        deleteAccountsInList(unitNumbers ?: defaultUnitNumbers)
    }

    /**
     * Accounts, participants and expenses for the units are removed first. Orphaned receipts are
     * removed last, so receipts whose expenses were just deleted are also cleaned up. This method
     * opens no transaction itself.
     */
    internal suspend fun deleteAccountsInList(unitNumbers: List<Long>, database: FinanceDatabase = financeDatabaseWrapper.database) {
        database.financeAccountDao().deleteAccountsInUnits(unitNumbers)
        database.participantDao().deleteAllParticipantsForUnits(unitNumbers)
        database.expenseDao().deleteAllExpensesForUnits(unitNumbers)
        database.expenseDao().deleteAllOrphanedReceipts()
    }

    /**
     * Returns a state flow that starts as Loading and receives one final value. The work runs in
     * the application scope, so it continues after the collector goes away. In maintenance mode it
     * reports success without syncing. Otherwise it reports Data(true) or an error message based
     * on syncFinances.
     */
    fun refreshFinances(): Flow<StoreResponse<Boolean>> =
        MutableStateFlow<StoreResponse<Boolean>>(StoreResponse.Loading(ResponseOrigin.Fetcher)).also { stateFlow ->
            appScope.launch {
                if (toolsConfig.isInMaintenance()) {
                    stateFlow.value = StoreResponse.Data(true, ResponseOrigin.Fetcher)
                } else {
                    // The proxy flag comes from the currently selected finance unit. isProxyUnit
                    // returns null when the member database cannot answer, and that ends the
                    // refresh with an error instead of guessing.
                    val unitNumber = financePreferenceDataSource.currentFinanceUnitNumberFlow.first()
                    val isProxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(unitNumber)
                    if (isProxy == null) {
                        stateFlow.value = StoreResponse.Error.Message("Failed to refresh Finances: Unable to determine Proxy", ResponseOrigin.Fetcher)
                    } else {
                        val success = syncFinances(isProxy)
                        stateFlow.value = if (success) StoreResponse.Data(true, ResponseOrigin.Fetcher) else StoreResponse.Error.Message("Failed to refresh Finances", ResponseOrigin.Fetcher)
                    }
                }
            }
        }

    /**
     * All three remote calls finish before anything is written, and a null from any of them
     * returns false while the stored data is untouched. The saves then share one transaction, so
     * an exception rolls all of them back. Every exception is logged and reported as false.
     */
    suspend fun syncFinances(proxy: Boolean) = withContext(ioDispatcher) {
        try {
            val accounts = financeRemoteSource.getFinances(proxy) ?: return@withContext false
            val participants = financeRemoteSource.getParticipants(proxy) ?: return@withContext false
            val reimbursements = financeRemoteSource.getReimbursements(proxy) ?: return@withContext false
            financeDatabaseWrapper.database.withTransaction {
                processAndSaveAccounts(accounts)
                processAndSaveParticipants(participants, proxy)
                processAndSaveReimbursements(reimbursements, proxy)
            }
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to sync finances" }
            false
        }
    }

    /**
     * Returns the count from the DAO delete. A null list uses the default units for the proxy
     * flag.
     */
    suspend fun deleteAllParticipantsForUnits(unitsToDelete: List<Long>?, proxy: Boolean): Int {
        val defaultUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        return deleteAllParticipantsForUnits(unitsToDelete ?: defaultUnitNumbers)
    }

    private suspend fun deleteAllParticipantsForUnits(unitsToDelete: List<Long>): Int =
        financeDatabaseWrapper.database.participantDao().deleteAllParticipantsForUnits(unitsToDelete)

    /**
     * Clears participants for every unit that matches the proxy flag, then re-inserts each DTO in
     * the same transaction, so readers never see a half-replaced list.
     */
    suspend fun processAndSaveParticipants(dtos: List<DtoParticipant>, proxy: Boolean) {
        val proxyUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        val formDatabase = formDatabaseWrapper.database
        val financeDatabase = financeDatabaseWrapper.database
        financeDatabase.withTransaction {
            deleteAllParticipantsForUnits(proxyUnitNumbers)

            dtos.forEach { dtoParticipant ->
                processAndSaveParticipant(dtoParticipant, proxy, financeDatabase)
            }
        }
    }

    /**
     * Maps one participant and writes it together with its emails, phones and payment-method
     * links. The participant row is inserted before the rows that carry its id. Nothing is written
     * when the DTO is null or when toParticipant returns null.
     */
    suspend fun processAndSaveParticipant(
        dto: DtoParticipant?,
        isProxy: Boolean,
        financeDatabase: FinanceDatabase = financeDatabaseWrapper.database,
        unitNumber: Long? = null,
    ) {
        if (dto == null) {
            return
        }

        // When the address or country id is missing, -1L is used for the lookup, and the result is
        // handed to toParticipant.
        val dtoCountry = formDatabaseWrapper.database.addressDao().findCountryById(dto.address?.countryId ?: -1L)

        val participant = dto.toParticipant(isProxy, dtoCountry, unitNumber, json) ?: return

        // Emails without an address are dropped. An unknown or missing privacy becomes STAKE, and
        // an unknown or missing type becomes OTHER. Phones below follow the same rule.
        val emails = dto.emails?.mapNotNull {
            ParticipantEmail(
                participantId = participant.id,
                unitNumber = participant.unitNumber,
                email = it.email ?: return@mapNotNull null,
                privacy = it.privacy?.let { try { PrivacyLevel.valueOf(it) } catch(e: IllegalArgumentException) { PrivacyLevel.STAKE } } ?: PrivacyLevel.STAKE,
                type = it.type?.let { try { EmailType.valueOf(it) } catch(e: IllegalArgumentException) { EmailType.OTHER } } ?: EmailType.OTHER,
            )
        } ?: listOf()

        val phones = dto.phones?.mapNotNull {
            ParticipantPhone(
                participantId = participant.id,
                unitNumber = participant.unitNumber,
                number = it.number ?: return@mapNotNull null,
                privacy = it.privacy?.let { try { PrivacyLevel.valueOf(it) } catch(e: IllegalArgumentException) { PrivacyLevel.STAKE } } ?: PrivacyLevel.STAKE,
                type = it.type?.let { try { PhoneType.valueOf(it) } catch(e: IllegalArgumentException) { PhoneType.OTHER } } ?: PhoneType.OTHER,
            )
        } ?: listOf()

        // Each payment method id becomes a link row keyed by this participant and unit.
        val paymentMethods = dto.paymentMethodIds?.map { ParticipantPaymentMethod(participant.id, participant.unitNumber, it) } ?: listOf()

        financeDatabase.participantDao().insertAllParticipants(listOf(participant))
        financeDatabase.participantDao().insertAllEmails(emails)
        financeDatabase.participantDao().insertAllPhones(phones)
        financeDatabase.participantDao().insertAllPaymentMethods(paymentMethods)
    }

    suspend fun removeExpensesForMonth(month: YearMonth, unitNumber: Long) {
        financeDatabaseWrapper.database.expenseDao().deleteAllExpensesForUnitAndMonth(month, unitNumber)
    }

    /**
     * Replaces one unit's expenses for one month. A missing unit or month returns before anything
     * is deleted, while a null expense list leaves the month empty. Receipt downloads are not
     * scheduled for each expense here.
     */
    suspend fun processAndSaveExpenses(dto: DtoExpenseMonth, proxy: Boolean) {
        val unitNumber = dto.unitNumber ?: return
        val month = dto.month?.toYearMonth() ?: return
        val financeDatabase = financeDatabaseWrapper.database
        val expenseDao = financeDatabase.expenseDao()
        expenseDao.deleteAllExpensesForUnitAndMonth(month, unitNumber)
        val expenses = dto.expenses ?: return
        for (expense in expenses) {
            processAndSaveExpense(expense, month, proxy, financeDatabase, false)
        }
    }

    /**
     * Upserts one expense with its category charges and receipts. The payee's default payment
     * method is resolved first and passed to toExpense. Receipt downloads are scheduled after the
     * write unless the caller turns that off.
     */
    suspend fun processAndSaveExpense(
        dto: DtoExpense?,
        monthYear: YearMonth,
        isProxy: Boolean,
        financeDatabase: FinanceDatabase = financeDatabaseWrapper.database,
        scheduleReceiptDownloads: Boolean = true,
    ) {
        if (dto == null) {
            return
        }

        val unitNumber = dto.unitNumber ?: return
        // The payee id is turned into a string participant id; with no payee, the default payment
        // id is null.
        val defaultPaymentId = getDefaultPaymentIdForParticipant(financeDatabase, dto.payee?.id?.toString(), unitNumber)

        val expense = dto.toExpense(monthYear, defaultPaymentId) ?: return

        // Skip expenses that have not changed since they were last stored
        val existingHash = financeDatabase.expenseDao().findExpenseHash(expense.id)
        // A stored hash equal to the new one means nothing changed, so charges and receipts are
        // left alone. A null hash means the expense is not stored yet, so it is always written.
        if (existingHash != null && expense.hash == existingHash) {
            return
        }

        // Existing receipts must be read before deleteReceiptsForExpense runs below, because they
        // are handed to getReceipts.
        val existingReceipts = financeDatabase.expenseDao().findAllReceiptsForExpense(expense.id)

        val charges = dto.getCharges(expense.id)

        val receipts = dto.getReceipts(expense.unitNumber, expense.id, fileUtil, existingReceipts, isProxy)

        financeDatabase.expenseDao().insertExpense(expense)
        financeDatabase.expenseDao().insertAllCategoryCharges(charges)
        // Deleting before inserting replaces the receipt set, so receipts missing from the new DTO
        // do not survive.
        financeDatabase.expenseDao().deleteReceiptsForExpense(expense.id)
        financeDatabase.expenseDao().insertAllReceipts(receipts)

        if (scheduleReceiptDownloads) {
            financeWorkScheduler.scheduleDownloadReceipts()
        }
    }

    /**
     * Keeps only DTOs whose unit matches the proxy flag. A DTO with a null unitNumber never
     * matches and is dropped. All units of that kind are passed as the ones whose stored
     * reimbursements may be removed.
     */
    suspend fun processAndSaveReimbursements(dtos: List<DtoReimbursement>, proxy: Boolean) {
        val proxyUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        val financeDatabase = financeDatabaseWrapper.database
        financeDatabase.withTransaction {
            saveReimbursementsAndRemoveStale(
                dtos = dtos.filter { proxyUnitNumbers.contains(it.unitNumber) },
                financeDatabase = financeDatabase,
                reimbursementUnitsToDelete = proxyUnitNumbers,
                proxy = proxy,
            )
        }
    }

    /**
     * Returns null right away for a missing participant. Otherwise it searches for the
     * participant's default method across the unit and its child units, as reported by the member
     * database.
     */
    internal suspend fun getDefaultPaymentIdForParticipant(
        database: FinanceDatabase,
        participantId: String?,
        unitNumber: Long,
    ): Long? {
        if (participantId == null) return null
        return database.paymentMethodDao().findDefaultMethodIdForParticipant(
            participantId,
            unitNumber,
            memberDatabaseWrapper.database.churchUnitDao().findSelfAndChildUnitNumbersForUnit(unitNumber))
    }

    /**
     * Saves one subcategory under a parent found by categoryId and accountId. It returns null
     * without writing when either id is missing, when the parent is not stored, or when the
     * subcategory has no id or name. unitNumber, tax, taxable, type and sortOrder come from the
     * stored parent, and the new id is returned on success.
     */
    suspend fun processAndSaveSubcategory(dtoSubcategory: DtoSubcategory, database: FinanceDatabase): String? {
        val parentId = dtoSubcategory.categoryId ?: return null
        val accountId = dtoSubcategory.accountId ?: return null
        val parentCategory = database.financeCategoryDao().findCategoryById(parentId.toString(), accountId) ?: return null
        val financeCategory = FinanceCategory(
            id = dtoSubcategory.id?.toString() ?: return null,
            refId = dtoSubcategory.referenceId,
            unitNumber = parentCategory.unitNumber,
            accountId = accountId,
            parentId = parentCategory.id,
            name = dtoSubcategory.name ?: return null,
            tax = parentCategory.tax,
            taxable = parentCategory.taxable,
            type = parentCategory.type,
            active = dtoSubcategory.active ?: false,
            submitReimbursement = dtoSubcategory.permissions?.contains("SUBMIT_REIMBURSEMENT") ?: false,
            expense = dtoSubcategory.permissions?.contains("EXPENSES") ?: false,
            createSubcategory = dtoSubcategory.permissions?.contains("CREATE_SUBCATEGORY") ?: false,
            sortOrder = parentCategory.sortOrder,
            positionGroups = dtoSubcategory.positionGroups?.let {
                PositionsGroup(it)
            },
        )
        database.financeCategoryDao().insert(financeCategory)
        return financeCategory.id
    }

    /**
     * Lets callers group several repository calls in one finance database transaction; the block's
     * Boolean is returned unchanged.
     */
    suspend fun withTransaction(block: suspend () -> Boolean): Boolean =
        financeDatabaseWrapper.database.withTransaction(block)

    /**
     * Removes only EXPENSE-type rows; reimbursement requests are handled by
     * deleteReimbursementsForUnits. Dates that cannot become a YearMonth are dropped. If all of
     * them are dropped, the result is an empty list, not null, so a month-filtered delete still
     * runs. For example, units [5] and null dates delete every expense for unit 5.
     */
    suspend fun deleteExpensesForUnits(
        unitNumbers: List<Long>?,
        dates: List<PartialDate>?,
        proxy: Boolean
    ) {
        val yearMonths = dates?.mapNotNull { it.toYearMonth() }
        val database = financeDatabaseWrapper.database
        val defaultUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        if (unitNumbers != null && yearMonths != null) {
            database.expenseDao().deleteAllExpensesForUnitsAndMonths(ExpenseType.EXPENSE, unitNumbers, yearMonths)
        } else if (unitNumbers != null) {
            database.expenseDao().deleteAllExpensesForUnits(ExpenseType.EXPENSE, unitNumbers)
        } else if (yearMonths != null) {
            database.expenseDao().deleteAllExpensesForUnitsAndMonths(ExpenseType.EXPENSE, defaultUnitNumbers, yearMonths)
        } else {
            database.expenseDao().deleteAllExpensesForUnits(ExpenseType.EXPENSE, defaultUnitNumbers)
        }
    }

    /**
     * Same default-unit rule as the other deletes, but limited to REIMBURSEMENT_REQUEST rows with
     * no month filter.
     */
    suspend fun deleteReimbursementsForUnits(unitNumbers: List<Long>?, proxy: Boolean) {
        val defaultUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        financeDatabaseWrapper.database.expenseDao().deleteAllExpensesForUnits(ExpenseType.REIMBURSEMENT_REQUEST, unitNumbers ?: defaultUnitNumbers)
    }

    /**
     * Checks whether any stored expense of the given type exists, without filtering by unit or
     * month.
     */
    suspend fun hasExpenses(type: ExpenseType): Boolean = financeDatabaseWrapper.database.expenseDao().hasExpensesForType(type)
}
