/*
 * Builds CalendarInitTask instances for Dagger. get creates the task with its no-arg constructor
 * and sets the two base-class fields and calendarSync from freshly resolved provider values. The
 * calendarSubscribeSyncTaskProvider is handed over as the provider itself, unresolved. This lets
 * CalendarInitTask make a new calendars sync task each time getNextTasks runs.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarInitTask_Factory implements Factory<CalendarInitTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LDSCalendarSync> calendarSyncProvider;

  private final Provider<CalendarCalendarsSyncTask> calendarSubscribeSyncTaskProvider;

  public CalendarInitTask_Factory(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarCalendarsSyncTask> calendarSubscribeSyncTaskProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.calendarSubscribeSyncTaskProvider = calendarSubscribeSyncTaskProvider;
  }

  @Override
  public CalendarInitTask get( ) {
    CalendarInitTask instance = newCalendarInitTask();
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    CalendarInitTask_MembersInjector.injectCalendarSync(instance, calendarSyncProvider.get());
    // The provider object is stored instead of calling get(), so no CalendarCalendarsSyncTask is
    // built until the follow-up task is actually requested.
    CalendarInitTask_MembersInjector.injectCalendarSubscribeSyncTaskProvider(instance, calendarSubscribeSyncTaskProvider);
    return instance;
  }

  public static Factory<CalendarInitTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarCalendarsSyncTask> calendarSubscribeSyncTaskProvider) {
    return new CalendarInitTask_Factory(syncLogProvider, fileUtilProvider, calendarSyncProvider, calendarSubscribeSyncTaskProvider);
  }

  // Static, so a task can be constructed without a factory instance; every dependency field of the
  // returned task stays null until something injects it.
  public static CalendarInitTask newCalendarInitTask() {
    return new CalendarInitTask();
  }
}
