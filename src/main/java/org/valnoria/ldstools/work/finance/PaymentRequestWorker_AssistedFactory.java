/*
 * Declares the assisted factory that turns a runtime Context and WorkerParameters into a
 * PaymentRequestWorker.
 */
package org.valnoria.ldstools.work.finance;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PaymentRequestWorker_AssistedFactory extends WorkerAssistedFactory<PaymentRequestWorker> {
}
