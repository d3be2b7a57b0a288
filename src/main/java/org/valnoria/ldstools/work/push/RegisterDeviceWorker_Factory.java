/*
 * Builds RegisterDeviceWorker instances from the per-run context and parameters plus a
 * PushRepository taken from a provider. The provider, not its value, is kept, so each get call
 * queries it again and its scoping decides whether workers share one repository.
 */
package org.valnoria.ldstools.work.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.push.PushRepository;

public final class RegisterDeviceWorker_Factory {
  private final Provider<PushRepository> pushRepositoryProvider;

  public RegisterDeviceWorker_Factory(Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  public RegisterDeviceWorker get(Context appContext, WorkerParameters workerParams) {
    // Asks the provider for the repository on every call before delegating to newInstance.
    return newInstance(appContext, workerParams, pushRepositoryProvider.get());
  }

  public static RegisterDeviceWorker_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new RegisterDeviceWorker_Factory(pushRepositoryProvider);
  }

  /**
   * Takes every dependency explicitly and does no provider lookup.
   */
  public static RegisterDeviceWorker newInstance(Context appContext, WorkerParameters workerParams,
      PushRepository pushRepository) {
    return new RegisterDeviceWorker(appContext, workerParams, pushRepository);
  }
}
