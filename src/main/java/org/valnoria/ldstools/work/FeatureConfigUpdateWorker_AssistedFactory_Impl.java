/*
 * Forwards each FeatureConfigUpdateWorker creation request to FeatureConfigUpdateWorker_Factory,
 * which adds the injected FeatureConfig to the run-time Context and WorkerParameters. Both static
 * methods wrap a single new instance in an InstanceFactory, so the returned provider always hands
 * back that one instance. They differ only in returning a javax or a dagger.internal provider
 * type.
 */
package org.valnoria.ldstools.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FeatureConfigUpdateWorker_AssistedFactory_Impl implements FeatureConfigUpdateWorker_AssistedFactory {
  private final FeatureConfigUpdateWorker_Factory delegateFactory;

  FeatureConfigUpdateWorker_AssistedFactory_Impl(FeatureConfigUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeatureConfigUpdateWorker create(Context context, WorkerParameters workerParams) {
    // Each call yields a new worker, because the delegate constructs one every time.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<FeatureConfigUpdateWorker_AssistedFactory> create(
      FeatureConfigUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FeatureConfigUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FeatureConfigUpdateWorker_AssistedFactory> createFactoryProvider(
      FeatureConfigUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FeatureConfigUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
