/*
 * Builds the application's dependency graph: initialize takes a Builder that carries appModule and
 * serviceModule, and it assigns one Provider per binding, so that each provider exists before any
 * later factory that is given it. Most bindings are wrapped in DoubleCheck, so one instance is
 * created lazily on the first get() and then reused. Several SharedPreferences and system-service
 * bindings use SingleCheck. The sync tasks, jobs and a few helpers stay as bare factories, so each
 * get() builds a new object. Data flows from the Application and preference stores into Prefs and
 * DatabaseManager, then into the per-table managers, the account and network layer,
 * LDSToolsServices and the web-service interfaces, and finally into the sync and report tasks. A
 * DelegateFactory closes the cycle in which QuarterlyReportTask needs its own provider.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.valnoria.ldsaccount.LDSAccountAuth;
import org.valnoria.ldsaccount.LDSAccountAuth_Factory;
import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldsaccount.LDSAccountPrefs_Factory;
import org.valnoria.ldsaccount.LDSAccountUtil;
import org.valnoria.ldsaccount.LDSAccountUtil_Factory;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs_Factory;
import org.valnoria.ldstools.Notifications;
import org.valnoria.ldstools.Notifications_Factory;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.DatabaseManager_Factory;
import org.valnoria.ldstools.domain.actioninterviewperson.ActionInterviewPersonManager;
import org.valnoria.ldstools.domain.actioninterviewperson.ActionInterviewPersonManager_Factory;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager_Factory;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendar.CalendarManager_Factory;
import org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager;
import org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager_Factory;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager_Factory;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager_Factory;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager_Factory;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager_Factory;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.household.HouseholdManager_Factory;
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager;
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager_Factory;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager_Factory;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager_Factory;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager_Factory;
import org.valnoria.ldstools.domain.htvtpotentialteacher.HtvtPotentialTeacherManager;
import org.valnoria.ldstools.domain.htvtpotentialteacher.HtvtPotentialTeacherManager_Factory;
import org.valnoria.ldstools.domain.htvtteacher.HtvtTeacherManager;
import org.valnoria.ldstools.domain.htvtteacher.HtvtTeacherManager_Factory;
import org.valnoria.ldstools.domain.htvtunassignedhousehold.HtvtUnassignedHouseholdManager;
import org.valnoria.ldstools.domain.htvtunassignedhousehold.HtvtUnassignedHouseholdManager_Factory;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordManager;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordManager_Factory;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.individual.IndividualManager_Factory;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager_Factory;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager_Factory;
import org.valnoria.ldstools.domain.marriage.MarriageManager;
import org.valnoria.ldstools.domain.marriage.MarriageManager_Factory;
import org.valnoria.ldstools.domain.membermovedout.MemberMovedOutManager;
import org.valnoria.ldstools.domain.membermovedout.MemberMovedOutManager_Factory;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager;
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager_Factory;
import org.valnoria.ldstools.domain.newmember.NewMemberManager;
import org.valnoria.ldstools.domain.newmember.NewMemberManager_Factory;
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager;
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager_Factory;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager_Factory;
import org.valnoria.ldstools.domain.quarterlyreport.QuarterlyReportManager_Factory;
import org.valnoria.ldstools.domain.quarterlyreportrow.QuarterlyReportRowManager_Factory;
import org.valnoria.ldstools.domain.quarterlyreportsection.QuarterlyReportSectionManager_Factory;
import org.valnoria.ldstools.domain.templerecommend.TempleRecommendManager_Factory;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager_Factory;
import org.valnoria.ldstools.domain.unitstatisticsindividual.UnitStatisticsIndividualManager_Factory;
import org.valnoria.ldstools.domain.usercalling.UserCallingManager_Factory;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager_Factory;
import org.valnoria.ldstools.job.CustomListSyncJob;
import org.valnoria.ldstools.job.CustomListSyncJob_Factory;
import org.valnoria.ldstools.job.Scheduler_Factory;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.prefs.PrefsConfig_Factory;
import org.valnoria.ldstools.prefs.Prefs_Factory;
import org.valnoria.ldstools.sync.tasks.CalendarCalendarsSyncTask;
import org.valnoria.ldstools.sync.tasks.CalendarCalendarsSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.CalendarEventSyncTask;
import org.valnoria.ldstools.sync.tasks.CalendarEventSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.CalendarInitTask;
import org.valnoria.ldstools.sync.tasks.CalendarInitTask_Factory;
import org.valnoria.ldstools.sync.tasks.CurrentUserDetailSyncTask;
import org.valnoria.ldstools.sync.tasks.CurrentUserDetailSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.DatabaseCleanupTask;
import org.valnoria.ldstools.sync.tasks.DatabaseCleanupTask_Factory;
import org.valnoria.ldstools.sync.tasks.DownloadTask;
import org.valnoria.ldstools.sync.tasks.DownloadTask_Factory;
import org.valnoria.ldstools.sync.tasks.HomeAndVisitingTeachingTask;
import org.valnoria.ldstools.sync.tasks.HomeAndVisitingTeachingTask_Factory;
import org.valnoria.ldstools.sync.tasks.ImageCleanupCacheTask;
import org.valnoria.ldstools.sync.tasks.ImageCleanupCacheTask_Factory;
import org.valnoria.ldstools.sync.tasks.MissionaryTask;
import org.valnoria.ldstools.sync.tasks.MissionaryTask_Factory;
import org.valnoria.ldstools.sync.tasks.MissionaryUnitsSyncTask;
import org.valnoria.ldstools.sync.tasks.MissionaryUnitsSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.QuarterlyReportTask;
import org.valnoria.ldstools.sync.tasks.QuarterlyReportTask_Factory;
import org.valnoria.ldstools.sync.tasks.ReportActionInterviewTask_Factory;
import org.valnoria.ldstools.sync.tasks.ReportMembersMovedOutTask_Factory;
import org.valnoria.ldstools.sync.tasks.ReportNewMemberTask_Factory;
import org.valnoria.ldstools.sync.tasks.ReportStakeStatisticsTask_Factory;
import org.valnoria.ldstools.sync.tasks.ReportUnitStatisticsTask_Factory;
import org.valnoria.ldstools.task.ImageDeleteCacheTask;
import org.valnoria.ldstools.task.ImageDeleteCacheTask_Factory;
import org.valnoria.ldstools.util.ActionInterviewUtil;
import org.valnoria.ldstools.util.ActionInterviewUtil_Factory;
import org.valnoria.ldstools.util.CustomListUtil;
import org.valnoria.ldstools.util.CustomListUtil_Factory;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.FileUtil_Factory;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PhotoUtil_Factory;
import org.valnoria.ldstools.util.ReportUtil_Factory;
import org.valnoria.ldstools.util.WebserviceUtil_Factory;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.LDSToolsServices_Factory;
import org.valnoria.ldstools.webservice.ServiceModule_GetAnnotationServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_GetCalendarServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_GetDirectoryServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_GetExtendedTimeoutClientFactory;
import org.valnoria.ldstools.webservice.ServiceModule_GetHtvtServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_ProvideClerkServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_ProvideClerkStreamingServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_ProvideHttpLoggingInterceptorFactory;
import org.valnoria.ldstools.webservice.ServiceModule_ProvideLDSAccountInterceptor$ldstools_releaseFactory;
import org.valnoria.ldstools.webservice.ServiceModule_ProvideMissionaryServiceFactory;
import org.valnoria.ldstools.webservice.annotation.LDSAnnotationService;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync_Factory;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync_Factory;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig_Factory;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.ldstools.webservice.htvt.LDSHtvtService;
import org.valnoria.mobile.util.EncryptUtil;
import org.valnoria.mobile.util.EncryptUtil_Factory;
import org.valnoria.mobile.util.LdsNetworkUtil;
import org.valnoria.mobile.util.LdsNetworkUtil_Factory;

/**
 * Holds the provider graph in plain instance fields, so one component instance owns one set of
 * singletons. A second component built from another Builder would create its own DatabaseManager,
 * Prefs and so on, because DoubleCheck caches per wrapper and not globally.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Each Provider field is assigned once, inside initialize. A DoubleCheck-wrapped field returns
     * the same object on every get(), while a field that holds a bare factory returns a newly
     * built object on each call.
     */
    private Provider<ActionInterviewPersonManager> actionInterviewPersonManagerProvider;

    private Provider<ActionInterviewSectionManager> actionInterviewSectionManagerProvider;

    private Provider<ActionInterviewUtil> actionInterviewUtilProvider;

    private AppModule appModule;

    private Provider<CalendarCalendarsSyncTask> calendarCalendarsSyncTaskProvider;

    private Provider<CalendarColorManager> calendarColorManagerProvider;

    private Provider<CalendarEventAssetManager> calendarEventAssetManagerProvider;

    private Provider<CalendarEventManager> calendarEventManagerProvider;

    private Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider;

    private Provider<CalendarInitTask> calendarInitTaskProvider;

    private Provider<CalendarManager> calendarManagerProvider;

    private Provider<CurrentUserDetailSyncTask> currentUserDetailSyncTaskProvider;

    private Provider<CustomListItemManager> customListItemManagerProvider;

    private Provider<CustomListManager> customListManagerProvider;

    private Provider<CustomListSyncJob> customListSyncJobProvider;

    private Provider<CustomListUtil> customListUtilProvider;

    private Provider<DatabaseCleanupTask> databaseCleanupTaskProvider;

    private Provider<DatabaseManager> databaseManagerProvider;

    private Provider<DownloadTask> downloadTaskProvider;

    private Provider<EncryptUtil> encryptUtilProvider;

    private Provider<FileUtil> fileUtilProvider;

    /**
     * Like the other web-service providers, this receives the extended-timeout client provider and
     * the shared converter factory, and DoubleCheck keeps one service instance for the component.
     */
    private Provider<LDSAnnotationService> getAnnotationServiceProvider;

    private Provider<LDSCalendarService> getCalendarServiceProvider;

    private Provider<LDSDirectoryService> getDirectoryServiceProvider;

    private Provider<OkHttpClient> getExtendedTimeoutClientProvider;

    private Provider<LDSHtvtService> getHtvtServiceProvider;

    private Provider<HomeAndVisitingTeachingTask> homeAndVisitingTeachingTaskProvider;

    private Provider<HouseholdManager> householdManagerProvider;

    private Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider;

    private Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider;

    private Provider<HtvtDistrictManager> htvtDistrictManagerProvider;

    private Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider;

    private Provider<HtvtPotentialTeacherManager> htvtPotentialTeacherManagerProvider;

    private Provider<HtvtTeacherManager> htvtTeacherManagerProvider;

    private Provider<HtvtUnassignedHouseholdManager> htvtUnassignedHouseholdManagerProvider;

    private Provider<ImageCleanupCacheTask> imageCleanupCacheTaskProvider;

    private Provider<ImageDeleteCacheTask> imageDeleteCacheTaskProvider;

    private Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider;

    private Provider<IndividualManager> individualManagerProvider;

    /**
     * Shared by LDSAccountUtil, the account interceptor and LDSToolsServices. Because it is
     * DoubleCheck-wrapped, all three see one authentication object and the state it holds.
     */
    private Provider<LDSAccountAuth> lDSAccountAuthProvider;

    private Provider<LDSAccountPrefs> lDSAccountPrefsProvider;

    private Provider<LDSAccountUtil> lDSAccountUtilProvider;

    private Provider<LDSCalendarSync> lDSCalendarSyncProvider;

    private Provider<LDSCustomListSync> lDSCustomListSyncProvider;

    private Provider<LDSToolsConfig> lDSToolsConfigProvider;

    private Provider<LDSToolsServices> lDSToolsServicesProvider;

    private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

    private Provider<LdsPinPrefs> ldsPinPrefsProvider;

    private Provider<LdsUnitManager> ldsUnitManagerProvider;

    private Provider<LeaderReportManager> leaderReportManagerProvider;

    private Provider<MarriageManager> marriageManagerProvider;

    private Provider<MemberMovedOutManager> memberMovedOutManagerProvider;

    private Provider<MissionaryManager> missionaryManagerProvider;

    private Provider<MissionaryProgressUnitManager> missionaryProgressUnitManagerProvider;

    private Provider<MissionaryTask> missionaryTaskProvider;

    private Provider<MissionaryUnitsSyncTask> missionaryUnitsSyncTaskProvider;

    private Provider<NewMemberManager> newMemberManagerProvider;

    private Provider<Notifications> notificationsProvider;

    private Provider<OrdinanceManager> ordinanceManagerProvider;

    private Provider<OrganizationManager> organizationManagerProvider;

    private Provider<PhotoUtil> photoUtilProvider;

    private Provider<PrefsConfig> prefsConfigProvider;

    private Provider<Prefs> prefsProvider;

    /**
     * Analytics is built from the Application, LeaderReportManager and Prefs, so it cannot be
     * created until the report manager chain below exists.
     */
    private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

    private Provider<DatabaseConfig> provideAppDatabaseConfig$ldstools_releaseProvider;

    private Provider<Application> provideApplication$ldstools_releaseProvider;

    /**
     * The suppression covers the raw cast of the quarterly-report provider to DelegateFactory
     * further down, which the compiler would otherwise flag as unchecked.
     */
    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        // The Application provider comes first because most later factories take it as an input.
        // DoubleCheck makes the module method run at most once, so every consumer gets the same
        // Application.
        provideApplication$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideApplication$ldstools_releaseFactory.create(builder.appModule));
        // SingleCheck caches after the first successful get() but takes no lock. Two threads
        // racing on the first call may each invoke the module method, and one of the two results
        // is kept.
        provideSharedPreferences$ldstools_releaseProvider = SingleCheck.provider(AppModule_ProvideSharedPreferences$ldstools_releaseFactory.create(builder.appModule,
                provideApplication$ldstools_releaseProvider));
        // The bus depends only on the module. It is created before Prefs because Prefs,
        // LDSToolsServices and both sync classes take it, and those consumers must share one bus
        // instance to see each other's events.
        provideBus$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideBus$ldstools_releaseFactory.create(builder.appModule));
        // EncryptUtil has no inputs. It is created here because Prefs, the account preference
        // stores and every web-service factory are given this provider.
        encryptUtilProvider = DoubleCheck.provider(EncryptUtil_Factory.create());
        // Prefs needs the shared-preferences, bus and encryption providers, which is why those
        // three are assigned just above. Almost every later binding receives prefsProvider, so it
        // must be set before anything below reads the field; a field read earlier would pass null.
        prefsProvider = DoubleCheck.provider(Prefs_Factory.create(provideSharedPreferences$ldstools_releaseProvider,
                provideBus$ldstools_releaseProvider, encryptUtilProvider));
        // The database configuration reads both the Application and Prefs, so it must follow both.
        provideAppDatabaseConfig$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseConfig$ldstools_releaseFactory.create(builder.appModule,
                provideApplication$ldstools_releaseProvider, prefsProvider));
        // DatabaseManager sits under every per-table manager created below. All of them read
        // databaseManagerProvider, so this line must come before the first manager.
        databaseManagerProvider = DoubleCheck.provider(DatabaseManager_Factory.create(provideAppDatabaseConfig$ldstools_releaseProvider,
                prefsProvider));
        // ReportUtil takes no inputs. It is created here only because LeaderReportManager, on the
        // next line, needs it.
        reportUtilProvider = DoubleCheck.provider(ReportUtil_Factory.create());
        // LeaderReportManager is built this early because Analytics needs it. The same singleton
        // is later handed to the current-user sync task and to every report task.
        leaderReportManagerProvider = DoubleCheck.provider(LeaderReportManager_Factory.create(databaseManagerProvider,
                provideApplication$ldstools_releaseProvider, reportUtilProvider));
        // Analytics depends on LeaderReportManager, which depends on DatabaseManager. That is why
        // the database chain is built before the Analytics binding, even though Analytics looks
        // unrelated to storage.
        provideAnalytics$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideAnalytics$ldstools_releaseFactory.create(builder.appModule,
                provideApplication$ldstools_releaseProvider, leaderReportManagerProvider, prefsProvider));
        // This is a second SharedPreferences binding, separate from the one at the top of the
        // method. It feeds only PrefsConfig, so the two preference stores do not share state.
        provideConfigSharedPreferences$ldstools_releaseProvider = SingleCheck.provider(AppModule_ProvideConfigSharedPreferences$ldstools_releaseFactory.create(builder.appModule,
                provideApplication$ldstools_releaseProvider));
        // PrefsConfig wraps the separate config preferences. LDSToolsConfig, LDSToolsServices and
        // the services built from them read it alongside Prefs.
        prefsConfigProvider = DoubleCheck.provider(PrefsConfig_Factory.create(provideConfigSharedPreferences$ldstools_releaseProvider));
        // The connectivity manager is cached by SingleCheck. Both LdsNetworkUtil and the account
        // layer's network connection manager read it, so it precedes both.
        provideConnectivityManager$ldstools_releaseProvider = SingleCheck.provider(AppModule_ProvideConnectivityManager$ldstools_releaseFactory.create(builder.appModule,
                provideApplication$ldstools_releaseProvider));
        // One LdsNetworkUtil is shared by the config, LDSToolsServices, WebserviceUtil and both
        // sync classes, so they all consult the same network state helper.
        ldsNetworkUtilProvider = DoubleCheck.provider(LdsNetworkUtil_Factory.create(provideConnectivityManager$ldstools_releaseProvider));
        // One Gson instance serves the converter factory, FileUtil, DownloadTask and the report
        // tasks that parse JSON, so changing its settings affects all of them at once.
        provideGson$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideGson$ldstools_releaseFactory.create(builder.appModule));
        // The converter factory wraps the shared Gson. Every web-service factory below receives
        // it, so responses from all services are decoded with the same Gson settings.
        provideConverterFactory$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideConverterFactory$ldstools_releaseFactory.create(builder.appModule,
                provideGson$ldstools_releaseProvider));
        // The coroutine context provider has no inputs besides the module. It is consumed only by
        // LDSToolsConfig on the next line.
        provideCoroutineContextProvider$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideCoroutineContextProvider$ldstools_releaseFactory.create(builder.appModule));
        // LDSToolsConfig combines both preference stores, the network helper, the converter
        // factory and the coroutine context. It must follow all five, and it must precede
        // LDSToolsServices and every web-service factory that takes it.
        lDSToolsConfigProvider = DoubleCheck.provider(LDSToolsConfig_Factory.create(prefsProvider, prefsConfigProvider,
                ldsNetworkUtilProvider, provideConverterFactory$ldstools_releaseProvider,
                provideCoroutineContextProvider$ldstools_releaseProvider));
        // The logging interceptor comes from serviceModule and reads Prefs. Each web-service
        // factory below receives it, so its behaviour applies to every service.
        provideHttpLoggingInterceptorProvider = DoubleCheck.provider(ServiceModule_ProvideHttpLoggingInterceptorFactory.create(builder.serviceModule,
                prefsProvider));
        // The account logger is shared by LDSAccountAuth, LDSAccountUtil and the account
        // interceptor, which is why it is created before that chain.
        provideLDSAccountLoggerProvider = DoubleCheck.provider(AppModule_ProvideLDSAccountLoggerFactory.create(builder.appModule));
        // Account preferences use the Application and EncryptUtil. The credentials manager on the
        // next line depends on this provider, so the order cannot be swapped.
        lDSAccountPrefsProvider = DoubleCheck.provider(LDSAccountPrefs_Factory.create(provideApplication$ldstools_releaseProvider,
                encryptUtilProvider));
        // The credentials manager reads LDSAccountPrefs, and both LDSAccountAuth and
        // LDSAccountUtil take it. It must come after the account preferences and before the
        // authentication object.
        provideCredentialsManager$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideCredentialsManager$ldstools_releaseFactory.create(builder.appModule,
                lDSAccountPrefsProvider));
        // This wraps the same SingleCheck connectivity manager used by LdsNetworkUtil, so both
        // network helpers read one system service instance.
        provideNetworkConnectionManager$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideNetworkConnectionManager$ldstools_releaseFactory.create(builder.appModule,
                provideConnectivityManager$ldstools_releaseProvider));
        // Authentication needs credentials, the logger and network state, and all three providers
        // are assigned above. LDSAccountUtil, the interceptor and LDSToolsServices depend on this
        // one.
        lDSAccountAuthProvider = DoubleCheck.provider(LDSAccountAuth_Factory.create(provideCredentialsManager$ldstools_releaseProvider,
                provideLDSAccountLoggerProvider, provideNetworkConnectionManager$ldstools_releaseProvider));
        // LDSAccountUtil takes the auth provider as well as credentials and logger, so it must be
        // created after LDSAccountAuth.
        lDSAccountUtilProvider = DoubleCheck.provider(LDSAccountUtil_Factory.create(lDSAccountAuthProvider,
                provideCredentialsManager$ldstools_releaseProvider, provideLDSAccountLoggerProvider));
        // The account interceptor closes the account chain. Its inputs are the logger, util and
        // auth, and the extended-timeout client and LDSToolsServices both receive it.
        provideLDSAccountInterceptor$ldstools_releaseProvider = DoubleCheck.provider(ServiceModule_ProvideLDSAccountInterceptor$ldstools_releaseFactory.create(builder.serviceModule,
                provideLDSAccountLoggerProvider, lDSAccountUtilProvider, lDSAccountAuthProvider));
        // Pin preferences take the same two inputs as LDSAccountPrefs but form a separate
        // singleton. Only LDSToolsServices consumes them here.
        ldsPinPrefsProvider = DoubleCheck.provider(LdsPinPrefs_Factory.create(provideApplication$ldstools_releaseProvider,
                encryptUtilProvider));
        // LdsUnitManager also takes Prefs besides the database. PhotoUtil and
        // QuarterlyReportManager both read this provider later.
        ldsUnitManagerProvider = DoubleCheck.provider(LdsUnitManager_Factory.create(databaseManagerProvider,
                prefsProvider));
        individualManagerProvider = DoubleCheck.provider(IndividualManager_Factory.create(databaseManagerProvider,
                prefsProvider));
        // HouseholdManager and the two managers that follow need only DatabaseManager. They are
        // placed here because PhotoUtil requires them.
        householdManagerProvider = DoubleCheck.provider(HouseholdManager_Factory.create(databaseManagerProvider));
        imageMetaInfoRecordManagerProvider = DoubleCheck.provider(ImageMetaInfoRecordManager_Factory.create(databaseManagerProvider));
        missionaryManagerProvider = DoubleCheck.provider(MissionaryManager_Factory.create(databaseManagerProvider));
        // FileUtil uses the Application, Prefs and Gson. Nearly every sync task below receives
        // this provider, together with the performance log.
        fileUtilProvider = DoubleCheck.provider(FileUtil_Factory.create(provideApplication$ldstools_releaseProvider,
                prefsProvider, provideGson$ldstools_releaseProvider));
        // The delete-cache task stays a bare factory, so every get() yields a new task object.
        // PhotoUtil is given the provider rather than an instance, so it can request a new task
        // for each use.
        imageDeleteCacheTaskProvider = ImageDeleteCacheTask_Factory.create(fileUtilProvider);
        // PhotoUtil draws on four per-table managers, the delete-cache task provider and FileUtil.
        // All of them must be assigned above, or the factory would capture a null field.
        photoUtilProvider = DoubleCheck.provider(PhotoUtil_Factory.create(provideApplication$ldstools_releaseProvider,
                prefsProvider, ldsUnitManagerProvider, individualManagerProvider, householdManagerProvider,
                imageMetaInfoRecordManagerProvider, missionaryManagerProvider, imageDeleteCacheTaskProvider,
                fileUtilProvider));
        // The notification manager is another SingleCheck system-service binding. It feeds only
        // Notifications on the next line.
        provideNotificationManager$ldstools_releaseProvider = SingleCheck.provider(AppModule_ProvideNotificationManager$ldstools_releaseFactory.create(builder.appModule,
                provideApplication$ldstools_releaseProvider));
        // Notifications combines the Application with the notification manager. LDSToolsServices
        // is its consumer here.
        notificationsProvider = DoubleCheck.provider(Notifications_Factory.create(provideApplication$ldstools_releaseProvider,
                provideNotificationManager$ldstools_releaseProvider));
        // LDSToolsServices receives sixteen providers, from the Application through both
        // interceptors. That is why it comes after the account chain, PhotoUtil and Notifications,
        // and it in turn feeds the extended-timeout client and WebserviceUtil.
        lDSToolsServicesProvider = DoubleCheck.provider(LDSToolsServices_Factory.create(provideApplication$ldstools_releaseProvider,
                provideBus$ldstools_releaseProvider, prefsProvider, ldsPinPrefsProvider, prefsConfigProvider,
                databaseManagerProvider, lDSToolsConfigProvider, photoUtilProvider, ldsNetworkUtilProvider,
                lDSAccountPrefsProvider, notificationsProvider, provideAnalytics$ldstools_releaseProvider,
                lDSAccountAuthProvider, lDSAccountUtilProvider, provideLDSAccountInterceptor$ldstools_releaseProvider,
                provideHttpLoggingInterceptorProvider));
        // The extended-timeout client is not wrapped, so every get() runs the module method again.
        // Each of the seven web-service providers below shares this one provider and receives a
        // client when its own singleton is first built.
        getExtendedTimeoutClientProvider = ServiceModule_GetExtendedTimeoutClientFactory.create(builder.serviceModule,
                prefsProvider, provideLDSAccountInterceptor$ldstools_releaseProvider, lDSToolsServicesProvider);
        // The annotation service uses the same six inputs as the calendar, directory, missionary,
        // clerk streaming, clerk and HTVT services. If one of those shared providers changes, all
        // seven service bindings change with it.
        getAnnotationServiceProvider = DoubleCheck.provider(ServiceModule_GetAnnotationServiceFactory.create(builder.serviceModule,
                lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider,
                getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
        // The asynchronous helper is unscoped, so each custom-list or calendar sync object that is
        // built receives its own helper.
        provideAsyncUtilVoid$ldstools_releaseProvider = AppModule_ProvideAsyncUtilVoid$ldstools_releaseFactory.create(builder.appModule);
        // The item manager must precede CustomListManager and CustomListUtil, both of which take
        // it.
        customListItemManagerProvider = DoubleCheck.provider(CustomListItemManager_Factory.create(databaseManagerProvider));
        // CustomListManager needs the item manager as well as the database. Reversing these two
        // lines would pass a null provider into this factory.
        customListManagerProvider = DoubleCheck.provider(CustomListManager_Factory.create(databaseManagerProvider,
                customListItemManagerProvider));
        customListUtilProvider = DoubleCheck.provider(CustomListUtil_Factory.create(customListManagerProvider,
                customListItemManagerProvider));
        // WebserviceUtil pairs LDSToolsServices with the network helper. The sync classes and
        // almost every task below take it, so it is created before the first of them.
        webserviceUtilProvider = DoubleCheck.provider(WebserviceUtil_Factory.create(lDSToolsServicesProvider,
                ldsNetworkUtilProvider));
        // The custom-list sync is a bare factory, so each get() builds a new sync object.
        // Scheduler_Factory.create() is passed inline instead of from a field, and it is the only
        // consumer of that scheduler binding here.
        lDSCustomListSyncProvider = LDSCustomListSync_Factory.create(prefsProvider, provideBus$ldstools_releaseProvider,
                getAnnotationServiceProvider, provideAsyncUtilVoid$ldstools_releaseProvider, customListManagerProvider,
                customListItemManagerProvider, ldsNetworkUtilProvider, customListUtilProvider, webserviceUtilProvider,
                Scheduler_Factory.create());
        // The job receives the sync provider rather than a sync object, so each get() on that
        // provider builds a new LDSCustomListSync.
        customListSyncJobProvider = CustomListSyncJob_Factory.create(lDSCustomListSyncProvider);
        // One performance log is shared by every sync and report task created below, so their
        // timings are recorded in a single place.
        provideSyncPerformanceLog$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideSyncPerformanceLog$ldstools_releaseFactory.create(builder.appModule));
        // The calendar service follows the shared web-service pattern. LDSCalendarSync is its sole
        // consumer here.
        getCalendarServiceProvider = DoubleCheck.provider(ServiceModule_GetCalendarServiceFactory.create(builder.serviceModule,
                lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider,
                getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
        // The four calendar table managers must exist before LDSCalendarSync, which takes all of
        // them.
        calendarManagerProvider = DoubleCheck.provider(CalendarManager_Factory.create(databaseManagerProvider));
        calendarEventManagerProvider = DoubleCheck.provider(CalendarEventManager_Factory.create(databaseManagerProvider));
        calendarEventAssetManagerProvider = DoubleCheck.provider(CalendarEventAssetManager_Factory.create(databaseManagerProvider));
        calendarColorManagerProvider = DoubleCheck.provider(CalendarColorManager_Factory.create(databaseManagerProvider));
        // The calendar sync is unscoped and takes eleven providers. Each of the three calendar
        // tasks below therefore builds its own LDSCalendarSync whenever it is built.
        lDSCalendarSyncProvider = LDSCalendarSync_Factory.create(prefsProvider, provideBus$ldstools_releaseProvider,
                getCalendarServiceProvider, provideAsyncUtilVoid$ldstools_releaseProvider, calendarManagerProvider,
                calendarEventManagerProvider, calendarEventAssetManagerProvider, calendarColorManagerProvider,
                ldsNetworkUtilProvider, lDSToolsConfigProvider, webserviceUtilProvider);
        // The calendar tasks form a chain: the event-sync task is created first, because the
        // calendars task on the next line receives its provider.
        calendarEventSyncTaskProvider = CalendarEventSyncTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, lDSCalendarSyncProvider, calendarEventManagerProvider);
        // The calendars task receives the event-sync task provider, so it can build event-sync
        // tasks on demand. It must follow that provider and precede the init task.
        calendarCalendarsSyncTaskProvider = CalendarCalendarsSyncTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, lDSCalendarSyncProvider, calendarManagerProvider, calendarEventSyncTaskProvider);
        // The init task sits at the end of the calendar chain and receives the calendars-task
        // provider. Building it therefore reaches, through providers, all three calendar tasks.
        calendarInitTaskProvider = CalendarInitTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, lDSCalendarSyncProvider, calendarCalendarsSyncTaskProvider);
        // UnitStatisticsManager is created before the stake statistics task, which needs it. The
        // unit statistics report task reuses the same singleton later.
        unitStatisticsManagerProvider = DoubleCheck.provider(UnitStatisticsManager_Factory.create(databaseManagerProvider));
        // The stake statistics task takes only the log, FileUtil and the statistics manager. It is
        // unscoped, like the other tasks.
        reportStakeStatisticsTaskProvider = ReportStakeStatisticsTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, unitStatisticsManagerProvider);
        organizationManagerProvider = DoubleCheck.provider(OrganizationManager_Factory.create(databaseManagerProvider));
        // The database cleanup task uses the individual and organization managers. Both providers
        // must already be assigned, so organizationManagerProvider is set on the line before.
        databaseCleanupTaskProvider = DatabaseCleanupTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, individualManagerProvider, organizationManagerProvider);
        // The image cleanup task shares the PhotoUtil singleton and two managers with the rest of
        // the graph.
        imageCleanupCacheTaskProvider = ImageCleanupCacheTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, photoUtilProvider, individualManagerProvider, householdManagerProvider);
        userCallingManagerProvider = DoubleCheck.provider(UserCallingManager_Factory.create(databaseManagerProvider));
        // The directory service is shared by the current-user sync task and MissionaryTask.
        getDirectoryServiceProvider = DoubleCheck.provider(ServiceModule_GetDirectoryServiceFactory.create(builder.serviceModule,
                lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider,
                getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
        missionaryProgressUnitManagerProvider = DoubleCheck.provider(MissionaryProgressUnitManager_Factory.create(databaseManagerProvider));
        // The current-user task needs the position data, the directory service,
        // LeaderReportManager and the missionary progress units. Arguments are positional, so
        // their order must match the parameter order of the factory's create method.
        currentUserDetailSyncTaskProvider = CurrentUserDetailSyncTask_Factory.create(ldsUnitManagerProvider,
                userCallingManagerProvider, getDirectoryServiceProvider, leaderReportManagerProvider,
                missionaryProgressUnitManagerProvider, webserviceUtilProvider,
                provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
        // The missionary service follows the shared six-input pattern. Only
        // MissionaryUnitsSyncTask consumes it.
        provideMissionaryServiceProvider = DoubleCheck.provider(ServiceModule_ProvideMissionaryServiceFactory.create(builder.serviceModule,
                lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider,
                getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
        // This task reuses the progress-unit manager that the current-user task also receives, so
        // both tasks work on one manager instance.
        missionaryUnitsSyncTaskProvider = MissionaryUnitsSyncTask_Factory.create(provideMissionaryServiceProvider,
                webserviceUtilProvider, missionaryProgressUnitManagerProvider,
                provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
        ordinanceManagerProvider = DoubleCheck.provider(OrdinanceManager_Factory.create(databaseManagerProvider));
        marriageManagerProvider = DoubleCheck.provider(MarriageManager_Factory.create(databaseManagerProvider));
        templeRecommendManagerProvider = DoubleCheck.provider(TempleRecommendManager_Factory.create(databaseManagerProvider));
        // MissionaryTask takes MissionaryManager, the same singleton that PhotoUtil received,
        // together with the directory service.
        missionaryTaskProvider = MissionaryTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, missionaryManagerProvider, getDirectoryServiceProvider, webserviceUtilProvider);
        // The three action-interview bindings that start here are consumed only by the
        // action-interview report task below.
        actionInterviewUtilProvider = DoubleCheck.provider(ActionInterviewUtil_Factory.create());
        actionInterviewSectionManagerProvider = DoubleCheck.provider(ActionInterviewSectionManager_Factory.create(databaseManagerProvider));
        actionInterviewPersonManagerProvider = DoubleCheck.provider(ActionInterviewPersonManager_Factory.create(databaseManagerProvider));
        // The clerk streaming service follows the shared pattern and feeds only the
        // action-interview report task.
        provideClerkStreamingServiceProvider = DoubleCheck.provider(ServiceModule_ProvideClerkStreamingServiceFactory.create(builder.serviceModule,
                lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider,
                getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
        // DownloadTask is unscoped. The action-interview report task and the HTVT task each
        // receive the provider, so they can build separate download tasks.
        downloadTaskProvider = DownloadTask_Factory.create(provideGson$ldstools_releaseProvider,
                provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
        userLdsPositionViewManagerProvider = DoubleCheck.provider(UserLdsPositionViewManager_Factory.create(databaseManagerProvider));
        // This report task gathers fourteen providers, including the streaming service and the
        // DownloadTask provider. Each provider it names must be assigned on an earlier line.
        reportActionInterviewTaskProvider = ReportActionInterviewTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, leaderReportManagerProvider, householdManagerProvider, individualManagerProvider,
                actionInterviewUtilProvider, actionInterviewSectionManagerProvider,
                actionInterviewPersonManagerProvider, provideClerkStreamingServiceProvider, downloadTaskProvider,
                webserviceUtilProvider, userLdsPositionViewManagerProvider, prefsProvider,
                provideGson$ldstools_releaseProvider);
        unitStatisticsIndividualManagerProvider = DoubleCheck.provider(UnitStatisticsIndividualManager_Factory.create(databaseManagerProvider));
        // One clerk service instance is shared by the unit statistics, members-moved-out,
        // new-member and quarterly report tasks. It must precede all four of them.
        provideClerkServiceProvider = DoubleCheck.provider(ServiceModule_ProvideClerkServiceFactory.create(builder.serviceModule,
                lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider,
                getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
        // The unit statistics report reuses the UnitStatisticsManager singleton from the stake
        // statistics task and adds the per-individual manager.
        reportUnitStatisticsTaskProvider = ReportUnitStatisticsTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, leaderReportManagerProvider, unitStatisticsManagerProvider,
                unitStatisticsIndividualManagerProvider, provideClerkServiceProvider,
                userLdsPositionViewManagerProvider, webserviceUtilProvider, prefsProvider);
        memberMovedOutManagerProvider = DoubleCheck.provider(MemberMovedOutManager_Factory.create(databaseManagerProvider));
        // The members-moved-out task follows the same shape as the other clerk-service report
        // tasks, with its own table manager.
        reportMembersMovedOutTaskProvider = ReportMembersMovedOutTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, leaderReportManagerProvider, memberMovedOutManagerProvider,
                provideClerkServiceProvider, userLdsPositionViewManagerProvider, webserviceUtilProvider, prefsProvider);
        newMemberManagerProvider = DoubleCheck.provider(NewMemberManager_Factory.create(databaseManagerProvider));
        // Here the performance log and FileUtil come last, not first. The arguments are
        // positional, so this order has to match this factory's create parameters.
        reportNewMemberTaskProvider = ReportNewMemberTask_Factory.create(leaderReportManagerProvider,
                newMemberManagerProvider, provideClerkServiceProvider, userLdsPositionViewManagerProvider,
                webserviceUtilProvider, prefsProvider, provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider);
        // QuarterlyReportTask depends on its own provider, so a delegate breaks the cycle
        this.quarterlyReportTaskProvider = new DelegateFactory<>();
        // QuarterlyReportManager needs LdsUnitManager in addition to the database. It and the two
        // section and row managers must be set before the task factory below.
        quarterlyReportManagerProvider = DoubleCheck.provider(QuarterlyReportManager_Factory.create(databaseManagerProvider,
                ldsUnitManagerProvider));
        quarterlyReportSectionManagerProvider = DoubleCheck.provider(QuarterlyReportSectionManager_Factory.create(databaseManagerProvider));
        quarterlyReportRowManagerProvider = DoubleCheck.provider(QuarterlyReportRowManager_Factory.create(databaseManagerProvider));
        // The local variable shadows the field and keeps a handle on the placeholder. The next
        // statement overwrites the field, and afterwards the placeholder can be reached only
        // through this variable.
        DelegateFactory<QuarterlyReportTask> quarterlyReportTaskProvider = (DelegateFactory) this.quarterlyReportTaskProvider;
        // The right-hand side is evaluated before the assignment, so the factory receives the
        // placeholder and not itself. Once assigned, the field holds the real, unscoped factory.
        this.quarterlyReportTaskProvider = QuarterlyReportTask_Factory.create(this.quarterlyReportTaskProvider,
                leaderReportManagerProvider, quarterlyReportManagerProvider, quarterlyReportSectionManagerProvider,
                quarterlyReportRowManagerProvider, provideClerkServiceProvider, webserviceUtilProvider, prefsProvider,
                provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
        // This wires the placeholder to the real factory. Until this call, get() on the
        // placeholder throws IllegalStateException, so no quarterly task may be requested before
        // initialize finishes this step.
        quarterlyReportTaskProvider.setDelegatedProvider(this.quarterlyReportTaskProvider);
        // The seven HTVT table managers are set before the HTVT task, which takes all of them.
        htvtAssignmentManagerProvider = DoubleCheck.provider(HtvtAssignmentManager_Factory.create(databaseManagerProvider));
        htvtCompanionshipManagerProvider = DoubleCheck.provider(HtvtCompanionshipManager_Factory.create(databaseManagerProvider));
        htvtDistrictManagerProvider = DoubleCheck.provider(HtvtDistrictManager_Factory.create(databaseManagerProvider));
        htvtTeacherManagerProvider = DoubleCheck.provider(HtvtTeacherManager_Factory.create(databaseManagerProvider));
        htvtHouseholdManagerProvider = DoubleCheck.provider(HtvtHouseholdManager_Factory.create(databaseManagerProvider));
        htvtPotentialTeacherManagerProvider = DoubleCheck.provider(HtvtPotentialTeacherManager_Factory.create(databaseManagerProvider));
        htvtUnassignedHouseholdManagerProvider = DoubleCheck.provider(HtvtUnassignedHouseholdManager_Factory.create(databaseManagerProvider));
        // The HTVT service follows the shared six-input pattern and is used only by the HTVT task.
        getHtvtServiceProvider = DoubleCheck.provider(ServiceModule_GetHtvtServiceFactory.create(builder.serviceModule,
                lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider,
                getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
        // The HTVT task is the last binding and takes fifteen providers. Nothing after it depends
        // on it, so it can move only to a position where every provider it names is already
        // assigned.
        homeAndVisitingTeachingTaskProvider = HomeAndVisitingTeachingTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider,
                fileUtilProvider, htvtAssignmentManagerProvider, htvtCompanionshipManagerProvider,
                htvtDistrictManagerProvider, htvtTeacherManagerProvider, htvtHouseholdManagerProvider,
                htvtPotentialTeacherManagerProvider, htvtUnassignedHouseholdManagerProvider,
                leaderReportManagerProvider, getHtvtServiceProvider, downloadTaskProvider, prefsProvider,
                webserviceUtilProvider, provideGson$ldstools_releaseProvider);
    }
}
