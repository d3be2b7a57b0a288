/*
 * Maps a paged stream of stored payment request summaries to domain summaries, setting the photos
 * flag on each and, when the payee is identified, filling the payee's id and name from the member
 * database.
 */
package org.valnoria.ldstools.model.repository.finance

import androidx.paging.PagingData
import androidx.paging.map
import org.valnoria.ldstools.database.finance.paymentrequest.PaymentRequestSummaryImpl
import org.valnoria.ldstools.domain.finance.paymentrequest.PaymentRequestSummary

internal suspend fun PagingData<PaymentRequestSummaryImpl>.toPaymentRequestSummaries(
    repository: PaymentRequestRepository,
    photosEnabled: Boolean,
): PagingData<PaymentRequestSummary> {
    return map { summaryImpl ->
        val payeeUuid = summaryImpl.payeeUuid
        val payeeUnitNumber = summaryImpl.payeeUnitNumber
        // The member lookup needs both uuid and unit number, so if either is null the summary
        // keeps its payee fields as stored.
        if (payeeUuid == null || payeeUnitNumber == null) {
            summaryImpl.copy(photosEnabled = photosEnabled)
        } else {
            // Fill in the payee's member details from the member database
            val memberDatabase = repository.memberDatabaseWrapper.getDatabase()
            val individualInfo = memberDatabase.individualDao()
                .findFinanceInfoByIndividualUuid(payeeUuid, payeeUnitNumber)
            // When no member matches, individualInfo is null and both payee id and name become
            // null.
            summaryImpl.copy(
                payeeIndividualId = individualInfo?.individualId,
                payeeName = individualInfo?.displayName,
                photosEnabled = photosEnabled,
            )
        }
    }.map { it as PaymentRequestSummary }
}
