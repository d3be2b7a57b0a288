/*
 * Implements the TileWorker assisted factory by handing every create call to a TileWorker_Factory,
 * which adds the injected dependencies.
 */
package org.valnoria.ldstools.work.tile;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TileWorker_AssistedFactory_Impl implements TileWorker_AssistedFactory {
  private final TileWorker_Factory delegateFactory;

  TileWorker_AssistedFactory_Impl(TileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TileWorker create(Context appContext, WorkerParameters workerParams) {
    // The context and parameters pass through unchanged, and the delegate supplies the rest.
    return delegateFactory.get(appContext, workerParams);
  }

  // Both static creators wrap one new instance in an InstanceFactory, so every get returns that
  // same object. They differ only in the provider type they return.
  public static Provider<TileWorker_AssistedFactory> create(TileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TileWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TileWorker_AssistedFactory> createFactoryProvider(
      TileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
