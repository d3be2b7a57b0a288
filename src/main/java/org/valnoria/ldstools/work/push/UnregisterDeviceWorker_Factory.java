/*
 * Creates UnregisterDeviceWorker instances from the per-run context and parameters together with a
 * PushRepository from a provider. Because the provider itself is stored, each get call asks it
 * again, and its scoping decides whether the repository instance is shared.
 */
package org.valnoria.ldstools.work.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.push.PushRepository;

public final class UnregisterDeviceWorker_Factory {
  private final Provider<PushRepository> pushRepositoryProvider;

  public UnregisterDeviceWorker_Factory(Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  public UnregisterDeviceWorker get(Context appContext, WorkerParameters workerParams) {
    // Resolves the repository on every call, then hands all three values to newInstance.
    return newInstance(appContext, workerParams, pushRepositoryProvider.get());
  }

  public static UnregisterDeviceWorker_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new UnregisterDeviceWorker_Factory(pushRepositoryProvider);
  }

  /**
   * Takes all dependencies directly, with no provider lookup.
   */
  public static UnregisterDeviceWorker newInstance(Context appContext,
      WorkerParameters workerParams, PushRepository pushRepository) {
    return new UnregisterDeviceWorker(appContext, workerParams, pushRepository);
  }
}
