/*
 * Implements the UpdateDeviceRegistrationWorker assisted factory by forwarding each create call to
 * UpdateDeviceRegistrationWorker_Factory, which adds the PushRepository. Both static methods wrap
 * one implementation in an InstanceFactory, so the same object is returned on every request for
 * the assisted factory.
 */
package org.valnoria.ldstools.work.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UpdateDeviceRegistrationWorker_AssistedFactory_Impl implements UpdateDeviceRegistrationWorker_AssistedFactory {
  /**
   * Fixed in the constructor and shared by every worker built here.
   */
  private final UpdateDeviceRegistrationWorker_Factory delegateFactory;

  UpdateDeviceRegistrationWorker_AssistedFactory_Impl(
      UpdateDeviceRegistrationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateDeviceRegistrationWorker create(Context appContext, WorkerParameters workerParams) {
    // The context and parameters are per run; the delegate fetches the repository from its
    // provider at this point.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<UpdateDeviceRegistrationWorker_AssistedFactory> create(
      UpdateDeviceRegistrationWorker_Factory delegateFactory) {
    // InstanceFactory hands back the wrapped instance unchanged on every get.
    return InstanceFactory.create(new UpdateDeviceRegistrationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UpdateDeviceRegistrationWorker_AssistedFactory> createFactoryProvider(
      UpdateDeviceRegistrationWorker_Factory delegateFactory) {
    // Same result as create, returned as the other Provider type.
    return InstanceFactory.create(new UpdateDeviceRegistrationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
