/*
 * Implements the UnregisterDeviceWorker assisted factory by passing each create call to
 * UnregisterDeviceWorker_Factory, which supplies the PushRepository. The static methods wrap one
 * implementation in an InstanceFactory, so the same object is handed out whenever the assisted
 * factory is requested.
 */
package org.valnoria.ldstools.work.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UnregisterDeviceWorker_AssistedFactory_Impl implements UnregisterDeviceWorker_AssistedFactory {
  /**
   * Set once at construction and used for every worker this factory makes.
   */
  private final UnregisterDeviceWorker_Factory delegateFactory;

  UnregisterDeviceWorker_AssistedFactory_Impl(UnregisterDeviceWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnregisterDeviceWorker create(Context appContext, WorkerParameters workerParams) {
    // Only the context and parameters vary per run; the delegate pulls the repository from its
    // provider during this call.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<UnregisterDeviceWorker_AssistedFactory> create(
      UnregisterDeviceWorker_Factory delegateFactory) {
    // InstanceFactory returns the same wrapped instance on each get.
    return InstanceFactory.create(new UnregisterDeviceWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UnregisterDeviceWorker_AssistedFactory> createFactoryProvider(
      UnregisterDeviceWorker_Factory delegateFactory) {
    // Same as create, but typed as the other Provider interface.
    return InstanceFactory.create(new UnregisterDeviceWorker_AssistedFactory_Impl(delegateFactory));
  }
}
