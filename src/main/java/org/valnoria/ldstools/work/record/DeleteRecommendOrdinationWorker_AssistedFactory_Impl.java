/*
 * Implements the DeleteRecommendOrdinationWorker assisted factory by handing each create call to a
 * DeleteRecommendOrdinationWorker_Factory, which adds the injected dependencies. The static
 * methods wrap a new implementation in a provider that returns that one instance on every get.
 */
package org.valnoria.ldstools.work.record;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeleteRecommendOrdinationWorker_AssistedFactory_Impl implements DeleteRecommendOrdinationWorker_AssistedFactory {
  private final DeleteRecommendOrdinationWorker_Factory delegateFactory;

  DeleteRecommendOrdinationWorker_AssistedFactory_Impl(
      DeleteRecommendOrdinationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The Context and WorkerParameters pass through unchanged, and the delegate fetches the
   * repository and config itself on each call.
   */
  @Override
  public DeleteRecommendOrdinationWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<DeleteRecommendOrdinationWorker_AssistedFactory> create(
      DeleteRecommendOrdinationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteRecommendOrdinationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same result as create, typed as dagger.internal.Provider; each call wraps a
   * separate new implementation.
   */
  public static dagger.internal.Provider<DeleteRecommendOrdinationWorker_AssistedFactory> createFactoryProvider(
      DeleteRecommendOrdinationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteRecommendOrdinationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
