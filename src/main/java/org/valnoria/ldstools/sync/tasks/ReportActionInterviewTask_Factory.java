/*
 * Builds ReportActionInterviewTask for Dagger purely through field injection. get() calls the
 * no-argument constructor, sets the two fields inherited from SyncServiceTask, and then sets the
 * twelve fields declared on ReportActionInterviewTask, each from its own provider. Because every
 * dependency arrives after construction, the instance is not usable until get() returns. create()
 * returns a new factory over the same fourteen providers. newReportActionInterviewTask() returns a
 * bare instance with every injected field unset.
 */
package org.valnoria.ldstools.sync.tasks;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.actioninterviewperson.ActionInterviewPersonManager;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.ActionInterviewUtil;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkStreamingService;

public final class ReportActionInterviewTask_Factory implements Factory<ReportActionInterviewTask> {
  /**
   * Feeds the inherited sync log field, which is set before the task's own fields.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<ActionInterviewUtil> actionInterviewUtilProvider;

  private final Provider<ActionInterviewSectionManager> actionInterviewSectionManagerProvider;

  private final Provider<ActionInterviewPersonManager> actionInterviewPersonManagerProvider;

  private final Provider<LDSClerkStreamingService> clerkStreamingServiceProvider;

  /**
   * Resolved once per get(). The task keeps the DownloadTask it receives, prepares it in
   * createTask() and returns it from that method.
   */
  private final Provider<DownloadTask> downloadTaskProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Supplies the Gson the task uses to read each section object off the downloaded stream.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public ReportActionInterviewTask_Factory(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<ActionInterviewUtil> actionInterviewUtilProvider,
      Provider<ActionInterviewSectionManager> actionInterviewSectionManagerProvider,
      Provider<ActionInterviewPersonManager> actionInterviewPersonManagerProvider,
      Provider<LDSClerkStreamingService> clerkStreamingServiceProvider,
      Provider<DownloadTask> downloadTaskProvider, Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<Prefs> prefsProvider, Provider<Gson> gsonProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.actionInterviewUtilProvider = actionInterviewUtilProvider;
    this.actionInterviewSectionManagerProvider = actionInterviewSectionManagerProvider;
    this.actionInterviewPersonManagerProvider = actionInterviewPersonManagerProvider;
    this.clerkStreamingServiceProvider = clerkStreamingServiceProvider;
    this.downloadTaskProvider = downloadTaskProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.userLdsPositionViewManagerProvider = userLdsPositionViewManagerProvider;
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReportActionInterviewTask get() {
    // The constructor takes no arguments; until the setter calls below finish, every dependency
    // field is still unset.
    ReportActionInterviewTask instance = new ReportActionInterviewTask();
    // Inherited fields go through the same SyncServiceTask_MembersInjector helper that
    // QuarterlyReportTask uses.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    // Each of the following calls resolves its provider afresh on every get(), so whether two
    // tasks share an object depends on that provider's scope.
    ReportActionInterviewTask_MembersInjector.injectLeaderReportManager(
        instance, leaderReportManagerProvider.get());
    ReportActionInterviewTask_MembersInjector.injectHouseholdManager(
        instance, householdManagerProvider.get());
    ReportActionInterviewTask_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    ReportActionInterviewTask_MembersInjector.injectActionInterviewUtil(
        instance, actionInterviewUtilProvider.get());
    ReportActionInterviewTask_MembersInjector.injectActionInterviewSectionManager(
        instance, actionInterviewSectionManagerProvider.get());
    ReportActionInterviewTask_MembersInjector.injectActionInterviewPersonManager(
        instance, actionInterviewPersonManagerProvider.get());
    ReportActionInterviewTask_MembersInjector.injectClerkStreamingService(
        instance, clerkStreamingServiceProvider.get());
    // The DownloadTask handed in here is the object createTask() later prepares and returns to the
    // caller.
    ReportActionInterviewTask_MembersInjector.injectDownloadTask(
        instance, downloadTaskProvider.get());
    ReportActionInterviewTask_MembersInjector.injectWebserviceUtil(
        instance, webserviceUtilProvider.get());
    ReportActionInterviewTask_MembersInjector.injectUserLdsPositionViewManager(
        instance, userLdsPositionViewManagerProvider.get());
    ReportActionInterviewTask_MembersInjector.injectPrefs(instance, prefsProvider.get());
    ReportActionInterviewTask_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call and resolves none of the providers; argument order matches
   * the constructor.
   */
  public static Factory<ReportActionInterviewTask> create(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<ActionInterviewUtil> actionInterviewUtilProvider,
      Provider<ActionInterviewSectionManager> actionInterviewSectionManagerProvider,
      Provider<ActionInterviewPersonManager> actionInterviewPersonManagerProvider,
      Provider<LDSClerkStreamingService> clerkStreamingServiceProvider,
      Provider<DownloadTask> downloadTaskProvider, Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<Prefs> prefsProvider, Provider<Gson> gsonProvider) {
    return new ReportActionInterviewTask_Factory(
        syncLogProvider,
        fileUtilProvider,
        leaderReportManagerProvider,
        householdManagerProvider,
        individualManagerProvider,
        actionInterviewUtilProvider,
        actionInterviewSectionManagerProvider,
        actionInterviewPersonManagerProvider,
        clerkStreamingServiceProvider,
        downloadTaskProvider,
        webserviceUtilProvider,
        userLdsPositionViewManagerProvider,
        prefsProvider,
        gsonProvider);
  }

  public static ReportActionInterviewTask newReportActionInterviewTask() {
    return new ReportActionInterviewTask();
  }
}
