/*
 * Gives Dagger a Factory for AppUpdateDeviceRegistrationWorker_AssistedFactory that needs only a
 * push repository provider. create wraps the provider, and each get call goes through newInstance,
 * so every call builds a new assisted factory.
 */
package org.valnoria.ldstools.work.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.push.PushRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUpdateDeviceRegistrationWorker_AssistedFactory_Factory implements Factory<AppUpdateDeviceRegistrationWorker_AssistedFactory> {
  private final Provider<PushRepository> pushRepositoryProvider;

  public AppUpdateDeviceRegistrationWorker_AssistedFactory_Factory(
      Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public AppUpdateDeviceRegistrationWorker_AssistedFactory get() {
    // Hands over the provider itself rather than calling its get, so no push repository is
    // obtained while the assisted factory is built.
    return newInstance(pushRepositoryProvider);
  }

  public static AppUpdateDeviceRegistrationWorker_AssistedFactory_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new AppUpdateDeviceRegistrationWorker_AssistedFactory_Factory(pushRepositoryProvider);
  }

  public static AppUpdateDeviceRegistrationWorker_AssistedFactory newInstance(
      Provider<PushRepository> pushRepository) {
    return new AppUpdateDeviceRegistrationWorker_AssistedFactory(pushRepository);
  }
}
