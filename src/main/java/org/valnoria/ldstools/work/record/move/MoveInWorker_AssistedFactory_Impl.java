/*
 * Implements the MoveInWorker assisted factory by forwarding each create call to a
 * MoveInWorker_Factory, which adds the injected dependencies. The static methods wrap one such
 * implementation in a provider for the dependency graph.
 */
package org.valnoria.ldstools.work.record.move;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MoveInWorker_AssistedFactory_Impl implements MoveInWorker_AssistedFactory {
  private final MoveInWorker_Factory delegateFactory;

  MoveInWorker_AssistedFactory_Impl(MoveInWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MoveInWorker create(Context appContext, WorkerParameters workerParams) {
    // WorkManager supplies the context and parameters when the work runs, and the delegate adds
    // the repository and config.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<MoveInWorker_AssistedFactory> create(MoveInWorker_Factory delegateFactory) {
    // InstanceFactory hands back this one wrapping instance on every get, so all users share a
    // single factory object.
    return InstanceFactory.create(new MoveInWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same body as create, but typed as dagger.internal.Provider for callers that need that type.
   */
  public static dagger.internal.Provider<MoveInWorker_AssistedFactory> createFactoryProvider(
      MoveInWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MoveInWorker_AssistedFactory_Impl(delegateFactory));
  }
}
