/*
 * Bridges the interface Hilt's worker factory calls to the worker-specific factory: create
 * receives the two values only known when WorkManager starts a job and passes them to get, which
 * adds the injected dependencies. The static methods wrap one adapter in a provider, so every
 * lookup returns that same adapter.
 */
package org.valnoria.ldstools.work.missionleader;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger-generated factory implementation for {@link MissionLeaderUpdateWorker_AssistedFactory},
 * forwarding {@code create()} to the generated {@link MissionLeaderUpdateWorker_Factory#get}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class MissionLeaderUpdateWorker_AssistedFactory_Impl implements MissionLeaderUpdateWorker_AssistedFactory {
  private final MissionLeaderUpdateWorker_Factory delegateFactory;

  MissionLeaderUpdateWorker_AssistedFactory_Impl(MissionLeaderUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MissionLeaderUpdateWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call builds a fresh worker, and nothing here is cached between jobs.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<MissionLeaderUpdateWorker_AssistedFactory> create(
      MissionLeaderUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MissionLeaderUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  // Gives the same result as create above; only the declared Provider type differs.
  public static dagger.internal.Provider<MissionLeaderUpdateWorker_AssistedFactory> createFactoryProvider(
      MissionLeaderUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MissionLeaderUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
