/*
 * Implements the QuarterlyReportWorker assisted factory by handing each create call to a
 * QuarterlyReportWorker_Factory, which adds the repository and config. The static methods wrap one
 * instance of this class in a provider that returns it on every request.
 */
package org.valnoria.ldstools.work.report;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class QuarterlyReportWorker_AssistedFactory_Impl implements QuarterlyReportWorker_AssistedFactory {
  private final QuarterlyReportWorker_Factory delegateFactory;

  QuarterlyReportWorker_AssistedFactory_Impl(QuarterlyReportWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QuarterlyReportWorker create(Context appContext, WorkerParameters workerParams) {
    // WorkManager passes in the context and parameters for this run, and the delegate supplies the
    // injected dependencies.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<QuarterlyReportWorker_AssistedFactory> create(
      QuarterlyReportWorker_Factory delegateFactory) {
    // A single wrapping instance is created here, and the returned provider hands out that same
    // object each time.
    return InstanceFactory.create(new QuarterlyReportWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Differs from create only in returning the dagger.internal.Provider type.
   */
  public static dagger.internal.Provider<QuarterlyReportWorker_AssistedFactory> createFactoryProvider(
      QuarterlyReportWorker_Factory delegateFactory) {
    return InstanceFactory.create(new QuarterlyReportWorker_AssistedFactory_Impl(delegateFactory));
  }
}
