/*
 * Creates TempleRecommendRepository instances for Dagger from nine providers. Among them is the
 * TempleRecommendRemoteSource type that TempleRecommendRemoteSource_Factory builds, along with
 * preference and data-store sources, a member database wrapper, a ToolsConfig, a WorkScheduler, a
 * CoroutineScope and a CoroutineDispatcher. Providers are stored at construction, each get
 * resolves all nine in parameter order, and newInstance forwards them unchanged to the
 * repository's constructor. The repository built here is one of the inputs that
 * TempleRecommendReminderManager_Factory expects.
 */
package org.valnoria.ldstools.model.templerecommend;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.TempleRecommendDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.work.WorkScheduler;

/**
 * Suppresses unchecked and raw-type warnings and two inspections named for Kotlin internal access,
 * with no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TempleRecommendRepository_Factory implements Factory<TempleRecommendRepository> {
  private final Provider<TempleRecommendDataSource> templeRecommendDataSourceProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  // Holds a provider rather than a remote source, so the remote source is not obtained until this
  // factory's get runs.
  private final Provider<TempleRecommendRemoteSource> templeRecommendRemoteSourceProvider;

  private final Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  private final Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  // The scope and dispatcher are passed through untouched: the repository receives whatever
  // CoroutineScope and CoroutineDispatcher these providers return, and this class launches no work
  // on them.
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Only assigns fields and resolves no provider, so building the factory does no dependency work.
  public TempleRecommendRepository_Factory(
      Provider<TempleRecommendDataSource> templeRecommendDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<TempleRecommendRemoteSource> templeRecommendRemoteSourceProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<WorkScheduler> workSchedulerProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.templeRecommendDataSourceProvider = templeRecommendDataSourceProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.templeRecommendRemoteSourceProvider = templeRecommendRemoteSourceProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.appScopeProvider = appScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TempleRecommendRepository get() {
    // All nine get calls run left to right in parameter order on every invocation, so a new
    // repository is built each time; if any provider throws, the ones after it are never called.
    return newInstance(templeRecommendDataSourceProvider.get(), userPreferenceDataSourceProvider.get(), templeRecommendRemoteSourceProvider.get(), devicePreferenceDataSourceProvider.get(), memberDatabaseWrapperProvider.get(), toolsConfigProvider.get(), workSchedulerProvider.get(), appScopeProvider.get(), ioDispatcherProvider.get());
  }

  // Static equivalent of the constructor; the nine providers must be passed in the same order as
  // the fields above.
  public static TempleRecommendRepository_Factory create(
      Provider<TempleRecommendDataSource> templeRecommendDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<TempleRecommendRemoteSource> templeRecommendRemoteSourceProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<WorkScheduler> workSchedulerProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TempleRecommendRepository_Factory(templeRecommendDataSourceProvider, userPreferenceDataSourceProvider, templeRecommendRemoteSourceProvider, devicePreferenceDataSourceProvider, memberDatabaseWrapperProvider, toolsConfigProvider, workSchedulerProvider, appScopeProvider, ioDispatcherProvider);
  }

  // Builds a repository directly from already resolved values, letting callers skip the providers;
  // the arguments go to the repository's constructor in the order received.
  public static TempleRecommendRepository newInstance(
      TempleRecommendDataSource templeRecommendDataSource,
      UserPreferenceDataSource userPreferenceDataSource,
      TempleRecommendRemoteSource templeRecommendRemoteSource,
      DevicePreferenceDataSource devicePreferenceDataSource,
      MemberDatabaseWrapper memberDatabaseWrapper, ToolsConfig toolsConfig,
      WorkScheduler workScheduler, CoroutineScope appScope, CoroutineDispatcher ioDispatcher) {
    return new TempleRecommendRepository(templeRecommendDataSource, userPreferenceDataSource, templeRecommendRemoteSource, devicePreferenceDataSource, memberDatabaseWrapper, toolsConfig, workScheduler, appScope, ioDispatcher);
  }
}
