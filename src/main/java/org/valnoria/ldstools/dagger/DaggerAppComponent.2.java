/*
 * Builds the app's object graph as a Dagger component implementing AppComponent, holding one
 * javax.inject.Provider per injectable type and composing objects by calling get() on them.
 * Construction goes only through builder(), whose Builder is handed to the private constructor,
 * which runs three initialization steps in a fixed order. The private get… methods assemble types
 * with no provider field of their own by calling new with resolved dependencies, so each call
 * yields a fresh object. getStartupTask reuses getLDSCustomListSync, and getLDSCustomListSync also
 * reads the appModule field directly, so both that field and the provider fields must be set
 * before either runs.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.valnoria.ldsaccount.CredentialsManager;
import org.valnoria.ldsaccount.LDSAccountInterceptor;
import org.valnoria.ldsaccount.LDSAccountLogger;
import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldsaccount.NetworkConnectionManager;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.Notifications;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrincipleManager;
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewManager;
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryManager;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager;
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendanceManager;
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager;
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisitManager;
import org.valnoria.ldstools.domain.newmember.NewMemberManager;
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewManager;
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.domain.organizationstructure.OrganizationStructureManager;
import org.valnoria.ldstools.domain.personalhtvtindividual.PersonalHtvtIndividualManager;
import org.valnoria.ldstools.domain.quarterlyreport.QuarterlyReportManager;
import org.valnoria.ldstools.domain.quarterlyreportrow.QuarterlyReportRowManager;
import org.valnoria.ldstools.domain.quarterlyreportsection.QuarterlyReportSectionManager;
import org.valnoria.ldstools.domain.quarterlyreportstakerow.QuarterlyReportStakeRowManager;
import org.valnoria.ldstools.domain.quarterlyreportview.QuarterlyReportViewManager;
import org.valnoria.ldstools.domain.referral.ReferralManager;
import org.valnoria.ldstools.domain.referralmissionary.ReferralMissionaryManager;
import org.valnoria.ldstools.domain.simpletempleview.SimpleTempleViewManager;
import org.valnoria.ldstools.domain.templeclosure.TempleClosureManager;
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewManager;
import org.valnoria.ldstools.domain.templededication.TempleDedicationManager;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.domain.templedetailsversion.TempleDetailsVersionManager;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager;
import org.valnoria.ldstools.domain.templerecommend.TempleRecommendManager;
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewManager;
import org.valnoria.ldstools.domain.templescheduleinfo.TempleScheduleInfoManager;
import org.valnoria.ldstools.domain.templescheduleversion.TempleScheduleVersionManager;
import org.valnoria.ldstools.domain.tip.TipManager;
import org.valnoria.ldstools.domain.tipsappversion.TipsAppVersionManager;
import org.valnoria.ldstools.domain.unitclass.UnitClassManager;
import org.valnoria.ldstools.domain.unitclassroll.UnitClassRollManager;
import org.valnoria.ldstools.domain.unitclasstype.UnitClassTypeManager;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.domain.unitstatisticsindividual.UnitStatisticsIndividualManager;
import org.valnoria.ldstools.domain.unitstatisticsindividualview.UnitStatisticsIndividualViewManager;
import org.valnoria.ldstools.domain.usercalling.UserCallingManager;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.domain.wardmissionaryview.WardMissionaryViewManager;
import org.valnoria.ldstools.job.AppJobCreator;
import org.valnoria.ldstools.job.CustomListSyncJob;
import org.valnoria.ldstools.job.Scheduler;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.sync.MissionaryReferralsSync;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.sync.tasks.MissionaryProgressLessonSyncTask;
import org.valnoria.ldstools.sync.tasks.MissionaryProgressSyncTask;
import org.valnoria.ldstools.sync.tasks.MissionaryReferralsSyncTask;
import org.valnoria.ldstools.sync.tasks.MissionaryTask;
import org.valnoria.ldstools.sync.tasks.MissionaryUnitsSyncTask;
import org.valnoria.ldstools.sync.tasks.MyAssignedTempleSyncTask;
import org.valnoria.ldstools.sync.tasks.MyHtvtSyncTask;
import org.valnoria.ldstools.sync.tasks.QuarterlyReportTask;
import org.valnoria.ldstools.sync.tasks.ReportActionInterviewTask;
import org.valnoria.ldstools.sync.tasks.ReportMembersMovedOutTask;
import org.valnoria.ldstools.sync.tasks.ReportNewMemberTask;
import org.valnoria.ldstools.sync.tasks.ReportStakeStatisticsTask;
import org.valnoria.ldstools.sync.tasks.ReportUnitStatisticsTask;
import org.valnoria.ldstools.sync.tasks.UpdateHouseholdInfoTask;
import org.valnoria.ldstools.task.SaveCalendarSubscriptionsTask;
import org.valnoria.ldstools.task.SaveEditInformationTask;
import org.valnoria.ldstools.task.StartupTask;
import org.valnoria.ldstools.task.ViewUnitLeaderTask;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.CustomListUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.ReportUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TabLayoutUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.ux.missionary.serving.ServingMissionariesPresenter;
import org.valnoria.ldstools.ux.organization.OrganizationListViewModel;
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsViewModel;
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListViewModel;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportPagerViewModel;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportViewModel;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionPagerViewModel;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionViewModel;
import org.valnoria.ldstools.ux.sync.SyncViewModel;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel;
import org.valnoria.ldstools.ux.tips.pages.tip.TipViewModel;
import org.valnoria.ldstools.webservice.annotation.LDSAnnotationService;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;
import org.valnoria.ldstools.webservice.clerk.LDSClerkStreamingService;
import org.valnoria.ldstools.webservice.clerk.LDSMemberService;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.missionary.MissionaryReferralService;
import org.valnoria.ldstools.webservice.missionary.MissionaryService;
import org.valnoria.ldstools.webservice.temple.TempleService;
import org.valnoria.ldstools.webservice.temple.TempleStreamingService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each private get… method below builds a new object on every call; whether the dependencies it
 * pulls are shared between calls depends on each Provider's get(), not on these methods.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read directly by getLDSCustomListSync, which calls the module's
   * provideAsyncUtilVoid$ldstools_release() on each call instead of going through a provider.
   */
  private AppModule appModule;

  /**
   * Private, so a component can only be obtained via builder(); the Builder carries the modules
   * and inputs the initialization steps read.
   */
  private DaggerAppComponent(Builder builder) {
    // The three steps run in sequence before the constructor returns, so every getter can rely on
    // the state they set being present.
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }

  /**
   * Entry point for creating the component; each call starts an independent Builder, and
   * components built from separate Builders share no provider fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Four dependencies are resolved eagerly at construction: external intents, internal intents,
   * analytics and play-services utilities, in that argument order.
   */
  private AddressUtil getAddressUtil() {
    return new AddressUtil(externalIntentsProvider.get(), internalIntentsProvider.get(), provideAnalytics$ldstools_releaseProvider.get(), playServicesUtilProvider.get());
  }

  /**
   * Passes the CustomListSyncJob provider itself rather than a resolved job, so AppJobCreator
   * decides when, and how often, to call get().
   */
  private AppJobCreator getAppJobCreator() {
    return new AppJobCreator(customListSyncJobProvider);
  }

  /**
   * Shares externalIntentsProvider with getPhoneNumberUtil and getAddressUtil, so all three work
   * with whatever ExternalIntents that provider yields.
   */
  private EmailUtil getEmailUtil() {
    return new EmailUtil(externalIntentsProvider.get());
  }

  /**
   * Wires eleven collaborators into LDSCustomListSync: prefs, the event bus, the annotation
   * service, an AsyncUtil<Void>, the custom list and list-item managers, network, list and
   * webservice utilities, and a Scheduler.
   */
  private LDSCustomListSync getLDSCustomListSync() {
    // Preconditions.checkNotNull makes a null from the module's AsyncUtil method fail at once with
    // a NullPointerException carrying the given message, before LDSCustomListSync is constructed.
    // The Scheduler is created with new rather than taken from a provider, so each
    // LDSCustomListSync gets its own Scheduler.
    return new LDSCustomListSync(prefsProvider.get(), provideBus$ldstools_releaseProvider.get(), getAnnotationServiceProvider.get(), Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"), customListManagerProvider.get(), customListItemManagerProvider.get(), ldsNetworkUtilProvider.get(), customListUtilProvider.get(), webserviceUtilProvider.get(), new Scheduler());
  }

  /**
   * Like getEmailUtil, depends only on ExternalIntents and returns a new instance per call.
   */
  private PhoneNumberUtil getPhoneNumberUtil() {
    return new PhoneNumberUtil(externalIntentsProvider.get());
  }

  /**
   * Combines prefs, the unit and missionary managers, and the coroutine context provider; the
   * presenter is not cached, so callers holding two presenters hold two separate objects.
   */
  private ServingMissionariesPresenter getServingMissionariesPresenter() {
    return new ServingMissionariesPresenter(prefsProvider.get(), ldsUnitManagerProvider.get(), missionaryManagerProvider.get(), provideCoroutineContextProvider$ldstools_releaseProvider.get());
  }

  /**
   * Calls getLDSCustomListSync() inline, so each StartupTask receives its own newly built
   * LDSCustomListSync rather than one shared with other callers.
   */
  private StartupTask getStartupTask() {
    // Takes the startup PerformanceLog, not the sync one; both are PerformanceLog providers and
    // are told apart only by field name.
    return new StartupTask(prefsProvider.get(), lDSToolsConfigProvider.get(), syncUtilProvider.get(), databaseManagerProvider.get(), getLDSCustomListSync(), ldsNetworkUtilProvider.get(), provideStartupPerformanceLog$ldstools_releaseProvider.get(), lDSAccountPrefsProvider.get(), tipsUtilProvider.get());
  }

  /**
   * Feeds AddressUtil, EmailUtil and PhoneNumberUtil in the getters above.
   */
  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  /**
   * Read by getLDSCustomListSync, getServingMissionariesPresenter and getStartupTask.
   */
  private Provider<Prefs> prefsProvider;

  private Provider<PrefsConfig> prefsConfigProvider;

  /**
   * Account preferences passed to StartupTask alongside the app's own Prefs.
   */
  private Provider<LDSAccountPrefs> lDSAccountPrefsProvider;

  /**
   * Event bus handed to LDSCustomListSync.
   */
  private Provider<Bus> provideBus$ldstools_releaseProvider;

  /**
   * Configuration object passed as StartupTask's second argument.
   */
  private Provider<LDSToolsConfig> lDSToolsConfigProvider;

  /**
   * Used together with ldsUnitManagerProvider by getServingMissionariesPresenter.
   */
  private Provider<MissionaryManager> missionaryManagerProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  /**
   * Coroutine context provider given to ServingMissionariesPresenter.
   */
  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<GsonConverterFactory> provideConverterFactory$ldstools_releaseProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<LDSAccountLogger> provideLDSAccountLoggerProvider;

  private Provider<LDSAccountInterceptor> provideLDSAccountInterceptor$ldstools_releaseProvider;

  private Provider<MissionaryService> provideMissionaryServiceProvider;

  private Provider<LDSMemberService> provideMemberServiceProvider;

  private Provider<LDSClerkService> provideClerkServiceProvider;

  private Provider<MissionaryReferralService> provideMissionaryReferralServiceProvider;

  private Provider<TempleService> provideTempleServiceProvider;

  private Provider<LDSClerkStreamingService> provideClerkStreamingServiceProvider;

  private Provider<TempleStreamingService> provideTempleStreamingServiceProvider;

  private Provider<CredentialsManager> provideCredentialsManager$ldstools_releaseProvider;

  /**
   * Two SharedPreferences providers exist, this one and the next; because they share a type, only
   * the field name distinguishes them, so swapping them compiles but mixes up the two stores.
   */
  private Provider<SharedPreferences> provideConfigSharedPreferences$ldstools_releaseProvider;

  private Provider<SharedPreferences> provideSharedPreferences$ldstools_releaseProvider;

  private Provider<NotificationManager> provideNotificationManager$ldstools_releaseProvider;

  /**
   * Consumed by getStartupTask; a separate PerformanceLog provider further down serves sync.
   */
  private Provider<PerformanceLog> provideStartupPerformanceLog$ldstools_releaseProvider;

  /**
   * Annotation service passed to LDSCustomListSync third, after prefs and the bus.
   */
  private Provider<LDSAnnotationService> getAnnotationServiceProvider;

  private Provider<AsyncUtil<Void>> provideAsyncUtilVoid$ldstools_releaseProvider;

  /**
   * Custom list and list-item managers, this one and the next, are both handed to
   * LDSCustomListSync.
   */
  private Provider<CustomListManager> customListManagerProvider;

  private Provider<CustomListItemManager> customListItemManagerProvider;

  /**
   * Network utility shared by LDSCustomListSync and StartupTask.
   */
  private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  /**
   * List utility passed to LDSCustomListSync after the network utility.
   */
  private Provider<CustomListUtil> customListUtilProvider;

  /**
   * Webservice utility passed to LDSCustomListSync just before the fresh Scheduler.
   */
  private Provider<WebserviceUtil> webserviceUtilProvider;

  /**
   * Handed as a provider, not an instance, to AppJobCreator by getAppJobCreator.
   */
  private Provider<CustomListSyncJob> customListSyncJobProvider;

  /**
   * Database manager passed to StartupTask.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<MissionaryProgressLessonPrincipleManager> missionaryProgressLessonPrincipleManagerProvider;

  private Provider<MissionaryProgressLessonSyncTask> missionaryProgressLessonSyncTaskProvider;

  private Provider<MissionaryProgressMemberFellowshipperViewManager> missionaryProgressMemberFellowshipperViewManagerProvider;

  private Provider<MissionaryProgressMissionaryManager> missionaryProgressMissionaryManagerProvider;

  private Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider;

  private Provider<MissionaryProgressSacramentAttendanceManager> missionaryProgressSacramentAttendanceManagerProvider;

  private Provider<MissionaryProgressSyncTask> missionaryProgressSyncTaskProvider;

  private Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider;

  private Provider<MissionaryProgressVisitManager> missionaryProgressVisitManagerProvider;

  private Provider<MissionaryReferralsSync> missionaryReferralsSyncProvider;

  private Provider<MissionaryReferralsSyncTask> missionaryReferralsSyncTaskProvider;

  private Provider<MissionaryTask> missionaryTaskProvider;

  private Provider<MissionaryUnitsSyncTask> missionaryUnitsSyncTaskProvider;

  private Provider<MyAssignedTempleSyncTask> myAssignedTempleSyncTaskProvider;

  private Provider<MyHtvtSyncTask> myHtvtSyncTaskProvider;

  private Provider<NewMemberItemViewManager> newMemberItemViewManagerProvider;

  private Provider<NewMemberManager> newMemberManagerProvider;

  private Provider<Notifications> notificationsProvider;

  private Provider<OrdinanceManager> ordinanceManagerProvider;

  private Provider<OrganizationListItemViewManager> organizationListItemViewManagerProvider;

  private Provider<OrganizationListItemsViewModel> organizationListItemsViewModelProvider;

  private Provider<OrganizationListViewModel> organizationListViewModelProvider;

  private Provider<OrganizationManager> organizationManagerProvider;

  private Provider<OrganizationMemberListViewModel> organizationMemberListViewModelProvider;

  private Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private Provider<OrganizationStructureManager> organizationStructureManagerProvider;

  private Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  /**
   * Last argument to AddressUtil.
   */
  private Provider<PlayServicesUtil> playServicesUtilProvider;

  /**
   * Analytics instance passed third to AddressUtil.
   */
  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  private Provider<DatabaseConfig> provideAppDatabaseConfig$ldstools_releaseProvider;

  private Provider<Application> provideApplication$ldstools_releaseProvider;

  private Provider<AssetManager> provideAssetManager$ldstools_releaseProvider;

  private Provider<ConnectivityManager> provideConnectivityManager$ldstools_releaseProvider;

  private Provider<Gson> provideGson$ldstools_releaseProvider;

  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<NetworkConnectionManager> provideNetworkConnectionManager$ldstools_releaseProvider;

  private Provider<Resources> provideResources$ldstools_releaseProvider;

  /**
   * Second PerformanceLog provider; distinct from the startup one above, and only its name says
   * which log it yields.
   */
  private Provider<PerformanceLog> provideSyncPerformanceLog$ldstools_releaseProvider;

  private Provider<WindowManager> provideWindowManager$ldstools_releaseProvider;

  private Provider<QuarterlyReportManager> quarterlyReportManagerProvider;

  private Provider<QuarterlyReportPagerViewModel> quarterlyReportPagerViewModelProvider;

  private Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider;

  private Provider<QuarterlyReportSectionManager> quarterlyReportSectionManagerProvider;

  private Provider<QuarterlyReportSectionPagerViewModel> quarterlyReportSectionPagerViewModelProvider;

  private Provider<QuarterlyReportSectionViewModel> quarterlyReportSectionViewModelProvider;

  private Provider<QuarterlyReportStakeRowManager> quarterlyReportStakeRowManagerProvider;

  private Provider<QuarterlyReportTask> quarterlyReportTaskProvider;

  private Provider<QuarterlyReportViewManager> quarterlyReportViewManagerProvider;

  private Provider<QuarterlyReportViewModel> quarterlyReportViewModelProvider;

  private Provider<ReferralManager> referralManagerProvider;

  private Provider<ReferralMissionaryManager> referralMissionaryManagerProvider;

  private Provider<ReportActionInterviewTask> reportActionInterviewTaskProvider;

  private Provider<ReportMembersMovedOutTask> reportMembersMovedOutTaskProvider;

  private Provider<ReportNewMemberTask> reportNewMemberTaskProvider;

  private Provider<ReportStakeStatisticsTask> reportStakeStatisticsTaskProvider;

  private Provider<ReportUnitStatisticsTask> reportUnitStatisticsTaskProvider;

  private Provider<ReportUtil> reportUtilProvider;

  private Provider<SaveCalendarSubscriptionsTask> saveCalendarSubscriptionsTaskProvider;

  private Provider<SaveEditInformationTask> saveEditInformationTaskProvider;

  private Provider<SimpleTempleViewManager> simpleTempleViewManagerProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<SyncUnitSelectionViewModel> syncUnitSelectionViewModelProvider;

  /**
   * Sync utility passed to StartupTask as its third argument.
   */
  private Provider<SyncUtil> syncUtilProvider;

  private Provider<SyncViewModel> syncViewModelProvider;

  private Provider<TabLayoutUtil> tabLayoutUtilProvider;

  private Provider<TempleClosureManager> templeClosureManagerProvider;

  private Provider<TempleClosureSummaryViewManager> templeClosureSummaryViewManagerProvider;

  private Provider<TempleDedicationManager> templeDedicationManagerProvider;

  private Provider<TempleDetailsManager> templeDetailsManagerProvider;

  private Provider<TempleDetailsVersionManager> templeDetailsVersionManagerProvider;

  private Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider;

  private Provider<TempleRecommendManager> templeRecommendManagerProvider;

  private Provider<TempleRecommendStatusViewManager> templeRecommendStatusViewManagerProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<TempleScheduleInfoManager> templeScheduleInfoManagerProvider;

  private Provider<TempleScheduleVersionManager> templeScheduleVersionManagerProvider;

  private Provider<TipManager> tipManagerProvider;

  private Provider<TipViewModel> tipViewModelProvider;

  private Provider<TipsAppVersionManager> tipsAppVersionManagerProvider;

  /**
   * Tips utility passed as the final argument of StartupTask.
   */
  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<UnitClassManager> unitClassManagerProvider;

  private Provider<UnitClassRollManager> unitClassRollManagerProvider;

  private Provider<UnitClassTypeManager> unitClassTypeManagerProvider;

  private Provider<UnitStatisticsIndividualManager> unitStatisticsIndividualManagerProvider;

  private Provider<UnitStatisticsIndividualViewManager> unitStatisticsIndividualViewManagerProvider;

  private Provider<UnitStatisticsManager> unitStatisticsManagerProvider;

  private Provider<UpdateHouseholdInfoTask> updateHouseholdInfoTaskProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<UserCallingManager> userCallingManagerProvider;

  private Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider;

  private Provider<ViewUnitLeaderTask> viewUnitLeaderTaskProvider;

  private Provider<WardMissionaryViewManager> wardMissionaryViewManagerProvider;
}
