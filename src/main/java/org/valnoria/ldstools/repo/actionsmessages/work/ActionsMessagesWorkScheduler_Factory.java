/*
 * Supplies ActionsMessagesWorkScheduler instances built from the Application and ToolsConfig, and
 * resolves both providers only when get() is called. Each call constructs a new scheduler, so any
 * sharing of schedulers depends on how callers reuse the result.
 */
package org.valnoria.ldstools.repo.actionsmessages.work;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;

public final class ActionsMessagesWorkScheduler_Factory implements Provider<ActionsMessagesWorkScheduler> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  public ActionsMessagesWorkScheduler_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final ActionsMessagesWorkScheduler get() {
    return new ActionsMessagesWorkScheduler(applicationProvider.get(), toolsConfigProvider.get());
  }
}
