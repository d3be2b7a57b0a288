/*
 * Implements the MissionEmailWorker assisted factory by forwarding every create call to a
 * MissionEmailWorker_Factory, which adds the injected dependencies to the runtime arguments. The
 * two static methods each wrap one new implementation in a provider that returns that same
 * instance each time.
 */
package org.valnoria.ldstools.work.email;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MissionEmailWorker_AssistedFactory_Impl implements MissionEmailWorker_AssistedFactory {
  private final MissionEmailWorker_Factory delegateFactory;

  MissionEmailWorker_AssistedFactory_Impl(MissionEmailWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MissionEmailWorker create(Context appContext, WorkerParameters workerParams) {
    // Every call yields a new worker, and the delegate asks its providers for the repository and
    // config again each time.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<MissionEmailWorker_AssistedFactory> create(
      MissionEmailWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MissionEmailWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but returned as Dagger's internal Provider type for callers that require it.
   */
  public static dagger.internal.Provider<MissionEmailWorker_AssistedFactory> createFactoryProvider(
      MissionEmailWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MissionEmailWorker_AssistedFactory_Impl(delegateFactory));
  }
}
