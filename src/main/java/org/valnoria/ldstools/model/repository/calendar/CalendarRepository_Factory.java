/*
 * Builds CalendarRepository objects for Dagger. The factory holds nine providers, one per
 * constructor dependency, and each get() call pulls a value from every provider and passes them by
 * position to newInstance, which calls the CalendarRepository constructor. create() is a static
 * wrapper over the constructor, so a component can hold the factory and put off resolving any
 * dependency until get() runs. The only state is the final provider fields, and no result is
 * cached, so every get() returns a newly constructed repository.
 */
package org.valnoria.ldstools.model.repository.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldstools.database.calendar.CalendarDatabaseWrapper;
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource;
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource;
import org.valnoria.ldstools.model.sync.calendar.CalendarSyncRepository;
import org.valnoria.ldstools.model.webservice.tools.source.CalendarRemoteSource;
import org.valnoria.ldstools.work.WorkScheduler;

/**
 * Silences unchecked, raw-type and Kotlin-internal-access warnings for the whole class; the
 * constructor and method bodies here do not depend on it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarRepository_Factory implements Factory<CalendarRepository> {
  // The factory keeps providers rather than resolved values, so each dependency is looked up only
  // when get() runs, never while the factory is being built.
  private final Provider<CalendarDatabaseWrapper> calendarDatabaseWrapperProvider;

  private final Provider<CalendarRemoteSource> calendarRemoteSourceProvider;

  private final Provider<CalendarSyncRepository> calendarSyncRepositoryProvider;

  private final Provider<CalendarPreferenceDataSource> calendarPreferenceDataSourceProvider;

  private final Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  private final Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  // The factory only forwards this scope to the repository; it never launches work in it or
  // cancels it.
  private final Provider<CoroutineScope> appScopeProvider;

  // The dispatcher is passed through unchanged as the last constructor argument, so the threading
  // choice rests entirely with whoever supplies this provider.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The constructor only stores references; a null provider is not rejected here and shows up as a
  // NullPointerException on the first get().
  public CalendarRepository_Factory(
      Provider<CalendarDatabaseWrapper> calendarDatabaseWrapperProvider,
      Provider<CalendarRemoteSource> calendarRemoteSourceProvider,
      Provider<CalendarSyncRepository> calendarSyncRepositoryProvider,
      Provider<CalendarPreferenceDataSource> calendarPreferenceDataSourceProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.calendarDatabaseWrapperProvider = calendarDatabaseWrapperProvider;
    this.calendarRemoteSourceProvider = calendarRemoteSourceProvider;
    this.calendarSyncRepositoryProvider = calendarSyncRepositoryProvider;
    this.calendarPreferenceDataSourceProvider = calendarPreferenceDataSourceProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.syncPreferenceDataSourceProvider = syncPreferenceDataSourceProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.appScopeProvider = appScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CalendarRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, database
    // wrapper first and dispatcher last. If one throws, the later ones are never queried and no
    // repository is built.
    return newInstance(calendarDatabaseWrapperProvider.get(), calendarRemoteSourceProvider.get(), calendarSyncRepositoryProvider.get(), calendarPreferenceDataSourceProvider.get(), devicePreferenceDataSourceProvider.get(), syncPreferenceDataSourceProvider.get(), workSchedulerProvider.get(), appScopeProvider.get(), ioDispatcherProvider.get());
  }

  // Has the same effect as the public constructor. All nine provider types differ, so passing them
  // in the wrong order fails to compile instead of silently mixing up dependencies.
  public static CalendarRepository_Factory create(
      Provider<CalendarDatabaseWrapper> calendarDatabaseWrapperProvider,
      Provider<CalendarRemoteSource> calendarRemoteSourceProvider,
      Provider<CalendarSyncRepository> calendarSyncRepositoryProvider,
      Provider<CalendarPreferenceDataSource> calendarPreferenceDataSourceProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CalendarRepository_Factory(calendarDatabaseWrapperProvider, calendarRemoteSourceProvider, calendarSyncRepositoryProvider, calendarPreferenceDataSourceProvider, devicePreferenceDataSourceProvider, syncPreferenceDataSourceProvider, workSchedulerProvider, appScopeProvider, ioDispatcherProvider);
  }

  // Builds a repository from objects that are already resolved, with no providers involved; get()
  // delegates here, so construction happens in only one place.
  public static CalendarRepository newInstance(CalendarDatabaseWrapper calendarDatabaseWrapper,
      CalendarRemoteSource calendarRemoteSource, CalendarSyncRepository calendarSyncRepository,
      CalendarPreferenceDataSource calendarPreferenceDataSource,
      DevicePreferenceDataSource devicePreferenceDataSource,
      SyncPreferenceDataSource syncPreferenceDataSource, WorkScheduler workScheduler,
      CoroutineScope appScope, CoroutineDispatcher ioDispatcher) {
    return new CalendarRepository(calendarDatabaseWrapper, calendarRemoteSource, calendarSyncRepository, calendarPreferenceDataSource, devicePreferenceDataSource, syncPreferenceDataSource, workScheduler, appScope, ioDispatcher);
  }
}
