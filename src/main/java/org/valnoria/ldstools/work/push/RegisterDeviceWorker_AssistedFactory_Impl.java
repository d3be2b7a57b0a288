/*
 * Implements the RegisterDeviceWorker assisted factory by forwarding each create call to
 * RegisterDeviceWorker_Factory, which adds the PushRepository. The static methods wrap one
 * implementation in an InstanceFactory, so every request for the assisted factory returns that
 * same object.
 */
package org.valnoria.ldstools.work.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RegisterDeviceWorker_AssistedFactory_Impl implements RegisterDeviceWorker_AssistedFactory {
  /**
   * Assigned once in the constructor and reused for every worker built.
   */
  private final RegisterDeviceWorker_Factory delegateFactory;

  RegisterDeviceWorker_AssistedFactory_Impl(RegisterDeviceWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegisterDeviceWorker create(Context appContext, WorkerParameters workerParams) {
    // Context and parameters come per run; the repository is fetched by the delegate at this
    // moment.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<RegisterDeviceWorker_AssistedFactory> create(
      RegisterDeviceWorker_Factory delegateFactory) {
    // InstanceFactory gives back the same wrapped instance on every get.
    return InstanceFactory.create(new RegisterDeviceWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RegisterDeviceWorker_AssistedFactory> createFactoryProvider(
      RegisterDeviceWorker_Factory delegateFactory) {
    // Identical to create apart from the Provider type returned.
    return InstanceFactory.create(new RegisterDeviceWorker_AssistedFactory_Impl(delegateFactory));
  }
}
