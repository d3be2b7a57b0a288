/*
 * Builds UpdateDeviceRegistrationWorker instances from the per-run context and parameters plus a
 * PushRepository obtained from a provider. The provider is kept instead of its value, so every get
 * call queries it again and its scoping decides whether the repository is shared.
 */
package org.valnoria.ldstools.work.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.push.PushRepository;

public final class UpdateDeviceRegistrationWorker_Factory {
  private final Provider<PushRepository> pushRepositoryProvider;

  public UpdateDeviceRegistrationWorker_Factory(Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  public UpdateDeviceRegistrationWorker get(Context appContext, WorkerParameters workerParams) {
    // Asks the provider for the repository on each call before delegating to newInstance.
    return newInstance(appContext, workerParams, pushRepositoryProvider.get());
  }

  public static UpdateDeviceRegistrationWorker_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new UpdateDeviceRegistrationWorker_Factory(pushRepositoryProvider);
  }

  /**
   * Takes every dependency explicitly, with no provider lookup.
   */
  public static UpdateDeviceRegistrationWorker newInstance(Context appContext,
      WorkerParameters workerParams, PushRepository pushRepository) {
    return new UpdateDeviceRegistrationWorker(appContext, workerParams, pushRepository);
  }
}
