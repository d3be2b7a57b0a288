/*
 * Saves each synced participant DTO through financeRepository, passing the same proxy flag and
 * database for every item; an empty list saves nothing.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.dto.DtoParticipant
import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun ExpenseRepository.processParticipants(
    participants: List<DtoParticipant>,
    proxy: Boolean,
    database: FinanceDatabase
) {
    participants.forEach { dtoParticipant ->
        financeRepository.processAndSaveParticipant(
            dto = dtoParticipant,
            isProxy = proxy,
            financeDatabase = database
        )
    }
}
