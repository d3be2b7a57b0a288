/*
 * Supplies UpdateDeviceRegistrationWorker_AssistedFactory objects to Dagger, keeping one push
 * repository provider that is set at construction. create and the constructor build the same
 * thing, and get then calls newInstance, creating a fresh assisted factory every time.
 */
package org.valnoria.ldstools.work.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.push.PushRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateDeviceRegistrationWorker_AssistedFactory_Factory implements Factory<UpdateDeviceRegistrationWorker_AssistedFactory> {
  // The field is final and set once, so every assisted factory built here shares this same
  // provider object rather than a repository fetched from it.
  private final Provider<PushRepository> pushRepositoryProvider;

  public UpdateDeviceRegistrationWorker_AssistedFactory_Factory(
      Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public UpdateDeviceRegistrationWorker_AssistedFactory get() {
    return newInstance(pushRepositoryProvider);
  }

  public static UpdateDeviceRegistrationWorker_AssistedFactory_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new UpdateDeviceRegistrationWorker_AssistedFactory_Factory(pushRepositoryProvider);
  }

  public static UpdateDeviceRegistrationWorker_AssistedFactory newInstance(
      Provider<PushRepository> pushRepository) {
    return new UpdateDeviceRegistrationWorker_AssistedFactory(pushRepository);
  }
}
