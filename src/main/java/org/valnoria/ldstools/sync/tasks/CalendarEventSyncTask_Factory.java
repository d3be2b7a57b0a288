/*
 * Builds CalendarEventSyncTask instances for Dagger. get calls the no-argument constructor, sets
 * the performance log and file utility through the base-class injector, then sets the calendar
 * sync and event manager through CalendarEventSyncTask_MembersInjector. The four providers are
 * kept as given, and each is queried once per get call.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;

public final class CalendarEventSyncTask_Factory implements Factory<CalendarEventSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LDSCalendarSync> calendarSyncProvider;

  private final Provider<CalendarEventManager> calendarEventManagerProvider;

  public CalendarEventSyncTask_Factory(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.calendarEventManagerProvider = calendarEventManagerProvider;
  }

  @Override
  public CalendarEventSyncTask get() {
    // All four fields start null after construction and are filled before the instance is
    // returned, so get never hands back a partly injected task when it returns normally.
    CalendarEventSyncTask instance = newCalendarEventSyncTask();
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    CalendarEventSyncTask_MembersInjector.injectCalendarSync(instance, calendarSyncProvider.get());
    CalendarEventSyncTask_MembersInjector.injectCalendarEventManager(instance, calendarEventManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers, and nothing is resolved until get is called.
   */
  public static Factory<CalendarEventSyncTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider) {
    return new CalendarEventSyncTask_Factory(syncLogProvider, fileUtilProvider, calendarSyncProvider, calendarEventManagerProvider);
  }

  /**
   * Creates the bare task without resolving any provider, leaving all field injection to the
   * caller.
   */
  public static CalendarEventSyncTask newCalendarEventSyncTask() {
    return new CalendarEventSyncTask();
  }
}
