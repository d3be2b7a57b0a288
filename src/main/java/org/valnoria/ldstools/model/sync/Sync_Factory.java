/*
 * Supplies Sync objects through Dagger from fifteen providers. They cover configuration, the sync,
 * push, photo, calendar, lists and report repositories, three preference stores, file and network
 * utilities, notifications, work scheduling and analytics. The constructor and create only store
 * the providers, so no dependency is resolved at wiring time. get calls each provider once per
 * request, in declared order, and hands the results to newInstance, which builds Sync with them.
 */
package org.valnoria.ldstools.model.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.prefs.DevicePrefs;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.model.repository.push.PushRepository;
import org.valnoria.ldstools.model.sync.calendar.CalendarSyncRepository;
import org.valnoria.ldstools.model.sync.list.ListsSyncRepository;
import org.valnoria.ldstools.model.sync.report.ReportSyncRepository;
import org.valnoria.ldstools.notification.ToolsNotificationManager;
import org.valnoria.ldstools.util.FileUtil2;
import org.valnoria.ldstools.work.WorkScheduler;
import org.valnoria.mobile.network.NetworkUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Sync_Factory implements Factory<Sync> {
  // Each provider is asked again on every get call; whether that returns a shared or fresh object
  // is up to that provider's binding.
  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<CalendarSyncRepository> calendarSyncRepositoryProvider;

  private final Provider<ListsSyncRepository> listsSyncRepositoryProvider;

  private final Provider<ReportSyncRepository> reportSyncRepositoryProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  private final Provider<FileUtil2> fileUtilProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<ToolsNotificationManager> toolsNotificationManagerProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<Analytics> analyticsProvider;

  // Stores providers only, so building this factory never triggers construction of any dependency.
  public Sync_Factory(Provider<ToolsConfig> toolsConfigProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<CalendarSyncRepository> calendarSyncRepositoryProvider,
      Provider<ListsSyncRepository> listsSyncRepositoryProvider,
      Provider<ReportSyncRepository> reportSyncRepositoryProvider,
      Provider<SyncPrefs> syncPrefsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<DevicePrefs> devicePrefsProvider, Provider<FileUtil2> fileUtilProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<ToolsNotificationManager> toolsNotificationManagerProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<Analytics> analyticsProvider) {
    this.toolsConfigProvider = toolsConfigProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.calendarSyncRepositoryProvider = calendarSyncRepositoryProvider;
    this.listsSyncRepositoryProvider = listsSyncRepositoryProvider;
    this.reportSyncRepositoryProvider = reportSyncRepositoryProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.devicePrefsProvider = devicePrefsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.toolsNotificationManagerProvider = toolsNotificationManagerProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Sync get() {
    // Resolves the fifteen providers in declared order, so any side effects of their construction
    // happen in this order; each get call yields a new Sync.
    return newInstance(toolsConfigProvider.get(), syncRepositoryProvider.get(), pushRepositoryProvider.get(), photoRepositoryProvider.get(), calendarSyncRepositoryProvider.get(), listsSyncRepositoryProvider.get(), reportSyncRepositoryProvider.get(), syncPrefsProvider.get(), userPrefsProvider.get(), devicePrefsProvider.get(), fileUtilProvider.get(), networkUtilProvider.get(), toolsNotificationManagerProvider.get(), workSchedulerProvider.get(), analyticsProvider.get());
  }

  // Static entry point that stores the providers in a new factory; it resolves none of them.
  public static Sync_Factory create(Provider<ToolsConfig> toolsConfigProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<CalendarSyncRepository> calendarSyncRepositoryProvider,
      Provider<ListsSyncRepository> listsSyncRepositoryProvider,
      Provider<ReportSyncRepository> reportSyncRepositoryProvider,
      Provider<SyncPrefs> syncPrefsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<DevicePrefs> devicePrefsProvider, Provider<FileUtil2> fileUtilProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<ToolsNotificationManager> toolsNotificationManagerProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<Analytics> analyticsProvider) {
    return new Sync_Factory(toolsConfigProvider, syncRepositoryProvider, pushRepositoryProvider, photoRepositoryProvider, calendarSyncRepositoryProvider, listsSyncRepositoryProvider, reportSyncRepositoryProvider, syncPrefsProvider, userPrefsProvider, devicePrefsProvider, fileUtilProvider, networkUtilProvider, toolsNotificationManagerProvider, workSchedulerProvider, analyticsProvider);
  }

  // Constructs Sync without providers, for callers that already hold every dependency.
  public static Sync newInstance(ToolsConfig toolsConfig, SyncRepository syncRepository,
      PushRepository pushRepository, PhotoRepository photoRepository,
      CalendarSyncRepository calendarSyncRepository, ListsSyncRepository listsSyncRepository,
      ReportSyncRepository reportSyncRepository, SyncPrefs syncPrefs, UserPrefs userPrefs,
      DevicePrefs devicePrefs, FileUtil2 fileUtil, NetworkUtil networkUtil,
      ToolsNotificationManager toolsNotificationManager, WorkScheduler workScheduler,
      Analytics analytics) {
    // The constructor, create, get and newInstance all list the dependencies in one fixed order.
    // Adding or reordering a Sync constructor parameter needs the same change in all four places.
    return new Sync(toolsConfig, syncRepository, pushRepository, photoRepository, calendarSyncRepository, listsSyncRepository, reportSyncRepository, syncPrefs, userPrefs, devicePrefs, fileUtil, networkUtil, toolsNotificationManager, workScheduler, analytics);
  }
}
