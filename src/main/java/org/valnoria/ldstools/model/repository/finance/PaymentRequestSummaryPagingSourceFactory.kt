/*
 * Builds a new payment request summary paging source from the finance DAO on every invocation, so
 * a pager can call it again whenever the previous source is invalidated.
 */
package org.valnoria.ldstools.model.repository.finance

import androidx.paging.PagingSource
import org.valnoria.ldstools.database.finance.paymentrequest.PaymentRequestSummaryImpl

class PaymentRequestSummaryPagingSourceFactory(private val repository: PaymentRequestRepository) :
    () -> PagingSource<Int, PaymentRequestSummaryImpl> {

    override operator fun invoke(): PagingSource<Int, PaymentRequestSummaryImpl> =
        repository.financeDatabaseWrapper.getDatabase()
            .paymentRequestDao()
            .findAllSummariesPaging()
}
