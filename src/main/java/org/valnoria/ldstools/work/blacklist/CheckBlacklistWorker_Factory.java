/*
 * Builds CheckBlacklistWorker instances by combining the run-time context and worker parameters
 * with a tools repository and a web service object taken from providers. get() reads both
 * providers on every call and passes all four values to newInstance. newInstance calls the
 * constructor in the order context, parameters, repository, services.
 */
package org.valnoria.ldstools.work.blacklist;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.tools.ToolsRepository;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;

public final class CheckBlacklistWorker_Factory {
  /**
   * These are stored as providers so the repository and services are fetched each time a worker is
   * created, not when the factory is built.
   */
  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  public CheckBlacklistWorker_Factory(Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider) {
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
  }

  public CheckBlacklistWorker get(Context appContext, WorkerParameters workerParams) {
    // Both provider lookups happen inside each call, so a failure in either one shows up here at
    // worker creation time.
    return newInstance(appContext, workerParams, toolsRepositoryProvider.get(), ldsToolsServicesProvider.get());
  }

  public static CheckBlacklistWorker_Factory create(
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider) {
    return new CheckBlacklistWorker_Factory(toolsRepositoryProvider, ldsToolsServicesProvider);
  }

  public static CheckBlacklistWorker newInstance(Context appContext, WorkerParameters workerParams,
      ToolsRepository toolsRepository, LDSToolsServices ldsToolsServices) {
    return new CheckBlacklistWorker(appContext, workerParams, toolsRepository, ldsToolsServices);
  }
}
