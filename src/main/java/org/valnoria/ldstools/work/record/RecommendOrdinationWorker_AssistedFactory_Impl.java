/*
 * Implements the RecommendOrdinationWorker assisted factory by handing each create call to a
 * RecommendOrdinationWorker_Factory, which supplies the injected dependencies. The static methods
 * wrap a new implementation in a provider that returns that same instance on every get.
 */
package org.valnoria.ldstools.work.record;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RecommendOrdinationWorker_AssistedFactory_Impl implements RecommendOrdinationWorker_AssistedFactory {
  private final RecommendOrdinationWorker_Factory delegateFactory;

  RecommendOrdinationWorker_AssistedFactory_Impl(
      RecommendOrdinationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The runtime arguments are forwarded unchanged, and the delegate adds the repository and
   * config.
   */
  @Override
  public RecommendOrdinationWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<RecommendOrdinationWorker_AssistedFactory> create(
      RecommendOrdinationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RecommendOrdinationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Equivalent to create, but typed as dagger.internal.Provider; each call wraps a separate new
   * implementation.
   */
  public static dagger.internal.Provider<RecommendOrdinationWorker_AssistedFactory> createFactoryProvider(
      RecommendOrdinationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RecommendOrdinationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
