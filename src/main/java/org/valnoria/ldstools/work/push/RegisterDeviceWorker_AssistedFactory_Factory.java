/*
 * Supplies RegisterDeviceWorker_AssistedFactory objects to Dagger from one stored push repository
 * provider. get delegates to newInstance, which constructs a new assisted factory on each call;
 * create is the static way to build this factory.
 */
package org.valnoria.ldstools.work.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.push.PushRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterDeviceWorker_AssistedFactory_Factory implements Factory<RegisterDeviceWorker_AssistedFactory> {
  private final Provider<PushRepository> pushRepositoryProvider;

  public RegisterDeviceWorker_AssistedFactory_Factory(
      Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public RegisterDeviceWorker_AssistedFactory get() {
    return newInstance(pushRepositoryProvider);
  }

  public static RegisterDeviceWorker_AssistedFactory_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new RegisterDeviceWorker_AssistedFactory_Factory(pushRepositoryProvider);
  }

  public static RegisterDeviceWorker_AssistedFactory newInstance(
      Provider<PushRepository> pushRepository) {
    // The provider is passed unresolved, so the repository is not fetched at this point.
    return new RegisterDeviceWorker_AssistedFactory(pushRepository);
  }
}
