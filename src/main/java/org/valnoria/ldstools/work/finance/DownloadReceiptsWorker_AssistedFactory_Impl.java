/*
 * Implements the DownloadReceiptsWorker assisted factory by passing each create call to a
 * DownloadReceiptsWorker_Factory, which supplies the ExpenseRepository alongside the runtime
 * arguments. Both static methods build one implementation and wrap it in a provider that keeps
 * returning that single instance.
 */
package org.valnoria.ldstools.work.finance;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadReceiptsWorker_AssistedFactory_Impl implements DownloadReceiptsWorker_AssistedFactory {
  private final DownloadReceiptsWorker_Factory delegateFactory;

  DownloadReceiptsWorker_AssistedFactory_Impl(DownloadReceiptsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadReceiptsWorker create(Context appContext, WorkerParameters workerParams) {
    // A new worker is built per call; the delegate reads the repository provider again every time.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<DownloadReceiptsWorker_AssistedFactory> create(
      DownloadReceiptsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadReceiptsWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Identical to create, except that the result is typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<DownloadReceiptsWorker_AssistedFactory> createFactoryProvider(
      DownloadReceiptsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadReceiptsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
