/*
 * Builds QuarterlyReportTask instances for Dagger. The constructor stores one Provider per
 * dependency. get() resolves them, calls the task's constructor, then sets the inherited sync log
 * and file utility fields through SyncServiceTask_MembersInjector. The first constructor argument
 * is passed to the task as a Provider rather than a resolved value, so the task can ask for more
 * instances of its own type whenever it needs them. create() wraps the same ten providers in a new
 * factory, and newQuarterlyReportTask() calls the constructor with ready values and sets no fields
 * afterwards.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.quarterlyreport.QuarterlyReportManager;
import org.valnoria.ldstools.domain.quarterlyreportrow.QuarterlyReportRowManager;
import org.valnoria.ldstools.domain.quarterlyreportsection.QuarterlyReportSectionManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;

public final class QuarterlyReportTask_Factory implements Factory<QuarterlyReportTask> {
  /**
   * Given to the task unresolved; get() never calls it, so building one task does not build a
   * second one as a side effect.
   */
  private final Provider<QuarterlyReportTask> quarterReportTaskProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<QuarterlyReportManager> quarterlyReportManagerProvider;

  private final Provider<QuarterlyReportSectionManager> quarterlyReportSectionManagerProvider;

  private final Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider;

  private final Provider<LDSClerkService> clerkServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Feeds the sync log field that is set after construction, not a constructor argument.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs, and each get() asks every
   * provider again.
   */
  public QuarterlyReportTask_Factory(Provider<QuarterlyReportTask> quarterReportTaskProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<QuarterlyReportManager> quarterlyReportManagerProvider,
      Provider<QuarterlyReportSectionManager> quarterlyReportSectionManagerProvider,
      Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider,
      Provider<LDSClerkService> clerkServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider,
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    this.quarterReportTaskProvider = quarterReportTaskProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.quarterlyReportManagerProvider = quarterlyReportManagerProvider;
    this.quarterlyReportSectionManagerProvider = quarterlyReportSectionManagerProvider;
    this.quarterlyReportRowManagerProvider = quarterlyReportRowManagerProvider;
    this.clerkServiceProvider = clerkServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.prefsProvider = prefsProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public QuarterlyReportTask get() {
    // Every provider except the first is resolved here in argument order. Whether that yields a
    // shared or a fresh object depends on how each provider is scoped.
    QuarterlyReportTask instance =
        new QuarterlyReportTask(
            quarterReportTaskProvider,
            leaderReportManagerProvider.get(),
            quarterlyReportManagerProvider.get(),
            quarterlyReportSectionManagerProvider.get(),
            quarterlyReportRowManagerProvider.get(),
            clerkServiceProvider.get(),
            webserviceUtilProvider.get(),
            prefsProvider.get());
    // Field injection runs after the constructor returns, so the sync log and file utility are
    // still unset while the constructor body executes.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call and resolves none of the providers.
   */
  public static Factory<QuarterlyReportTask> create(
      Provider<QuarterlyReportTask> quarterReportTaskProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<QuarterlyReportManager> quarterlyReportManagerProvider,
      Provider<QuarterlyReportSectionManager> quarterlyReportSectionManagerProvider,
      Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider,
      Provider<LDSClerkService> clerkServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider,
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
    return new QuarterlyReportTask_Factory(
        quarterReportTaskProvider,
        leaderReportManagerProvider,
        quarterlyReportManagerProvider,
        quarterlyReportSectionManagerProvider,
        quarterlyReportRowManagerProvider,
        clerkServiceProvider,
        webserviceUtilProvider,
        prefsProvider,
        syncLogProvider,
        fileUtilProvider);
  }

  /**
   * Unlike get(), leaves the sync log and file utility fields unset;
   * QuarterlyReportTask_MembersInjector can fill them afterwards on the returned instance.
   */
  public static QuarterlyReportTask newQuarterlyReportTask(
      Provider<QuarterlyReportTask> quarterReportTaskProvider,
      LeaderReportManager leaderReportManager,
      QuarterlyReportManager quarterlyReportManager,
      QuarterlyReportSectionManager quarterlyReportSectionManager,
      QuarterlyReportRowManager quarterlyReportRowManager,
      LDSClerkService clerkService,
      WebserviceUtil webserviceUtil,
      Prefs prefs) {
    return new QuarterlyReportTask(
        quarterReportTaskProvider,
        leaderReportManager,
        quarterlyReportManager,
        quarterlyReportSectionManager,
        quarterlyReportRowManager,
        clerkService,
        webserviceUtil,
        prefs);
  }
}
