/*
 * Builds QuarterlyReportWorker objects by combining the run-time context and WorkerParameters with
 * a QuarterlyReportRepository and ToolsConfig supplied by providers. The assisted factory calls
 * get for each worker. create makes this factory from the two providers, and newInstance is the
 * sole call site of the worker constructor.
 */
package org.valnoria.ldstools.work.report;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository;

public final class QuarterlyReportWorker_Factory {
  /**
   * Resolved at each get rather than once, so whether workers receive the same repository depends
   * on how its binding is scoped.
   */
  private final Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public QuarterlyReportWorker_Factory(
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.quarterlyReportRepositoryProvider = quarterlyReportRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public QuarterlyReportWorker get(Context appContext, WorkerParameters workerParams) {
    // Dependencies are fetched here for each worker, repository first and config second, in
    // constructor order.
    return newInstance(appContext, workerParams, quarterlyReportRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static QuarterlyReportWorker_Factory create(
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new QuarterlyReportWorker_Factory(quarterlyReportRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Constructs a worker from ready dependencies without providers. get also routes through this
   * method.
   */
  public static QuarterlyReportWorker newInstance(Context appContext, WorkerParameters workerParams,
      QuarterlyReportRepository quarterlyReportRepository, ToolsConfig toolsConfig) {
    return new QuarterlyReportWorker(appContext, workerParams, quarterlyReportRepository, toolsConfig);
  }
}
