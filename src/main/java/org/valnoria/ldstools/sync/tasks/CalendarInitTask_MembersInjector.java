/*
 * Injects dependencies into an existing CalendarInitTask. The constructor or create stores four
 * providers, and injectMembers sets syncLog and fileUtil through SyncServiceTask_MembersInjector.
 * It then sets calendarSync from a resolved value and stores the follow-up task provider as it is.
 * CalendarInitTask_Factory.get calls the same static helpers, so both paths write the same fields
 * in the same order.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarInitTask_MembersInjector implements MembersInjector<CalendarInitTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LDSCalendarSync> calendarSyncProvider;

  private final Provider<CalendarCalendarsSyncTask> calendarSubscribeSyncTaskProvider;

  public CalendarInitTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarCalendarsSyncTask> calendarSubscribeSyncTaskProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.calendarSubscribeSyncTaskProvider = calendarSubscribeSyncTaskProvider;
  }

  public static MembersInjector<CalendarInitTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LDSCalendarSync> calendarSyncProvider,
      Provider<CalendarCalendarsSyncTask> calendarSubscribeSyncTaskProvider) {
    return new CalendarInitTask_MembersInjector(syncLogProvider, fileUtilProvider, calendarSyncProvider, calendarSubscribeSyncTaskProvider);
  }

  @Override
  public void injectMembers(CalendarInitTask instance) {
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    injectCalendarSync(instance, calendarSyncProvider.get());
    // Passed unresolved, as in the factory; resolving it here would tie a single follow-up task to
    // this CalendarInitTask instead of creating one per getNextTasks call.
    injectCalendarSubscribeSyncTaskProvider(instance, calendarSubscribeSyncTaskProvider);
  }

  // Direct write to the package-visible field; the task does not check for null, so a null value
  // only fails later, when runTask uses it.
  public static void injectCalendarSync(CalendarInitTask instance, LDSCalendarSync calendarSync) {
    instance.calendarSync = calendarSync;
  }

  // Storing the provider lets getNextTasks call get() on demand.
  public static void injectCalendarSubscribeSyncTaskProvider(CalendarInitTask instance,
      Provider<CalendarCalendarsSyncTask> calendarSubscribeSyncTaskProvider) {
    instance.calendarSubscribeSyncTaskProvider = calendarSubscribeSyncTaskProvider;
  }
}
