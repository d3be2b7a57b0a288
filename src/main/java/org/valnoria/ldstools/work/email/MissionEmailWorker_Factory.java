/*
 * Builds MissionEmailWorker objects by pairing the Context and WorkerParameters, known only when
 * work runs, with an EmailRepository and ToolsConfig drawn from injected providers. The
 * assisted-factory implementation calls get, and newInstance is the one place the worker
 * constructor is called, so a change to that constructor's parameters must be matched here.
 */
package org.valnoria.ldstools.work.email;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.email.EmailRepository;

public final class MissionEmailWorker_Factory {
  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public MissionEmailWorker_Factory(Provider<EmailRepository> emailRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * Providers are queried on each call rather than at construction, so whether workers share a
   * repository depends on how each provider is scoped.
   */
  public MissionEmailWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, emailRepositoryProvider.get(), toolsConfigProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get runs.
   */
  public static MissionEmailWorker_Factory create(
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new MissionEmailWorker_Factory(emailRepositoryProvider, toolsConfigProvider);
  }

  public static MissionEmailWorker newInstance(Context appContext, WorkerParameters workerParams,
      EmailRepository emailRepository, ToolsConfig toolsConfig) {
    return new MissionEmailWorker(appContext, workerParams, emailRepository, toolsConfig);
  }
}
