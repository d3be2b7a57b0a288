/*
 * Adapts CustomListSyncWorker_Factory to the assisted-factory interface, so that callers supply
 * only the context and WorkerParameters known at run time. Both static methods place one instance
 * inside an InstanceFactory, which returns that same object from every get. They differ only in
 * the provider type they declare.
 */
package org.valnoria.ldstools.work.customlist;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CustomListSyncWorker_AssistedFactory_Impl implements CustomListSyncWorker_AssistedFactory {
  private final CustomListSyncWorker_Factory delegateFactory;

  CustomListSyncWorker_AssistedFactory_Impl(CustomListSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CustomListSyncWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call produces a fresh worker, because the delegate ends in a constructor call.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<CustomListSyncWorker_AssistedFactory> create(
      CustomListSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CustomListSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CustomListSyncWorker_AssistedFactory> createFactoryProvider(
      CustomListSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CustomListSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
