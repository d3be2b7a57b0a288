/*
 * Dismisses the long-time marker on a record's list card, but only when a date is present.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valroro.membertools.shared.sync.data.date.PartialDate

private class DismissLongTimeAction(
    private val date: PartialDate?,
    private val useCase: CovenantPathDetailsUseCase,
    private val recordId: String,
) {
    suspend operator fun invoke() {
        // A null date makes this a no-op; the date's value itself is never read.
        date?.let { useCase.covenantPathRepository.dismissLongTimeOnListCard(recordId) }
    }
}
