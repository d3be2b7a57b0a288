/*
 * Implements the UpdateLatLngWorker assisted factory by forwarding each create call to an
 * UpdateLatLngWorker_Factory, which adds the injected dependencies. The static methods wrap one
 * new implementation in an InstanceFactory, so Dagger hands out that single instance as a
 * Provider.
 */
package org.valnoria.ldstools.work.household;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UpdateLatLngWorker_AssistedFactory_Impl implements UpdateLatLngWorker_AssistedFactory {
  private final UpdateLatLngWorker_Factory delegateFactory;

  UpdateLatLngWorker_AssistedFactory_Impl(UpdateLatLngWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateLatLngWorker create(Context context, WorkerParameters workerParameters) {
    // Context and WorkerParameters are passed through unchanged, and the delegate supplies
    // everything else.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<UpdateLatLngWorker_AssistedFactory> create(
      UpdateLatLngWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateLatLngWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<UpdateLatLngWorker_AssistedFactory> createFactoryProvider(
      UpdateLatLngWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateLatLngWorker_AssistedFactory_Impl(delegateFactory));
  }
}
