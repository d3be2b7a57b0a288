/*
 * Adapts DigitalRecommendUpdateWorker_Factory to the assisted-factory interface, so that callers
 * provide only the context and WorkerParameters known at run time. Both static methods wrap a
 * single instance in an InstanceFactory, which returns that identical object on every get. They
 * differ only in the provider type they return.
 */
package org.valnoria.ldstools.work.digitalrecommend;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DigitalRecommendUpdateWorker_AssistedFactory_Impl implements DigitalRecommendUpdateWorker_AssistedFactory {
  private final DigitalRecommendUpdateWorker_Factory delegateFactory;

  DigitalRecommendUpdateWorker_AssistedFactory_Impl(
      DigitalRecommendUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DigitalRecommendUpdateWorker create(Context appContext, WorkerParameters workerParams) {
    // A new worker results from each call, since the delegate ends in a constructor call.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<DigitalRecommendUpdateWorker_AssistedFactory> create(
      DigitalRecommendUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DigitalRecommendUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DigitalRecommendUpdateWorker_AssistedFactory> createFactoryProvider(
      DigitalRecommendUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DigitalRecommendUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
