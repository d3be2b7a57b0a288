/*
 * Implements the assisted factory for CheckBlacklistWorker by passing each create call on to a
 * CheckBlacklistWorker_Factory. Both static methods wrap one new instance in an InstanceFactory so
 * that it can be handed out as a provider.
 */
package org.valnoria.ldstools.work.blacklist;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckBlacklistWorker_AssistedFactory_Impl implements CheckBlacklistWorker_AssistedFactory {
  private final CheckBlacklistWorker_Factory delegateFactory;

  CheckBlacklistWorker_AssistedFactory_Impl(CheckBlacklistWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckBlacklistWorker create(Context appContext, WorkerParameters workerParams) {
    // Only the context and worker parameters are supplied here. The delegate adds the injected
    // repository and services.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<CheckBlacklistWorker_AssistedFactory> create(
      CheckBlacklistWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CheckBlacklistWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Works like create above but is typed as dagger.internal.Provider. The provider returns the
   * same wrapped instance on every get().
   */
  public static dagger.internal.Provider<CheckBlacklistWorker_AssistedFactory> createFactoryProvider(
      CheckBlacklistWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CheckBlacklistWorker_AssistedFactory_Impl(delegateFactory));
  }
}
