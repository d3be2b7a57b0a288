/*
 * Implements the ClearDataWorker assisted factory by forwarding each create call to
 * ClearDataWorker_Factory, which adds the injected services. Both static methods wrap one new
 * instance in an InstanceFactory, so every get() on the returned provider yields that same
 * instance. The two methods differ only in returning a javax or a dagger.internal provider type.
 */
package org.valnoria.ldstools.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ClearDataWorker_AssistedFactory_Impl implements ClearDataWorker_AssistedFactory {
  private final ClearDataWorker_Factory delegateFactory;

  ClearDataWorker_AssistedFactory_Impl(ClearDataWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClearDataWorker create(Context context, WorkerParameters workerParams) {
    // The caller supplies the context and parameters; the delegate adds the service from its own
    // provider.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<ClearDataWorker_AssistedFactory> create(
      ClearDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ClearDataWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ClearDataWorker_AssistedFactory> createFactoryProvider(
      ClearDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ClearDataWorker_AssistedFactory_Impl(delegateFactory));
  }
}
