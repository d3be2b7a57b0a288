/*
 * Implements the PaymentRequestWorker assisted factory by forwarding create to a
 * PaymentRequestWorker_Factory, which adds the injected repository and config. Both static methods
 * build one implementation and wrap it in a provider that always returns that instance.
 */
package org.valnoria.ldstools.work.finance;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentRequestWorker_AssistedFactory_Impl implements PaymentRequestWorker_AssistedFactory {
  private final PaymentRequestWorker_Factory delegateFactory;

  PaymentRequestWorker_AssistedFactory_Impl(PaymentRequestWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentRequestWorker create(Context appContext, WorkerParameters workerParams) {
    // Every call builds a new worker; the delegate obtains its dependencies from the providers
    // afresh each time.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<PaymentRequestWorker_AssistedFactory> create(
      PaymentRequestWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentRequestWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Equivalent to create, but typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<PaymentRequestWorker_AssistedFactory> createFactoryProvider(
      PaymentRequestWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentRequestWorker_AssistedFactory_Impl(delegateFactory));
  }
}
