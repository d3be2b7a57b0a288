/*
 * Groups account DTOs by unit number and passes each group to the repository's saveAccountDetails,
 * one call per unit.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.dto.DtoFinanceAccount
import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun processAndSaveAccounts(
    repository: FinanceRepository,
    dtos: List<DtoFinanceAccount>,
    database: FinanceDatabase,
) {
    dtos.groupBy { it.unitNumber }.forEach { (unitNumber, accounts) ->
        unitNumber?.let {
            repository.saveAccountDetails(
                unitNumber = unitNumber,
                dtoAccounts = accounts,
                financeDatabase = database,
            )
        }
    }
}
