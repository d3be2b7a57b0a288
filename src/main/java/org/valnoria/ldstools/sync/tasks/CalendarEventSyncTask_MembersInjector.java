/*
 * Fills the dependency fields of an already constructed CalendarEventSyncTask from four
 * javax.inject Providers. The constructor or create captures the providers, and injectMembers then
 * asks each one for a value and writes it into the task. The syncLog and fileUtil fields inherited
 * from SyncServiceTask are set first, through SyncServiceTask_MembersInjector's static helpers.
 * calendarSync and calendarEventManager are set next, through the static helpers in this class.
 * Those helpers need no injector instance, so other code can set a single field directly.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarEventSyncTask_MembersInjector implements MembersInjector<CalendarEventSyncTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LDSCalendarSync> calendarSyncProvider;

  private final Provider<CalendarEventManager> calendarEventManagerProvider;

  public CalendarEventSyncTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.calendarEventManagerProvider = calendarEventManagerProvider;
  }

  public static MembersInjector<CalendarEventSyncTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider) {
    return new CalendarEventSyncTask_MembersInjector(syncLogProvider, fileUtilProvider, calendarSyncProvider, calendarEventManagerProvider);
  }

  @Override
  public void injectMembers(CalendarEventSyncTask instance) {
    // Base-class fields are written before the subclass's own fields. Each provider's get() runs
    // once per injectMembers call, so a provider that returns new objects gives every task its own
    // instance.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    injectCalendarSync(instance, calendarSyncProvider.get());
    injectCalendarEventManager(instance, calendarEventManagerProvider.get());
  }

  public static void injectCalendarSync(CalendarEventSyncTask instance,
      LDSCalendarSync calendarSync) {
    // A plain field write, so calendarSync on CalendarEventSyncTask must stay reachable from this
    // package, not private, for this to compile.
    instance.calendarSync = calendarSync;
  }

  public static void injectCalendarEventManager(CalendarEventSyncTask instance,
      CalendarEventManager calendarEventManager) {
    instance.calendarEventManager = calendarEventManager;
  }
}
