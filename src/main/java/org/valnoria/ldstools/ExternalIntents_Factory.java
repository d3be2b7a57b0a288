/*
 * Dagger Factory that builds ExternalIntents from three dependencies: the Application, Analytics
 * and ToolsConfig. It keeps one provider for each. Every get() call pulls a value from all three
 * and passes them to newInstance, which calls the constructor, so a new object is made each time.
 * create() takes the providers in the same order as the constructor. newInstance() lets callers
 * that already hold the three values skip the providers.
 */
package org.valnoria.ldstools;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalIntents_Factory implements Factory<ExternalIntents> {
  private final Provider<Application> applicationProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public ExternalIntents_Factory(Provider<Application> applicationProvider,
      Provider<Analytics> analyticsProvider, Provider<ToolsConfig> toolsConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public ExternalIntents get() {
    // Java evaluates arguments left to right, so the providers are queried in order: application,
    // then analytics, then config.
    return newInstance(applicationProvider.get(), analyticsProvider.get(), toolsConfigProvider.get());
  }

  public static ExternalIntents_Factory create(Provider<Application> applicationProvider,
      Provider<Analytics> analyticsProvider, Provider<ToolsConfig> toolsConfigProvider) {
    return new ExternalIntents_Factory(applicationProvider, analyticsProvider, toolsConfigProvider);
  }

  public static ExternalIntents newInstance(Application application, Analytics analytics,
      ToolsConfig toolsConfig) {
    return new ExternalIntents(application, analytics, toolsConfig);
  }
}
