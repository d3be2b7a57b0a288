/*
 * Sets every injectable field of an existing CalendarCalendarsSyncTask: the two base-class fields
 * through SyncServiceTask_MembersInjector, and the three calendar fields through its own static
 * setters. The static setters write the package-visible fields directly and are also called by the
 * factory, so both paths fill the fields the same way.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;

public final class CalendarCalendarsSyncTask_MembersInjector implements MembersInjector<CalendarCalendarsSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LDSCalendarSync> calendarSyncProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider;

  public CalendarCalendarsSyncTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.calendarEventSyncTaskProvider = calendarEventSyncTaskProvider;
  }

  public static MembersInjector<CalendarCalendarsSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider) {
    return new CalendarCalendarsSyncTask_MembersInjector(syncLogProvider, fileUtilProvider, calendarSyncProvider, calendarManagerProvider, calendarEventSyncTaskProvider);
  }

  @Override
  public void injectMembers(CalendarCalendarsSyncTask instance) {
    // Each call resolves four providers anew, while the event-task provider is stored unresolved
    // so follow-up tasks are produced on demand.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    injectCalendarSync(instance, calendarSyncProvider.get());
    injectCalendarManager(instance, calendarManagerProvider.get());
    injectCalendarEventSyncTaskProvider(instance, calendarEventSyncTaskProvider);
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares the task's package.
   */
  public static void injectCalendarSync(CalendarCalendarsSyncTask instance,
      LDSCalendarSync calendarSync) {
    instance.calendarSync = calendarSync;
  }

  public static void injectCalendarManager(CalendarCalendarsSyncTask instance,
      CalendarManager calendarManager) {
    instance.calendarManager = calendarManager;
  }

  /**
   * Stores the provider object itself, and no CalendarEventSyncTask is created until the task asks
   * for its next tasks.
   */
  public static void injectCalendarEventSyncTaskProvider(CalendarCalendarsSyncTask instance,
      Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider) {
    instance.calendarEventSyncTaskProvider = calendarEventSyncTaskProvider;
  }
}
