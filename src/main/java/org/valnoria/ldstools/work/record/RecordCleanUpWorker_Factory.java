/*
 * Builds RecordCleanUpWorker instances from the two runtime arguments passed to get plus three
 * injected dependencies: a MoveInRecordRepository, a MoveOutRecordRepository and a ToolsConfig,
 * each taken from its own provider. The get method resolves all three providers and then delegates
 * to newInstance, the only place here that calls the worker constructor. Unlike the other worker
 * factories in this package, this one takes two repositories rather than a
 * RecordMemberInfoRepository.
 */
package org.valnoria.ldstools.work.record;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository;
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository;

public final class RecordCleanUpWorker_Factory {
  /**
   * The move-in and move-out providers have different types, so the compiler rejects a swap
   * between them at the constructor.
   */
  private final Provider<MoveInRecordRepository> moveInRecordRepositoryProvider;

  private final Provider<MoveOutRecordRepository> moveOutRecordRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public RecordCleanUpWorker_Factory(
      Provider<MoveInRecordRepository> moveInRecordRepositoryProvider,
      Provider<MoveOutRecordRepository> moveOutRecordRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.moveInRecordRepositoryProvider = moveInRecordRepositoryProvider;
    this.moveOutRecordRepositoryProvider = moveOutRecordRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * The providers are resolved in the order move-in, move-out, config, once per call; their
   * scoping decides whether workers share instances.
   */
  public RecordCleanUpWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, moveInRecordRepositoryProvider.get(), moveOutRecordRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static RecordCleanUpWorker_Factory create(
      Provider<MoveInRecordRepository> moveInRecordRepositoryProvider,
      Provider<MoveOutRecordRepository> moveOutRecordRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new RecordCleanUpWorker_Factory(moveInRecordRepositoryProvider, moveOutRecordRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Argument order is context, parameters, move-in repository, move-out repository, config, and it
   * must match the worker's constructor.
   */
  public static RecordCleanUpWorker newInstance(Context appContext, WorkerParameters workerParams,
      MoveInRecordRepository moveInRecordRepository,
      MoveOutRecordRepository moveOutRecordRepository, ToolsConfig toolsConfig) {
    return new RecordCleanUpWorker(appContext, workerParams, moveInRecordRepository, moveOutRecordRepository, toolsConfig);
  }
}
