/*
 * Builds RecordOrdinationWorker instances from the two runtime arguments passed to get plus a
 * RecordMemberInfoRepository and a ToolsConfig taken from providers. The get method resolves both
 * providers and then delegates to newInstance, the only caller of the worker constructor here.
 */
package org.valnoria.ldstools.work.record;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository;

public final class RecordOrdinationWorker_Factory {
  private final Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public RecordOrdinationWorker_Factory(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.recordMemberInfoRepositoryProvider = recordMemberInfoRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * Each call asks both providers again, so their scoping decides whether workers share a
   * repository or config instance.
   */
  public RecordOrdinationWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, recordMemberInfoRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static RecordOrdinationWorker_Factory create(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new RecordOrdinationWorker_Factory(recordMemberInfoRepositoryProvider, toolsConfigProvider);
  }

  /**
   * The constructor receives context, parameters, repository, config in that order, which must
   * stay in step with the worker's own signature.
   */
  public static RecordOrdinationWorker newInstance(Context appContext,
      WorkerParameters workerParams, RecordMemberInfoRepository recordMemberInfoRepository,
      ToolsConfig toolsConfig) {
    return new RecordOrdinationWorker(appContext, workerParams, recordMemberInfoRepository, toolsConfig);
  }
}
