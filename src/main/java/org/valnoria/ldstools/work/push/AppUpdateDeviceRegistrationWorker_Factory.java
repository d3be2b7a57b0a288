/*
 * Creates AppUpdateDeviceRegistrationWorker instances from the per-run context and parameters plus
 * a PushRepository obtained from a provider. The provider is stored instead of its value, so each
 * get call asks it again and its scoping decides whether the repository instance is shared.
 */
package org.valnoria.ldstools.work.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.push.PushRepository;

public final class AppUpdateDeviceRegistrationWorker_Factory {
  private final Provider<PushRepository> pushRepositoryProvider;

  public AppUpdateDeviceRegistrationWorker_Factory(
      Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  /**
   * Resolves the repository on every call, then delegates to newInstance.
   */
  public AppUpdateDeviceRegistrationWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, pushRepositoryProvider.get());
  }

  public static AppUpdateDeviceRegistrationWorker_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new AppUpdateDeviceRegistrationWorker_Factory(pushRepositoryProvider);
  }

  /**
   * Takes all three dependencies directly, with no provider lookup.
   */
  public static AppUpdateDeviceRegistrationWorker newInstance(Context appContext,
      WorkerParameters workerParams, PushRepository pushRepository) {
    return new AppUpdateDeviceRegistrationWorker(appContext, workerParams, pushRepository);
  }
}
