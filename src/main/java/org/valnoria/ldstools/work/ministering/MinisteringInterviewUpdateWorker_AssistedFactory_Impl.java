/*
 * Implements the assisted factory for MinisteringInterviewUpdateWorker by delegating each create
 * call to a MinisteringInterviewUpdateWorker_Factory, which contributes the ministering repository
 * and tools config. The two static methods each wrap a new implementation in an InstanceFactory,
 * so Dagger can expose it as a Provider that always returns that same instance.
 */
package org.valnoria.ldstools.work.ministering;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MinisteringInterviewUpdateWorker_AssistedFactory_Impl implements MinisteringInterviewUpdateWorker_AssistedFactory {
  private final MinisteringInterviewUpdateWorker_Factory delegateFactory;

  MinisteringInterviewUpdateWorker_AssistedFactory_Impl(
      MinisteringInterviewUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MinisteringInterviewUpdateWorker create(Context context, WorkerParameters workerParameters) {
    // Passes the runtime Context and WorkerParameters straight through, and the delegate resolves
    // the injected dependencies.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<MinisteringInterviewUpdateWorker_AssistedFactory> create(
      MinisteringInterviewUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MinisteringInterviewUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Behaves like create, but the result is typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<MinisteringInterviewUpdateWorker_AssistedFactory> createFactoryProvider(
      MinisteringInterviewUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MinisteringInterviewUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
