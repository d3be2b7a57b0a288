/*
 * Implements the assisted factory for AnalyticsSyncWorker by passing each create call on to an
 * AnalyticsSyncWorker_Factory. Both static methods wrap one new instance in an InstanceFactory so
 * that it can be handed out as a provider.
 */
package org.valnoria.ldstools.work.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AnalyticsSyncWorker_AssistedFactory_Impl implements AnalyticsSyncWorker_AssistedFactory {
  private final AnalyticsSyncWorker_Factory delegateFactory;

  AnalyticsSyncWorker_AssistedFactory_Impl(AnalyticsSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AnalyticsSyncWorker create(Context appContext, WorkerParameters workerParams) {
    // The context and worker parameters come from the caller at run time, not from injection.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<AnalyticsSyncWorker_AssistedFactory> create(
      AnalyticsSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AnalyticsSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Works like create above but is typed as dagger.internal.Provider. The provider returns the
   * same wrapped instance on every get().
   */
  public static dagger.internal.Provider<AnalyticsSyncWorker_AssistedFactory> createFactoryProvider(
      AnalyticsSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AnalyticsSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
