/*
 * Adds the PaymentRequestWorker assisted factory to the worker-factory map, keyed by the worker's
 * class name.
 */
package org.valnoria.ldstools.work.finance;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PaymentRequestWorker_HiltModule {
  /**
   * A key that no longer matches the worker's fully qualified class name leaves no factory under
   * that name.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.finance.PaymentRequestWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      PaymentRequestWorker_AssistedFactory factory);
}
