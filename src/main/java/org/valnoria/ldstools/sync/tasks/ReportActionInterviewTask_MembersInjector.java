/*
 * Fills the dependency fields of an existing ReportActionInterviewTask from fourteen Dagger
 * providers. The constructor and create store one Provider per dependency. injectMembers then
 * calls get() on each provider once and writes each result into the task. The first two values go
 * to fields the task inherits from SyncServiceTask, through SyncServiceTask_MembersInjector. The
 * other twelve go through this class's public static setters, which other code can also call to
 * set a single field.
 */
package org.valnoria.ldstools.sync.tasks;

import com.google.gson.Gson;

import dagger.MembersInjector;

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

public final class ReportActionInterviewTask_MembersInjector implements MembersInjector<ReportActionInterviewTask> {
  /**
   * Together with fileUtilProvider, this feeds a field declared on the SyncServiceTask base class
   * rather than on the task itself, so injectMembers hands both values to
   * SyncServiceTask_MembersInjector.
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
   * The task receives a DownloadTask instance of its own. Whether that instance is shared or new
   * on each injection depends on how the provider is bound, not on this class.
   */
  private final Provider<DownloadTask> downloadTaskProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Parameters are positional and must keep the same order as the fields and as create. Because
   * each of the fourteen parameters has a distinct Provider type, passing two of them in swapped
   * order fails to compile instead of mixing up dependencies.
   */
  public ReportActionInterviewTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LeaderReportManager> leaderReportManagerProvider,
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

  /**
   * Static entry point that only forwards all fourteen providers to the constructor. It resolves
   * nothing, so providers may be created before their targets can supply values.
   */
  public static MembersInjector<ReportActionInterviewTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider,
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
    return new ReportActionInterviewTask_MembersInjector(syncLogProvider, fileUtilProvider, leaderReportManagerProvider, householdManagerProvider, individualManagerProvider, actionInterviewUtilProvider, actionInterviewSectionManagerProvider, actionInterviewPersonManagerProvider, clerkStreamingServiceProvider, downloadTaskProvider, webserviceUtilProvider, userLdsPositionViewManagerProvider, prefsProvider, gsonProvider);
  }

  /**
   * Each call resolves every provider again, so injecting two tasks gives each task whatever its
   * providers return at that moment. A provider that throws stops the injection partway, leaving
   * the later fields unset.
   */
  @Override
  public void injectMembers(ReportActionInterviewTask instance) {
    // Base-class fields are set first through the SyncServiceTask injector. The assignments are
    // independent of one another, so this order only matters if a provider's get() has side
    // effects.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    // From here on, each setter assigns straight into a field of ReportActionInterviewTask. Those
    // fields therefore cannot be private while this class sits in the same package.
    injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectActionInterviewUtil(instance, actionInterviewUtilProvider.get());
    injectActionInterviewSectionManager(instance, actionInterviewSectionManagerProvider.get());
    injectActionInterviewPersonManager(instance, actionInterviewPersonManagerProvider.get());
    injectClerkStreamingService(instance, clerkStreamingServiceProvider.get());
    injectDownloadTask(instance, downloadTaskProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
    injectUserLdsPositionViewManager(instance, userLdsPositionViewManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check, so a null from a provider
   * is stored as-is and only fails when the task uses that field.
   */
  public static void injectLeaderReportManager(ReportActionInterviewTask instance,
      LeaderReportManager leaderReportManager) {
    instance.leaderReportManager = leaderReportManager;
  }

  public static void injectHouseholdManager(ReportActionInterviewTask instance,
      HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectIndividualManager(ReportActionInterviewTask instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectActionInterviewUtil(ReportActionInterviewTask instance,
      ActionInterviewUtil actionInterviewUtil) {
    instance.actionInterviewUtil = actionInterviewUtil;
  }

  public static void injectActionInterviewSectionManager(ReportActionInterviewTask instance,
      ActionInterviewSectionManager actionInterviewSectionManager) {
    instance.actionInterviewSectionManager = actionInterviewSectionManager;
  }

  public static void injectActionInterviewPersonManager(ReportActionInterviewTask instance,
      ActionInterviewPersonManager actionInterviewPersonManager) {
    instance.actionInterviewPersonManager = actionInterviewPersonManager;
  }

  public static void injectClerkStreamingService(ReportActionInterviewTask instance,
      LDSClerkStreamingService clerkStreamingService) {
    instance.clerkStreamingService = clerkStreamingService;
  }

  public static void injectDownloadTask(ReportActionInterviewTask instance,
      DownloadTask downloadTask) {
    instance.downloadTask = downloadTask;
  }

  public static void injectWebserviceUtil(ReportActionInterviewTask instance,
      WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }

  public static void injectUserLdsPositionViewManager(ReportActionInterviewTask instance,
      UserLdsPositionViewManager userLdsPositionViewManager) {
    instance.userLdsPositionViewManager = userLdsPositionViewManager;
  }

  public static void injectPrefs(ReportActionInterviewTask instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * The Gson instance comes from the provider like every other dependency; this injector does no
   * configuration of it.
   */
  public static void injectGson(ReportActionInterviewTask instance, Gson gson) {
    instance.gson = gson;
  }
}
