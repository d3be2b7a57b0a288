/*
 * Builds CovenantPathWorker by combining the two run-time arguments with a repository and a config
 * taken from injected providers. The get method resolves both providers and forwards everything to
 * newInstance, which only invokes the worker constructor. The create method is a static wrapper
 * around the constructor.
 */
package org.valnoria.ldstools.work.covenantpath;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class CovenantPathWorker_Factory {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public CovenantPathWorker_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public CovenantPathWorker get(Context appContext, WorkerParameters workerParams) {
    // The providers are read on each call rather than once at construction. Each worker therefore
    // receives whatever instance the providers give out at that moment, shared or fresh depending
    // on their scoping.
    return newInstance(appContext, workerParams, covenantPathRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static CovenantPathWorker_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new CovenantPathWorker_Factory(covenantPathRepositoryProvider, toolsConfigProvider);
  }

  public static CovenantPathWorker newInstance(Context appContext, WorkerParameters workerParams,
      CovenantPathRepository covenantPathRepository, ToolsConfig toolsConfig) {
    return new CovenantPathWorker(appContext, workerParams, covenantPathRepository, toolsConfig);
  }
}
