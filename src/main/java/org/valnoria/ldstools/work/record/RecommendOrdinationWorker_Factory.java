/*
 * Builds RecommendOrdinationWorker instances from the two runtime arguments passed to get plus a
 * RecordMemberInfoRepository and a ToolsConfig taken from providers. The get method resolves both
 * providers and then delegates to newInstance, which is the only caller of the worker constructor
 * here.
 */
package org.valnoria.ldstools.work.record;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository;

public final class RecommendOrdinationWorker_Factory {
  private final Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public RecommendOrdinationWorker_Factory(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.recordMemberInfoRepositoryProvider = recordMemberInfoRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * Both providers are queried on every call, so how they are scoped decides whether workers share
   * a repository or config.
   */
  public RecommendOrdinationWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, recordMemberInfoRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static RecommendOrdinationWorker_Factory create(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new RecommendOrdinationWorker_Factory(recordMemberInfoRepositoryProvider, toolsConfigProvider);
  }

  /**
   * The arguments reach the constructor as context, parameters, repository, config; a change to
   * the worker's constructor must be matched here.
   */
  public static RecommendOrdinationWorker newInstance(Context appContext,
      WorkerParameters workerParams, RecordMemberInfoRepository recordMemberInfoRepository,
      ToolsConfig toolsConfig) {
    return new RecommendOrdinationWorker(appContext, workerParams, recordMemberInfoRepository, toolsConfig);
  }
}
