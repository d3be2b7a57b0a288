/*
 * Saves synced finance accounts unit by unit, then deletes the accounts of units the sync did not
 * cover. DTOs are grouped by unit number, and those with no unit are dropped. Each remaining unit
 * is added to accountUnitsToDelete and saved. Afterwards, every unit number known for the proxy
 * flag, minus that list, goes to deleteAccountsInList.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.dto.DtoFinanceAccount
import org.valnoria.ldstools.database.finance.FinanceDatabase

private suspend fun FinanceRepository.syncAccountsByUnit(
    dtos: List<DtoFinanceAccount>,
    proxy: Boolean,
    accountUnitsToDelete: MutableList<Long>,
    financeDatabase: FinanceDatabase,
) {
    // Group accounts by unit number
    val unitAccounts = dtos
        .groupBy { it.unitNumber }
        .filter { it.key != null }

    // Save accounts to the database grouped by unit
    for ((unitNumber, accounts) in unitAccounts) {
        if (unitNumber != null) {
            accountUnitsToDelete.add(unitNumber)
            saveAccountDetails(
                unitNumber = unitNumber,
                dtoAccounts = accounts,
                financeDatabase = financeDatabase,
            )
        }
    }

    // Remove stale accounts
    val memberDatabase = memberDatabaseWrapper.database
    val allAccountUnitNumbers = memberDatabase.churchUnitDao().findAllUnitNumbersByProxy(proxy)

    // For example, if units {1, 2, 3} are known and accounts were synced for {1, 3}, then {2} is
    // deleted.
    val staleAccountUnits = allAccountUnitNumbers - accountUnitsToDelete.filterNotNull().toSet()
    deleteAccountsInList(staleAccountUnits, financeDatabase)
}
