/*
 * Builds DeleteRecommendOrdinationWorker instances by joining the two runtime arguments passed to
 * get with a RecordMemberInfoRepository and a ToolsConfig taken from providers. The get method
 * resolves both providers and then delegates to newInstance, the only place here that calls the
 * worker constructor.
 */
package org.valnoria.ldstools.work.record;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository;

public final class DeleteRecommendOrdinationWorker_Factory {
  private final Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public DeleteRecommendOrdinationWorker_Factory(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.recordMemberInfoRepositoryProvider = recordMemberInfoRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * Each call asks both providers again, so whether two workers share one repository or config
   * depends on how those providers are scoped.
   */
  public DeleteRecommendOrdinationWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, recordMemberInfoRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static DeleteRecommendOrdinationWorker_Factory create(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new DeleteRecommendOrdinationWorker_Factory(recordMemberInfoRepositoryProvider, toolsConfigProvider);
  }

  /**
   * The arguments go to the constructor in the order context, parameters, repository, config; that
   * order must match the worker's constructor.
   */
  public static DeleteRecommendOrdinationWorker newInstance(Context appContext,
      WorkerParameters workerParams, RecordMemberInfoRepository recordMemberInfoRepository,
      ToolsConfig toolsConfig) {
    return new DeleteRecommendOrdinationWorker(appContext, workerParams, recordMemberInfoRepository, toolsConfig);
  }
}
