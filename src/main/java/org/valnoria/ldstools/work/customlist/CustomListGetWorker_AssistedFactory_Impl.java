/*
 * Adapts CustomListGetWorker_Factory to the assisted-factory interface, so that callers pass only
 * the context and WorkerParameters available at run time. Both static methods wrap one instance in
 * an InstanceFactory, which hands back that same object on every get. They differ only in their
 * declared provider type.
 */
package org.valnoria.ldstools.work.customlist;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CustomListGetWorker_AssistedFactory_Impl implements CustomListGetWorker_AssistedFactory {
  private final CustomListGetWorker_Factory delegateFactory;

  CustomListGetWorker_AssistedFactory_Impl(CustomListGetWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CustomListGetWorker create(Context appContext, WorkerParameters workerParams) {
    // A new worker comes back on each call, since the delegate ends in a constructor call.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<CustomListGetWorker_AssistedFactory> create(
      CustomListGetWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CustomListGetWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CustomListGetWorker_AssistedFactory> createFactoryProvider(
      CustomListGetWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CustomListGetWorker_AssistedFactory_Impl(delegateFactory));
  }
}
