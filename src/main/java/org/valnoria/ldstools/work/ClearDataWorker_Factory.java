/*
 * Creates ClearDataWorker instances by combining the run-time Context and WorkerParameters with an
 * LDSToolsServices resolved from the provider on each get(). newInstance takes all three values
 * directly for callers that already hold the service.
 */
package org.valnoria.ldstools.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.webservice.LDSToolsServices;

public final class ClearDataWorker_Factory {
  private final Provider<LDSToolsServices> toolsServiceProvider;

  public ClearDataWorker_Factory(Provider<LDSToolsServices> toolsServiceProvider) {
    this.toolsServiceProvider = toolsServiceProvider;
  }

  public ClearDataWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, toolsServiceProvider.get());
  }

  public static ClearDataWorker_Factory create(Provider<LDSToolsServices> toolsServiceProvider) {
    return new ClearDataWorker_Factory(toolsServiceProvider);
  }

  public static ClearDataWorker newInstance(Context appContext, WorkerParameters workerParams,
      LDSToolsServices toolsService) {
    // Arguments follow the ClearDataWorker constructor order: context, parameters, then service.
    return new ClearDataWorker(appContext, workerParams, toolsService);
  }
}
