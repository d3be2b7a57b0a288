/*
 * Implements the IndividualWorker assisted factory by forwarding each create call to an
 * IndividualWorker_Factory, which adds the injected repositories and config. The static methods
 * wrap one new implementation in an InstanceFactory, so Dagger serves that single instance through
 * a Provider.
 */
package org.valnoria.ldstools.work.individual;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IndividualWorker_AssistedFactory_Impl implements IndividualWorker_AssistedFactory {
  private final IndividualWorker_Factory delegateFactory;

  IndividualWorker_AssistedFactory_Impl(IndividualWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IndividualWorker create(Context context, WorkerParameters workerParameters) {
    // Only Context and WorkerParameters come from the caller, and the delegate supplies every
    // other argument.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<IndividualWorker_AssistedFactory> create(
      IndividualWorker_Factory delegateFactory) {
    return InstanceFactory.create(new IndividualWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Has the same effect as create, but returns Dagger's internal Provider type.
   */
  public static dagger.internal.Provider<IndividualWorker_AssistedFactory> createFactoryProvider(
      IndividualWorker_Factory delegateFactory) {
    return InstanceFactory.create(new IndividualWorker_AssistedFactory_Impl(delegateFactory));
  }
}
