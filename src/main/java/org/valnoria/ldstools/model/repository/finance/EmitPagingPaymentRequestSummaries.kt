/*
 * Wraps the repository's summary paging source in a Pager, maps each emitted page with attachment
 * data as requested, and forwards the result into the caller's collector.
 */
package org.valnoria.ldstools.model.repository.finance

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

internal suspend fun FlowCollector<PagingData<PaymentRequestSummary>>.emitPagingPaymentRequestSummaries(
    pageConfig: PagingConfig,
    paymentRequestRepository: PaymentRequestRepository,
    shouldFetchAttachments: Boolean,
) {
    // The factory builds a fresh paging source whenever the Pager asks, because a paging source
    // cannot be reused after it is invalidated.
    val flow = Pager(
        config = pageConfig,
        pagingSourceFactory = { paymentRequestRepository.paymentRequestSummaryPagingSource() }
    ).flow
        .mapLatest {
            // mapLatest cancels unfinished mapping when newer PagingData arrives, and flowOn moves
            // the pager and this mapping onto the IO dispatcher.
            it.mapPaymentRequestSummaryPage(paymentRequestRepository, shouldFetchAttachments)
        }.flowOn(Dispatchers.IO)

    // emitAll suspends until the paging flow ends or collection is cancelled.
    emitAll(flow)
}
