/*
 * Implements the ExpenseWorker assisted factory by handing each create call to an
 * ExpenseWorker_Factory, which supplies the repository and config. The static methods each wrap a
 * single new implementation in a provider that returns that same instance.
 */
package org.valnoria.ldstools.work.finance;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ExpenseWorker_AssistedFactory_Impl implements ExpenseWorker_AssistedFactory {
  private final ExpenseWorker_Factory delegateFactory;

  ExpenseWorker_AssistedFactory_Impl(ExpenseWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExpenseWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call produces a separate worker, with dependencies fetched from the providers again.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<ExpenseWorker_AssistedFactory> create(
      ExpenseWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ExpenseWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<ExpenseWorker_AssistedFactory> createFactoryProvider(
      ExpenseWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ExpenseWorker_AssistedFactory_Impl(delegateFactory));
  }
}
