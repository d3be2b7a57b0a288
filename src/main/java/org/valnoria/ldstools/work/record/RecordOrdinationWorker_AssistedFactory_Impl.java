/*
 * Implements the RecordOrdinationWorker assisted factory by handing each create call to a
 * RecordOrdinationWorker_Factory, which adds the injected dependencies. The static methods wrap a
 * new implementation in a provider that returns that same instance on every get.
 */
package org.valnoria.ldstools.work.record;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RecordOrdinationWorker_AssistedFactory_Impl implements RecordOrdinationWorker_AssistedFactory {
  private final RecordOrdinationWorker_Factory delegateFactory;

  RecordOrdinationWorker_AssistedFactory_Impl(RecordOrdinationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The runtime arguments go through unchanged, and the delegate fetches the repository and
   * config.
   */
  @Override
  public RecordOrdinationWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<RecordOrdinationWorker_AssistedFactory> create(
      RecordOrdinationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RecordOrdinationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Equivalent to create, but typed as dagger.internal.Provider; each call wraps a separate new
   * implementation.
   */
  public static dagger.internal.Provider<RecordOrdinationWorker_AssistedFactory> createFactoryProvider(
      RecordOrdinationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RecordOrdinationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
