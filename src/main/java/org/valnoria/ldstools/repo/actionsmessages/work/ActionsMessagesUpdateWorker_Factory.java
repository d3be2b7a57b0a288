/*
 * Creates ActionsMessagesUpdateWorker instances by combining the Context and WorkerParameters
 * supplied for each run with a repository and ToolsConfig pulled from held providers. Because get
 * takes runtime arguments, this class implements no Provider interface.
 */
package org.valnoria.ldstools.repo.actionsmessages.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository;

public final class ActionsMessagesUpdateWorker_Factory {
  private final Provider<ActionsMessagesRepository> repositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public ActionsMessagesUpdateWorker_Factory(Provider<ActionsMessagesRepository> repositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public final ActionsMessagesUpdateWorker get(Context context, WorkerParameters workerParams) {
    return new ActionsMessagesUpdateWorker(context, workerParams, repositoryProvider.get(), toolsConfigProvider.get());
  }
}
