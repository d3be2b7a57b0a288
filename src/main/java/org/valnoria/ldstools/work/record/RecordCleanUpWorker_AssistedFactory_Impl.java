/*
 * Implements the RecordCleanUpWorker assisted factory by handing each create call to a
 * RecordCleanUpWorker_Factory, which supplies the injected repositories and config. The static
 * methods wrap a new implementation in a provider that returns that one instance.
 */
package org.valnoria.ldstools.work.record;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RecordCleanUpWorker_AssistedFactory_Impl implements RecordCleanUpWorker_AssistedFactory {
  private final RecordCleanUpWorker_Factory delegateFactory;

  RecordCleanUpWorker_AssistedFactory_Impl(RecordCleanUpWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The Context and WorkerParameters are passed through untouched, and the delegate supplies
   * everything else.
   */
  @Override
  public RecordCleanUpWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<RecordCleanUpWorker_AssistedFactory> create(
      RecordCleanUpWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RecordCleanUpWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Equivalent to create, typed as dagger.internal.Provider; each call wraps a separate new
   * implementation.
   */
  public static dagger.internal.Provider<RecordCleanUpWorker_AssistedFactory> createFactoryProvider(
      RecordCleanUpWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RecordCleanUpWorker_AssistedFactory_Impl(delegateFactory));
  }
}
