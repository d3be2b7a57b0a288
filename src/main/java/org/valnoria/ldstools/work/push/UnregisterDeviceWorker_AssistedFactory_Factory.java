/*
 * Builds UnregisterDeviceWorker_AssistedFactory objects for Dagger from a single push repository
 * provider held in a final field. Each get call goes through newInstance and returns a new
 * instance, with nothing cached between calls.
 */
package org.valnoria.ldstools.work.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.push.PushRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnregisterDeviceWorker_AssistedFactory_Factory implements Factory<UnregisterDeviceWorker_AssistedFactory> {
  private final Provider<PushRepository> pushRepositoryProvider;

  public UnregisterDeviceWorker_AssistedFactory_Factory(
      Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public UnregisterDeviceWorker_AssistedFactory get() {
    // No value is pulled from the provider here, because the assisted factory receives the
    // provider object itself.
    return newInstance(pushRepositoryProvider);
  }

  public static UnregisterDeviceWorker_AssistedFactory_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new UnregisterDeviceWorker_AssistedFactory_Factory(pushRepositoryProvider);
  }

  public static UnregisterDeviceWorker_AssistedFactory newInstance(
      Provider<PushRepository> pushRepository) {
    return new UnregisterDeviceWorker_AssistedFactory(pushRepository);
  }
}
