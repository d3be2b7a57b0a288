/*
 * Assembles CalendarCalendarsSyncTask for Dagger entirely by field injection. get calls the
 * no-argument constructor and sets the performance log and file utility through the base-class
 * injector. It then sets the calendar sync, calendar manager and event-task provider through
 * CalendarCalendarsSyncTask_MembersInjector. All five providers are stored as given and consulted
 * on each get call.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;

public final class CalendarCalendarsSyncTask_Factory implements Factory<CalendarCalendarsSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LDSCalendarSync> calendarSyncProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider;

  public CalendarCalendarsSyncTask_Factory(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.calendarEventSyncTaskProvider = calendarEventSyncTaskProvider;
  }

  @Override
  public CalendarCalendarsSyncTask get() {
    // Base fields are set before subclass fields, and the instance is fully wired only when get
    // returns, since runTask and getNextTasks read the subclass fields.
    CalendarCalendarsSyncTask instance = newCalendarCalendarsSyncTask();
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    CalendarCalendarsSyncTask_MembersInjector.injectCalendarSync(instance, calendarSyncProvider.get());
    CalendarCalendarsSyncTask_MembersInjector.injectCalendarManager(instance, calendarManagerProvider.get());
    // The event-task provider itself is stored rather than one resolved task. A
    // CalendarEventSyncTask is therefore obtained only when getNextTasks runs, and building the
    // calendar task does not need an event task.
    CalendarCalendarsSyncTask_MembersInjector.injectCalendarEventSyncTaskProvider(instance, calendarEventSyncTaskProvider);
    return instance;
  }

  public static Factory<CalendarCalendarsSyncTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider) {
    return new CalendarCalendarsSyncTask_Factory(syncLogProvider, fileUtilProvider, calendarSyncProvider, calendarManagerProvider, calendarEventSyncTaskProvider);
  }

  /**
   * Constructs the bare task with every injected field still null.
   */
  public static CalendarCalendarsSyncTask newCalendarCalendarsSyncTask() {
    return new CalendarCalendarsSyncTask();
  }
}
