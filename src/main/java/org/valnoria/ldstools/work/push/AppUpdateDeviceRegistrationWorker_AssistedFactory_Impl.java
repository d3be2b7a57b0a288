/*
 * Implements the AppUpdateDeviceRegistrationWorker assisted factory by handing each create call to
 * AppUpdateDeviceRegistrationWorker_Factory, which supplies the PushRepository. Both static
 * methods wrap one implementation in an InstanceFactory, so the same object is returned on every
 * request for the assisted factory.
 */
package org.valnoria.ldstools.work.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppUpdateDeviceRegistrationWorker_AssistedFactory_Impl implements AppUpdateDeviceRegistrationWorker_AssistedFactory {
  /**
   * Fixed at construction and shared by every worker this factory creates.
   */
  private final AppUpdateDeviceRegistrationWorker_Factory delegateFactory;

  AppUpdateDeviceRegistrationWorker_AssistedFactory_Impl(
      AppUpdateDeviceRegistrationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppUpdateDeviceRegistrationWorker create(Context appContext, WorkerParameters workerParams) {
    // The context and parameters are per run; the delegate obtains the repository from its
    // provider during this call.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<AppUpdateDeviceRegistrationWorker_AssistedFactory> create(
      AppUpdateDeviceRegistrationWorker_Factory delegateFactory) {
    // InstanceFactory returns the wrapped instance unchanged on each get.
    return InstanceFactory.create(new AppUpdateDeviceRegistrationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AppUpdateDeviceRegistrationWorker_AssistedFactory> createFactoryProvider(
      AppUpdateDeviceRegistrationWorker_Factory delegateFactory) {
    // Same result as create, returned as the other Provider type.
    return InstanceFactory.create(new AppUpdateDeviceRegistrationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
