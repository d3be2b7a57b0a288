/*
 * Builds WorkScheduler objects for Dagger from six providers: the application, the user, app and
 * sync preference sources, the tools config and a coroutine scope. The constructor or create()
 * only stores the providers. get() asks each provider for a value when it is called and passes all
 * six to newInstance, which calls the WorkScheduler constructor with them in that fixed order.
 * Nothing is cached here, so each get() call makes a new WorkScheduler, whatever the providers
 * themselves return.
 */
package org.valnoria.ldstools.work;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource;
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;

public final class WorkScheduler_Factory implements Factory<WorkScheduler> {
  /**
   * The providers are kept rather than their values, so each lookup is put off until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final Provider<AppPreferenceDataSource> appPreferenceDataSourceProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  public WorkScheduler_Factory(Provider<Application> applicationProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<AppPreferenceDataSource> appPreferenceDataSourceProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.appPreferenceDataSourceProvider = appPreferenceDataSourceProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.syncPreferenceDataSourceProvider = syncPreferenceDataSourceProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public WorkScheduler get() {
    // The providers are read left to right, from the application first to the app scope last. The
    // argument order must match the parameter list of newInstance exactly, or values land in the
    // wrong constructor slots.
    return newInstance(applicationProvider.get(), userPreferenceDataSourceProvider.get(), appPreferenceDataSourceProvider.get(), toolsConfigProvider.get(), syncPreferenceDataSourceProvider.get(), appScopeProvider.get());
  }

  public static WorkScheduler_Factory create(Provider<Application> applicationProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<AppPreferenceDataSource> appPreferenceDataSourceProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider,
      Provider<CoroutineScope> appScopeProvider) {
    // Does the same as calling the constructor, and gives callers a static way to build the
    // factory from its providers.
    return new WorkScheduler_Factory(applicationProvider, userPreferenceDataSourceProvider, appPreferenceDataSourceProvider, toolsConfigProvider, syncPreferenceDataSourceProvider, appScopeProvider);
  }

  public static WorkScheduler newInstance(Application application,
      UserPreferenceDataSource userPreferenceDataSource,
      AppPreferenceDataSource appPreferenceDataSource, ToolsConfig toolsConfig,
      SyncPreferenceDataSource syncPreferenceDataSource, CoroutineScope appScope) {
    // Builds directly from values that are already resolved, with no providers involved.
    return new WorkScheduler(application, userPreferenceDataSource, appPreferenceDataSource, toolsConfig, syncPreferenceDataSource, appScope);
  }
}
