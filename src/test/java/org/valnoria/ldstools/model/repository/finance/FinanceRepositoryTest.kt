/*
 * Builds a FinanceRepository from TestGraph's pieces plus its own remote source, preferences, file
 * helper and work scheduler. The test saves two accounts for unit 11 and reads the permissions
 * they grant. A second save for the same unit then replaces them.
 */
package org.valnoria.ldstools.model.repository.finance

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valroro.membertools.shared.sync.data.FinancePermission
import org.valroro.membertools.shared.sync.dto.DtoFinanceAccount
import org.valnoria.ldstools.TestGraph
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.work.finance.FinanceWorkScheduler
import stubs.ShadowNativeSharedCounter

/** Finance: the sync's accounts give the leader the finance permissions they carry (unknown ones ignored); a unit's next sync replaces its accounts and their permissions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class FinanceRepositoryTest {
    private val graph = TestGraph()
    /**
     * Inside with(graph) the bare names resolve to the graph's members, and reading toolsService
     * and workScheduler here builds those lazies, WorkManager included.
     */
    private val repository = with(graph) {
        FinanceRepository(finance, FinanceRemoteSource(toolsService, networkUtil, devicePrefs, syncPrefs, json, fileSystem, io), member, form, FinancePreferenceDataSource(app),
            toolsConfig, FileUtil2(app, fileSystem, io), json, FinanceWorkScheduler(workScheduler, toolsConfig), scope, io)
    }

    @Test
    fun syncedAccountsGrantTheirPermissionsAndTheNextSyncReplacesThem() = runBlocking {
        // Account 1 carries EXPENSES and a name unknown to FinancePermission; account 2 has no
        // name and carries SUBMIT_REIMBURSEMENT.
        repository.processAndSaveAccounts(listOf(
            DtoFinanceAccount(1, 11, "Ward", "USD", permissions = listOf("EXPENSES", "SOMETHING_NEW")),
            DtoFinanceAccount(2, 11, null, "USD", permissions = listOf("SUBMIT_REIMBURSEMENT")),
        ))
        // The set holds EXPENSES alone: neither SOMETHING_NEW nor account 2's SUBMIT_REIMBURSEMENT
        // appears in it.
        assertEquals(setOf(FinancePermission.EXPENSES), repository.permissionsFlow.first())

        // The new list for unit 11 holds only account 3, which replaces accounts 1 and 2.
        repository.processAndSaveAccounts(listOf(DtoFinanceAccount(3, 11, "Ward", "USD", permissions = listOf("SOMETHING_NEW"))))
        // Account 3 carries only an unknown permission, and after the replacement the repository
        // reports no finances.
        assertFalse(repository.hasFinancesFlow().first())
    }
}
