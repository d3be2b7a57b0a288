/*
 * Builds a new AndroidPushServiceConfig each time get() is called, passing it the Application and
 * ToolsConfig that the two constructor-supplied providers return at that moment; nothing is
 * cached, so every call yields a separate config.
 */
package org.valnoria.ldstools.webservice.core;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;

public final class AndroidPushServiceConfig_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  public AndroidPushServiceConfig_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final Object get() {
    return new AndroidPushServiceConfig(applicationProvider.get(), toolsConfigProvider.get());
  }
}
