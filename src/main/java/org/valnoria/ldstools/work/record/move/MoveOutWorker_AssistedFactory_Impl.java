/*
 * Implements the MoveOutWorker assisted factory by passing each create call to a
 * MoveOutWorker_Factory, which supplies the injected dependencies. The static methods wrap one
 * such implementation in a provider so the graph can bind it.
 */
package org.valnoria.ldstools.work.record.move;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MoveOutWorker_AssistedFactory_Impl implements MoveOutWorker_AssistedFactory {
  private final MoveOutWorker_Factory delegateFactory;

  MoveOutWorker_AssistedFactory_Impl(MoveOutWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MoveOutWorker create(Context appContext, WorkerParameters workerParams) {
    // The run-time context and parameters come from WorkManager, and the delegate adds the
    // repository and config.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<MoveOutWorker_AssistedFactory> create(
      MoveOutWorker_Factory delegateFactory) {
    // The provider returned here yields this same instance on every get, so there is one factory
    // object per call to this method.
    return InstanceFactory.create(new MoveOutWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Identical to create except for its dagger.internal.Provider return type.
   */
  public static dagger.internal.Provider<MoveOutWorker_AssistedFactory> createFactoryProvider(
      MoveOutWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MoveOutWorker_AssistedFactory_Impl(delegateFactory));
  }
}
