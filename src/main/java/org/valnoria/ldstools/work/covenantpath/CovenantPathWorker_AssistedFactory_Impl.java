/*
 * Adapts CovenantPathWorker_Factory to the assisted-factory interface, so that callers supply only
 * the context and WorkerParameters known at run time. Both static methods wrap a single instance
 * in an InstanceFactory, which returns that same object on every get. They differ only in the
 * provider type they return.
 */
package org.valnoria.ldstools.work.covenantpath;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CovenantPathWorker_AssistedFactory_Impl implements CovenantPathWorker_AssistedFactory {
  private final CovenantPathWorker_Factory delegateFactory;

  CovenantPathWorker_AssistedFactory_Impl(CovenantPathWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CovenantPathWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call yields a new worker, because the delegate ends in a constructor call.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<CovenantPathWorker_AssistedFactory> create(
      CovenantPathWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CovenantPathWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CovenantPathWorker_AssistedFactory> createFactoryProvider(
      CovenantPathWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CovenantPathWorker_AssistedFactory_Impl(delegateFactory));
  }
}
