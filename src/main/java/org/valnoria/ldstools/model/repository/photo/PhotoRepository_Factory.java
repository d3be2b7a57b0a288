/*
 * Assembles a PhotoRepository from fifteen dependencies. These are the application, the member and
 * missionary database wrappers, a remote source, three preference data sources, file helpers,
 * configuration, work scheduling, image loading, analytics, an application coroutine scope and an
 * IO dispatcher. The constructor and create() only store the providers, and nothing is resolved
 * until get(). get() pulls one value from every provider and hands them, in a fixed order, to
 * newInstance. newInstance is the only place that calls the PhotoRepository constructor, so
 * callers that already hold the dependencies can skip the providers. Adding or reordering a
 * dependency means changing the fields, constructor, create(), get() and newInstance together.
 */
package org.valnoria.ldstools.model.repository.photo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okio.FileSystem;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.FileUtil2;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper;
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource;
import org.valnoria.ldstools.ui.image.CoilManager;
import org.valnoria.ldstools.work.WorkScheduler;

/**
 * Silences unchecked, raw-type and Kotlin-internal access warnings for the whole class, with no
 * effect at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhotoRepository_Factory implements Factory<PhotoRepository> {
  // Each field holds a provider rather than a value, which defers obtaining that dependency until
  // get() is called.
  private final Provider<Application> applicationProvider;

  private final Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  private final Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider;

  private final Provider<ToolsRemoteSource> toolsRemoteSourceProvider;

  private final Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  private final Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final Provider<FileUtil2> fileUtilProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<CoilManager> coilManagerProvider;

  private final Provider<FileSystem> fileSystemProvider;

  private final Provider<Analytics> analyticsProvider;

  // The coroutine scope and the dispatcher are separate providers, each resolved on every get()
  // call. They are passed on as appScope and ioDispatcher respectively.
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PhotoRepository_Factory(Provider<Application> applicationProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider,
      Provider<ToolsRemoteSource> toolsRemoteSourceProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<FileUtil2> fileUtilProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<CoilManager> coilManagerProvider,
      Provider<FileSystem> fileSystemProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // No null checks are made here, so a null provider only shows up as a NullPointerException
    // when get() first dereferences it.
    this.applicationProvider = applicationProvider;
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
    this.missionaryDatabaseWrapperProvider = missionaryDatabaseWrapperProvider;
    this.toolsRemoteSourceProvider = toolsRemoteSourceProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.syncPreferenceDataSourceProvider = syncPreferenceDataSourceProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.coilManagerProvider = coilManagerProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.analyticsProvider = analyticsProvider;
    this.appScopeProvider = appScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PhotoRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order. If one throws, the later ones are never called and no repository is built. Each call
    // returns a new PhotoRepository, because newInstance always uses new, even when the providers
    // hand back shared instances.
    return newInstance(applicationProvider.get(), memberDatabaseWrapperProvider.get(), missionaryDatabaseWrapperProvider.get(), toolsRemoteSourceProvider.get(), devicePreferenceDataSourceProvider.get(), syncPreferenceDataSourceProvider.get(), userPreferenceDataSourceProvider.get(), fileUtilProvider.get(), toolsConfigProvider.get(), workSchedulerProvider.get(), coilManagerProvider.get(), fileSystemProvider.get(), analyticsProvider.get(), appScopeProvider.get(), ioDispatcherProvider.get());
  }

  // Static entry point equivalent to calling the constructor; it forwards the fifteen providers
  // unchanged and in the same order.
  public static PhotoRepository_Factory create(Provider<Application> applicationProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider,
      Provider<ToolsRemoteSource> toolsRemoteSourceProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<FileUtil2> fileUtilProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<CoilManager> coilManagerProvider,
      Provider<FileSystem> fileSystemProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PhotoRepository_Factory(applicationProvider, memberDatabaseWrapperProvider, missionaryDatabaseWrapperProvider, toolsRemoteSourceProvider, devicePreferenceDataSourceProvider, syncPreferenceDataSourceProvider, userPreferenceDataSourceProvider, fileUtilProvider, toolsConfigProvider, workSchedulerProvider, coilManagerProvider, fileSystemProvider, analyticsProvider, appScopeProvider, ioDispatcherProvider);
  }

  // Takes already-resolved dependencies and passes them straight to the PhotoRepository
  // constructor. This lets it work without any providers, for example when a caller builds the
  // repository by hand.
  public static PhotoRepository newInstance(Application application,
      MemberDatabaseWrapper memberDatabaseWrapper,
      MissionaryDatabaseWrapper missionaryDatabaseWrapper, ToolsRemoteSource toolsRemoteSource,
      DevicePreferenceDataSource devicePreferenceDataSource,
      SyncPreferenceDataSource syncPreferenceDataSource,
      UserPreferenceDataSource userPreferenceDataSource, FileUtil2 fileUtil,
      ToolsConfig toolsConfig, WorkScheduler workScheduler, CoilManager coilManager,
      FileSystem fileSystem, Analytics analytics, CoroutineScope appScope,
      CoroutineDispatcher ioDispatcher) {
    return new PhotoRepository(application, memberDatabaseWrapper, missionaryDatabaseWrapper, toolsRemoteSource, devicePreferenceDataSource, syncPreferenceDataSource, userPreferenceDataSource, fileUtil, toolsConfig, workScheduler, coilManager, fileSystem, analytics, appScope, ioDispatcher);
  }
}
