/*
 * Wires the application's object graph by keeping javax.inject Provider fields for the injectable
 * types, plus the AppModule, and filling a batch of them in initialize2. Each type's factory is
 * called with the providers it depends on. Providers wrapped in DoubleCheck build their object on
 * the first get() and return that same instance afterwards, while bare factories build a new
 * object on every get(). Factories keep the provider references they receive, so every field
 * passed to a create call must already be assigned at that moment, which makes the statement order
 * in initialize2 a dependency order. A cycle between SyncUtil and DrawerMenu is broken with a
 * DelegateFactory that is pointed at the real provider once it exists.
 */
package org.valnoria.ldstools.dagger;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.ExternalIntents_Factory;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.InternalIntents_Factory;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.calling.CallingManager_Factory;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.directorysearchresult.DirectorySearchResultManager;
import org.valnoria.ldstools.domain.directorysearchresult.DirectorySearchResultManager_Factory;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager_Factory;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager_Factory;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager;
import org.valnoria.ldstools.domain.htvtperson.HtvtPersonManager;
import org.valnoria.ldstools.domain.htvtperson.HtvtPersonManager_Factory;
import org.valnoria.ldstools.domain.htvtpersonview.HtvtPersonViewManager;
import org.valnoria.ldstools.domain.htvtpersonview.HtvtPersonViewManager_Factory;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.individualsearchview.IndividualSearchViewManager;
import org.valnoria.ldstools.domain.individualsearchview.IndividualSearchViewManager_Factory;
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager_Factory;
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager_Factory;
import org.valnoria.ldstools.domain.memberswithoutcallingsviewquery.MembersWithoutCallingsViewQueryManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipperManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrincipleManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendanceManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisitManager_Factory;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager_Factory;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager_Factory;
import org.valnoria.ldstools.domain.organizationstructure.OrganizationStructureManager_Factory;
import org.valnoria.ldstools.domain.personalhtvtindividual.PersonalHtvtIndividualManager_Factory;
import org.valnoria.ldstools.domain.referral.ReferralManager_Factory;
import org.valnoria.ldstools.domain.referralmissionary.ReferralMissionaryManager_Factory;
import org.valnoria.ldstools.domain.templeclosure.TempleClosureManager_Factory;
import org.valnoria.ldstools.domain.templededication.TempleDedicationManager_Factory;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager_Factory;
import org.valnoria.ldstools.domain.templedetailsversion.TempleDetailsVersionManager_Factory;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager_Factory;
import org.valnoria.ldstools.domain.templescheduleinfo.TempleScheduleInfoManager_Factory;
import org.valnoria.ldstools.domain.templescheduleversion.TempleScheduleVersionManager_Factory;
import org.valnoria.ldstools.domain.tip.TipManager_Factory;
import org.valnoria.ldstools.domain.tipsappversion.TipsAppVersionManager_Factory;
import org.valnoria.ldstools.domain.unitclass.UnitClassManager_Factory;
import org.valnoria.ldstools.domain.unitclassroll.UnitClassRollManager_Factory;
import org.valnoria.ldstools.domain.unitclasstype.UnitClassTypeManager_Factory;
import org.valnoria.ldstools.sync.AllTempleDetailsSync;
import org.valnoria.ldstools.sync.AllTempleDetailsSync_Factory;
import org.valnoria.ldstools.sync.AllTempleSchedulesSync;
import org.valnoria.ldstools.sync.AllTempleSchedulesSync_Factory;
import org.valnoria.ldstools.sync.LDSToolsSync;
import org.valnoria.ldstools.sync.LDSToolsSync_Factory;
import org.valnoria.ldstools.sync.MissionaryReferralsSync_Factory;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.sync.SyncUtil_Factory;
import org.valnoria.ldstools.sync.tasks.AllTempleDetailsSyncTask;
import org.valnoria.ldstools.sync.tasks.AllTempleDetailsSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.AllTempleSchedulesSyncTask;
import org.valnoria.ldstools.sync.tasks.AllTempleSchedulesSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.CalendarInitTask;
import org.valnoria.ldstools.sync.tasks.CurrentUserDetailSyncTask;
import org.valnoria.ldstools.sync.tasks.CustomListSyncTask;
import org.valnoria.ldstools.sync.tasks.CustomListSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.DatabaseCleanupTask;
import org.valnoria.ldstools.sync.tasks.DownloadTask;
import org.valnoria.ldstools.sync.tasks.HomeAndVisitingTeachingTask;
import org.valnoria.ldstools.sync.tasks.ImageCleanupCacheTask;
import org.valnoria.ldstools.sync.tasks.IndividualThumbnailsSyncTask;
import org.valnoria.ldstools.sync.tasks.IndividualThumbnailsSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.MissionaryProgressLessonSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.MissionaryProgressSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.MissionaryReferralsSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.MyAssignedTempleSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.MyHtvtSyncTask_Factory;
import org.valnoria.ldstools.sync.tasks.UpdateHouseholdInfoTask_Factory;
import org.valnoria.ldstools.task.LoginTask_Factory;
import org.valnoria.ldstools.ui.menu.CommonMenu;
import org.valnoria.ldstools.ui.menu.CommonMenu_Factory;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.ui.menu.DrawerMenu_Factory;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.AdditionalSecurityUtil_Factory;
import org.valnoria.ldstools.util.ContactUs;
import org.valnoria.ldstools.util.ContactUs_Factory;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.DateUtil_Factory;
import org.valnoria.ldstools.util.FakeDataGenerator;
import org.valnoria.ldstools.util.FakeDataGenerator_Factory;
import org.valnoria.ldstools.util.FakeDataUtil;
import org.valnoria.ldstools.util.FakeDataUtil_Factory;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.GenderUtil;
import org.valnoria.ldstools.util.GenderUtil_Factory;
import org.valnoria.ldstools.util.MapUtil_Factory;
import org.valnoria.ldstools.util.PlayServicesUtil_Factory;
import org.valnoria.ldstools.util.StringUtil_Factory;
import org.valnoria.ldstools.util.TempleRecommendUtil_Factory;
import org.valnoria.ldstools.util.TipsUtil_Factory;
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabViewModel;
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabViewModel_Factory;
import org.valnoria.ldstools.ux.household.HouseholdTabViewModel;
import org.valnoria.ldstools.ux.household.HouseholdTabViewModel_Factory;
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListViewModel;
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListViewModel_Factory;
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabViewModel;
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabViewModel_Factory;
import org.valnoria.ldstools.ux.individual.contact.IndividualContactViewModel;
import org.valnoria.ldstools.ux.individual.contact.IndividualContactViewModel_Factory;
import org.valnoria.ldstools.ux.members.movedin.MembersMovedInViewModel_Factory;
import org.valnoria.ldstools.ux.members.movedout.MembersMovedOutViewModel_Factory;
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsViewModel_Factory;
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsViewModel_Factory;
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesViewModel;
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesViewModel_Factory;
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsViewModel_Factory;
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListViewModel_Factory;
import org.valnoria.ldstools.ux.tips.pages.tip.TipViewModel_Factory;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.ServiceModule_GetAuthenticatedServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_GetDirectoryStreamingServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_GetLdsAccountServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_GetMapsServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_GetPhotoServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_GetPhotoStreamingServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_ProvideMemberServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_ProvideMissionaryReferralServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_ProvideTempleServiceFactory;
import org.valnoria.ldstools.webservice.ServiceModule_ProvideTempleStreamingServiceFactory;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryStreamingService;
import org.valnoria.ldstools.webservice.directory.parser.MemberDetailsParser_Factory;
import org.valnoria.ldstools.webservice.ldsaccount.LDSAccountService;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.util.EncryptUtil;
import org.valnoria.mobile.util.LdsDeviceUtil;
import org.valnoria.mobile.util.LdsDeviceUtil_Factory;
import org.valnoria.mobile.util.LdsFeedbackUtil;
import org.valnoria.mobile.util.LdsFeedbackUtil_Factory;
import org.valnoria.mobile.util.LdsNetworkUtil;
import org.valnoria.mobile.util.LdsStorageUtil_Factory;
import org.valnoria.mobile.util.LdsZipUtil_Factory;

/**
 * Unchecked warnings are silenced for the whole class; the raw cast of syncUtilProvider to
 * DelegateFactory inside initialize2 is one statement that would otherwise raise one.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped with DoubleCheck in initialize2, so every consumer shares one AdditionalSecurityUtil;
   * it can only be created after internalIntentsProvider is assigned, because its factory reads
   * that field.
   */
  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  /**
   * Left as a bare factory, so each get() yields a new AllTempleDetailsSync; in initialize2 only
   * the details sync task provider consumes it.
   */
  private Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider;

  /**
   * Also unscoped: each get() builds a new task around a fresh AllTempleDetailsSync, and
   * LDSToolsSync is handed this provider rather than a task instance.
   */
  private Provider<AllTempleDetailsSyncTask> allTempleDetailsSyncTaskProvider;

  private Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider;

  private Provider<AllTempleSchedulesSyncTask> allTempleSchedulesSyncTaskProvider;

  /**
   * Holds the module object itself rather than a provider; initialize2 reads builder.appModule
   * directly for its own factory calls and copies it here.
   */
  private AppModule appModule;

  private Provider<AssignedMissionariesViewModel> assignedMissionariesViewModelProvider;

  private Provider<CalendarInitTask> calendarInitTaskProvider;

  private Provider<CallingManager> callingManagerProvider;

  private Provider<CallingsAndClassesTabViewModel> callingsAndClassesTabViewModelProvider;

  private Provider<CommonMenu> commonMenuProvider;

  private Provider<ContactUs> contactUsProvider;

  private Provider<CurrentUserDetailSyncTask> currentUserDetailSyncTaskProvider;

  private Provider<CustomListManager> customListManagerProvider;

  private Provider<CustomListSyncTask> customListSyncTaskProvider;

  private Provider<DatabaseCleanupTask> databaseCleanupTaskProvider;

  /**
   * Passed to nearly every manager factory in initialize2, usually as the only argument, so it
   * must already hold a provider when initialize2 runs; each factory keeps the reference it is
   * given at creation time.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Built after stringUtilProvider because DateUtil_Factory takes it, and before
   * TempleRecommendUtil and the view models that read it.
   */
  private Provider<DateUtil> dateUtilProvider;

  private Provider<DirectorySearchResultManager> directorySearchResultManagerProvider;

  private Provider<DownloadTask> downloadTaskProvider;

  /**
   * DrawerMenu's factory receives the SyncUtil placeholder rather than the scoped SyncUtil
   * provider, because DrawerMenu is wired before SyncUtil's real provider exists.
   */
  private Provider<DrawerMenu> drawerMenuProvider;

  /**
   * Passed into every service factory in initialize2 except the authenticated-service factory,
   * whose argument list has no encryption util.
   */
  private Provider<EncryptUtil> encryptUtilProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<FakeDataGenerator> fakeDataGeneratorProvider;

  private Provider<FakeDataUtil> fakeDataUtilProvider;

  private Provider<FileUtil> fileUtilProvider;

  private Provider<GenderUtil> genderUtilProvider;

  /**
   * Produced by the one service factory in initialize2 that is not given EncryptUtil;
   * UpdateHouseholdInfoTask is its consumer here.
   */
  private Provider<LDSAuthenticatedService> getAuthenticatedServiceProvider;

  private Provider<LDSDirectoryService> getDirectoryServiceProvider;

  private Provider<LDSDirectoryStreamingService> getDirectoryStreamingServiceProvider;

  /**
   * Every service factory in initialize2 receives this provider as its HTTP client source, so all
   * those services are built over whatever client it supplies.
   */
  private Provider<OkHttpClient> getExtendedTimeoutClientProvider;

  private Provider<LDSAccountService> getLdsAccountServiceProvider;

  private Provider<LDSMapsService> getMapsServiceProvider;

  private Provider<LDSPhotoService> getPhotoServiceProvider;

  private Provider<LDSPhotoStreamingService> getPhotoStreamingServiceProvider;

  /**
   * Like the other view-model providers in initialize2, this one is unscoped: each get() makes a
   * new view model, while the managers injected into it are shared DoubleCheck instances.
   */
  private Provider<HomeAndVisitingTeachingTabViewModel> homeAndVisitingTeachingTabViewModelProvider;

  private Provider<HomeAndVisitingTeachingTask> homeAndVisitingTeachingTaskProvider;

  private Provider<HouseholdManager> householdManagerProvider;

  private Provider<HouseholdTabViewModel> householdTabViewModelProvider;

  private Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider;

  private Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

  private Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider;

  private Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider;

  private Provider<HtvtDistrictManager> htvtDistrictManagerProvider;

  private Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider;

  private Provider<HtvtPersonManager> htvtPersonManagerProvider;

  private Provider<HtvtPersonViewManager> htvtPersonViewManagerProvider;

  private Provider<HtvtReportListViewModel> htvtReportListViewModelProvider;

  private Provider<ImageCleanupCacheTask> imageCleanupCacheTaskProvider;

  private Provider<IndividualContactViewModel> individualContactViewModelProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<IndividualSearchViewManager> individualSearchViewManagerProvider;

  /**
   * Unscoped, and handed to MemberDetailsAndCallingsSyncTask as a provider, so every get() there
   * builds a new thumbnails task.
   */
  private Provider<IndividualThumbnailsSyncTask> individualThumbnailsSyncTaskProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<LDSAccountPrefs> lDSAccountPrefsProvider;

  private Provider<LDSCalendarSync> lDSCalendarSyncProvider;

  private Provider<LDSCustomListSync> lDSCustomListSyncProvider;

  private Provider<LDSToolsConfig> lDSToolsConfigProvider;

  /**
   * Read by InternalIntents, LDSToolsSync, SyncUtil and LoginTask in initialize2, so it must be
   * set before those statements.
   */
  private Provider<LDSToolsServices> lDSToolsServicesProvider;

  /**
   * Unscoped; SyncUtil receives this provider, and because LDSToolsSync itself takes
   * drawerMenuProvider, it sits inside the SyncUtil–DrawerMenu cycle.
   */
  private Provider<LDSToolsSync> lDSToolsSyncProvider;

  private Provider<LdsDeviceUtil> ldsDeviceUtilProvider;

  private Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider;

  private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  /**
   * Read by both AdditionalSecurityUtil and SyncUtil when they are wired in initialize2.
   */
  private Provider<LdsPinPrefs> ldsPinPrefsProvider;

  /**
   * Assigns a batch of provider fields from the builder's serviceModule and appModule and from
   * fields already set. Nothing here calls get(), so no application object is built yet. Every
   * field it reads but does not assign must be non-null on entry, and within the method a field
   * must be assigned before the first statement that passes it to a factory.
   */
  private void initialize2(final Builder builder) {
    // Each missionary-progress table manager is scoped and needs only the database manager, so the
    // single instance is shared by the sync tasks wired below.
    this.missionaryProgressContactManagerProvider = DoubleCheck.provider(MissionaryProgressContactManager_Factory.create(databaseManagerProvider));
    this.missionaryProgressVisitManagerProvider = DoubleCheck.provider(MissionaryProgressVisitManager_Factory.create(databaseManagerProvider));
    this.missionaryProgressFellowshipperManagerProvider = DoubleCheck.provider(MissionaryProgressFellowshipperManager_Factory.create(databaseManagerProvider));
    this.missionaryProgressPhoneManagerProvider = DoubleCheck.provider(MissionaryProgressPhoneManager_Factory.create(databaseManagerProvider));
    this.missionaryProgressEmailManagerProvider = DoubleCheck.provider(MissionaryProgressEmailManager_Factory.create(databaseManagerProvider));
    this.missionaryProgressMissionaryManagerProvider = DoubleCheck.provider(MissionaryProgressMissionaryManager_Factory.create(databaseManagerProvider));
    this.missionaryProgressSacramentAttendanceManagerProvider = DoubleCheck.provider(MissionaryProgressSacramentAttendanceManager_Factory.create(databaseManagerProvider));
    // Must stay above the next statement, because the lesson sync task factory reads this field
    // right away; moving it down would hand that factory a null.
    this.missionaryProgressLessonPrincipleManagerProvider = DoubleCheck.provider(MissionaryProgressLessonPrincipleManager_Factory.create(databaseManagerProvider));
    // No DoubleCheck here: each get() builds a new lesson sync task, though every such task
    // receives the same shared lesson-principle manager.
    this.missionaryProgressLessonSyncTaskProvider = MissionaryProgressLessonSyncTask_Factory.create(provideMissionaryServiceProvider, webserviceUtilProvider, missionaryProgressLessonPrincipleManagerProvider, provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
    // The sixteen arguments are positional and must follow
    // MissionaryProgressSyncTask_Factory.create's parameter order. The lesson sync task from the
    // line above is passed as a provider, so each get() on it yields a new lesson task.
    this.missionaryProgressSyncTaskProvider = MissionaryProgressSyncTask_Factory.create(provideMissionaryServiceProvider, missionaryProgressUnitManagerProvider, missionaryProgressContactManagerProvider, leaderReportManagerProvider, downloadTaskProvider, webserviceUtilProvider, missionaryProgressVisitManagerProvider, missionaryProgressFellowshipperManagerProvider, missionaryProgressPhoneManagerProvider, missionaryProgressEmailManagerProvider, missionaryProgressMissionaryManagerProvider, missionaryProgressSacramentAttendanceManagerProvider, missionaryProgressLessonSyncTaskProvider, provideGson$ldstools_releaseProvider, provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
    // Service factories take the module instance first, because its provides methods are instance
    // methods. The rest are the config, encryption util, logging interceptor, prefs,
    // extended-timeout client and converter factory. DoubleCheck turns the result into one shared
    // service.
    this.getPhotoServiceProvider = DoubleCheck.provider(ServiceModule_GetPhotoServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    // Takes the same seven inputs as the plain photo service but is a separate scoped instance;
    // the thumbnails task below needs both.
    this.getPhotoStreamingServiceProvider = DoubleCheck.provider(ServiceModule_GetPhotoStreamingServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    // SingleCheck caches the AssetManager after the first get() but, unlike DoubleCheck, takes no
    // lock, so concurrent first calls may each invoke the module method.
    this.provideAssetManager$ldstools_releaseProvider = SingleCheck.provider(AppModule_ProvideAssetManager$ldstools_releaseFactory.create(builder.appModule, provideApplication$ldstools_releaseProvider));
    // LdsZipUtil depends on the asset manager, so it is wired on the line after it.
    this.ldsZipUtilProvider = DoubleCheck.provider(LdsZipUtil_Factory.create(provideAssetManager$ldstools_releaseProvider));
    // Needs both photo services and the zip util from the lines above; this unscoped task is then
    // fed into MemberDetailsAndCallingsSyncTask.
    this.individualThumbnailsSyncTaskProvider = IndividualThumbnailsSyncTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider, getPhotoServiceProvider, getPhotoStreamingServiceProvider, downloadTaskProvider, webserviceUtilProvider, ldsZipUtilProvider);
    // Unlike most managers here, CallingManager needs ldsUnitManagerProvider as well as the
    // database manager.
    this.callingManagerProvider = DoubleCheck.provider(CallingManager_Factory.create(databaseManagerProvider, ldsUnitManagerProvider));
    this.getDirectoryStreamingServiceProvider = DoubleCheck.provider(ServiceModule_GetDirectoryStreamingServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    // The parser factory takes no dependencies; DoubleCheck still makes it a single shared parser.
    this.memberDetailsParserProvider = DoubleCheck.provider(MemberDetailsParser_Factory.create());
    // The three unit-class managers are scoped here because both MemberDetailsAndCallingsSyncTask
    // and OrganizationMemberListViewModel take all three.
    this.unitClassManagerProvider = DoubleCheck.provider(UnitClassManager_Factory.create(databaseManagerProvider));
    this.unitClassRollManagerProvider = DoubleCheck.provider(UnitClassRollManager_Factory.create(databaseManagerProvider));
    this.unitClassTypeManagerProvider = DoubleCheck.provider(UnitClassTypeManager_Factory.create(databaseManagerProvider));
    // Thirty-two positional providers, including the missionary-progress, thumbnail and HTVT task
    // providers, so this statement must come after the ones that assign them; the task itself is
    // unscoped.
    this.memberDetailsAndCallingsSyncTaskProvider = MemberDetailsAndCallingsSyncTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider, provideApplication$ldstools_releaseProvider, ldsUnitManagerProvider, leaderReportManagerProvider, ordinanceManagerProvider, marriageManagerProvider, templeRecommendManagerProvider, missionaryProgressUnitManagerProvider, missionaryTaskProvider, reportActionInterviewTaskProvider, reportUnitStatisticsTaskProvider, reportMembersMovedOutTaskProvider, reportNewMemberTaskProvider, quarterlyReportTaskProvider, homeAndVisitingTeachingTaskProvider, missionaryProgressSyncTaskProvider, individualThumbnailsSyncTaskProvider, householdManagerProvider, individualManagerProvider, organizationManagerProvider, callingManagerProvider, getDirectoryStreamingServiceProvider, memberDetailsParserProvider, unitClassManagerProvider, unitClassRollManagerProvider, unitClassTypeManagerProvider, downloadTaskProvider, lDSToolsConfigProvider, webserviceUtilProvider, prefsProvider, provideGson$ldstools_releaseProvider);
    // Combines the LDSCustomListSync provider with the custom list manager; LDSToolsSync later
    // receives this task provider and the LDSCustomListSync provider separately.
    this.customListSyncTaskProvider = CustomListSyncTask_Factory.create(provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider, lDSCustomListSyncProvider, customListManagerProvider);
    // Consumed only by LDSToolsSync in this method.
    this.organizationStructureManagerProvider = DoubleCheck.provider(OrganizationStructureManager_Factory.create(databaseManagerProvider));
    // StringUtil has no inputs and is assigned before DateUtil, ExternalIntents and the view
    // models that read it.
    this.stringUtilProvider = DoubleCheck.provider(StringUtil_Factory.create());
    this.dateUtilProvider = DoubleCheck.provider(DateUtil_Factory.create(provideApplication$ldstools_releaseProvider, stringUtilProvider));
    // Passed to both DrawerMenu and LDSToolsSync, so it has to be assigned before either of them
    // is wired.
    this.templeRecommendUtilProvider = DoubleCheck.provider(TempleRecommendUtil_Factory.create(templeRecommendManagerProvider, prefsProvider, dateUtilProvider));
    this.provideMissionaryReferralServiceProvider = DoubleCheck.provider(ServiceModule_ProvideMissionaryReferralServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    this.referralManagerProvider = DoubleCheck.provider(ReferralManager_Factory.create(databaseManagerProvider));
    this.referralMissionaryManagerProvider = DoubleCheck.provider(ReferralMissionaryManager_Factory.create(databaseManagerProvider));
    this.genderUtilProvider = DoubleCheck.provider(GenderUtil_Factory.create(provideApplication$ldstools_releaseProvider));
    // Unscoped referral sync that combines the referral service with the referral,
    // referral-missionary and missionary managers, plus the gender util, network util and both
    // prefs providers.
    this.missionaryReferralsSyncProvider = MissionaryReferralsSync_Factory.create(provideMissionaryReferralServiceProvider, webserviceUtilProvider, databaseManagerProvider, referralManagerProvider, referralMissionaryManagerProvider, missionaryManagerProvider, genderUtilProvider, ldsNetworkUtilProvider, prefsConfigProvider, prefsProvider);
    // Each *SyncTask wrapper in this method takes its sync provider first, then the
    // performance-log and FileUtil providers; the temple details and schedule tasks repeat this
    // pattern.
    this.missionaryReferralsSyncTaskProvider = MissionaryReferralsSyncTask_Factory.create(missionaryReferralsSyncProvider, provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
    this.provideTempleServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTempleServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    // The four temple-details managers are scoped DoubleCheck instances built from the database
    // manager, and all are read by the details sync on the next lines.
    this.templeDetailsVersionManagerProvider = DoubleCheck.provider(TempleDetailsVersionManager_Factory.create(databaseManagerProvider));
    this.templeDetailsManagerProvider = DoubleCheck.provider(TempleDetailsManager_Factory.create(databaseManagerProvider));
    this.templeClosureManagerProvider = DoubleCheck.provider(TempleClosureManager_Factory.create(databaseManagerProvider));
    this.templeDedicationManagerProvider = DoubleCheck.provider(TempleDedicationManager_Factory.create(databaseManagerProvider));
    // Temple details sync uses only the non-streaming temple service plus four temple managers,
    // network util and prefs.
    this.allTempleDetailsSyncProvider = AllTempleDetailsSync_Factory.create(provideTempleServiceProvider, webserviceUtilProvider, databaseManagerProvider, templeDetailsVersionManagerProvider, templeDetailsManagerProvider, templeClosureManagerProvider, templeDedicationManagerProvider, ldsNetworkUtilProvider, prefsProvider);
    this.allTempleDetailsSyncTaskProvider = AllTempleDetailsSyncTask_Factory.create(allTempleDetailsSyncProvider, provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
    // Separate scoped instance from provideTempleServiceProvider even though both take identical
    // inputs; the schedule sync uses both.
    this.provideTempleStreamingServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTempleStreamingServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    this.templeOrdinanceScheduleManagerProvider = DoubleCheck.provider(TempleOrdinanceScheduleManager_Factory.create(databaseManagerProvider));
    this.templeScheduleInfoManagerProvider = DoubleCheck.provider(TempleScheduleInfoManager_Factory.create(databaseManagerProvider));
    this.templeScheduleVersionManagerProvider = DoubleCheck.provider(TempleScheduleVersionManager_Factory.create(databaseManagerProvider));
    // Unlike the details sync, schedule sync takes both the streaming and the plain temple
    // service, plus FileUtil and Gson, and three schedule managers assigned just above.
    this.allTempleSchedulesSyncProvider = AllTempleSchedulesSync_Factory.create(provideTempleStreamingServiceProvider, provideTempleServiceProvider, fileUtilProvider, webserviceUtilProvider, databaseManagerProvider, templeOrdinanceScheduleManagerProvider, templeScheduleInfoManagerProvider, templeScheduleVersionManagerProvider, ldsNetworkUtilProvider, prefsProvider, provideGson$ldstools_releaseProvider);
    this.allTempleSchedulesSyncTaskProvider = AllTempleSchedulesSyncTask_Factory.create(allTempleSchedulesSyncProvider, provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
    // The maps service is consumed here by MyAssignedTempleSyncTask.
    this.getMapsServiceProvider = DoubleCheck.provider(ServiceModule_GetMapsServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    this.myAssignedTempleSyncTaskProvider = MyAssignedTempleSyncTask_Factory.create(getMapsServiceProvider, webserviceUtilProvider, prefsProvider, provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
    // The member service feeds MyHtvtSyncTask together with the HTVT person manager on the next
    // line.
    this.provideMemberServiceProvider = DoubleCheck.provider(ServiceModule_ProvideMemberServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    this.htvtPersonManagerProvider = DoubleCheck.provider(HtvtPersonManager_Factory.create(databaseManagerProvider));
    this.myHtvtSyncTaskProvider = MyHtvtSyncTask_Factory.create(provideMemberServiceProvider, webserviceUtilProvider, htvtPersonManagerProvider, provideSyncPerformanceLog$ldstools_releaseProvider, fileUtilProvider);
    // LdsStorageUtil and LdsDeviceUtil are assigned first because LdsFeedbackUtil's factory reads
    // both, and ContactUs in turn needs the feedback util.
    this.ldsStorageUtilProvider = DoubleCheck.provider(LdsStorageUtil_Factory.create());
    this.ldsDeviceUtilProvider = DoubleCheck.provider(LdsDeviceUtil_Factory.create(provideApplication$ldstools_releaseProvider));
    this.ldsFeedbackUtilProvider = DoubleCheck.provider(LdsFeedbackUtil_Factory.create(provideApplication$ldstools_releaseProvider, ldsStorageUtilProvider, ldsDeviceUtilProvider));
    // ContactUs must precede DrawerMenu and CommonMenu, which both take it.
    this.contactUsProvider = DoubleCheck.provider(ContactUs_Factory.create(provideApplication$ldstools_releaseProvider, prefsProvider, fileUtilProvider, userLdsPositionViewManagerProvider, ldsUnitManagerProvider, ldsFeedbackUtilProvider, lDSAccountPrefsProvider));
    // ExternalIntents is assigned before InternalIntents, whose factory takes it as an argument.
    this.externalIntentsProvider = DoubleCheck.provider(ExternalIntents_Factory.create(provideAnalytics$ldstools_releaseProvider, prefsProvider, individualManagerProvider, provideApplication$ldstools_releaseProvider, stringUtilProvider));
    this.mapUtilProvider = DoubleCheck.provider(MapUtil_Factory.create(provideApplication$ldstools_releaseProvider, householdManagerProvider, ldsNetworkUtilProvider));
    this.playServicesUtilProvider = DoubleCheck.provider(PlayServicesUtil_Factory.create(provideApplication$ldstools_releaseProvider, prefsProvider));
    // Needs ExternalIntents, MapUtil and PlayServicesUtil from the three lines above; DrawerMenu,
    // AdditionalSecurityUtil, SyncUtil and CommonMenu all read it afterwards.
    this.internalIntentsProvider = DoubleCheck.provider(InternalIntents_Factory.create(provideAnalytics$ldstools_releaseProvider, lDSToolsServicesProvider, prefsProvider, externalIntentsProvider, mapUtilProvider, playServicesUtilProvider, ldsNetworkUtilProvider, provideApplication$ldstools_releaseProvider));
    // SyncUtil and DrawerMenu depend on each other; a delegate stands in for SyncUtil until it is built.
    this.syncUtilProvider = new DelegateFactory<>();
    // Gets this.syncUtilProvider while it is still the unlinked DelegateFactory. A get() on that
    // delegate before linking throws IllegalStateException. No get() is called in this method, so
    // the delegate is linked before any lookup made after initialization.
    this.drawerMenuProvider = DoubleCheck.provider(DrawerMenu_Factory.create(contactUsProvider, internalIntentsProvider, prefsProvider, this.syncUtilProvider, leaderReportManagerProvider, playServicesUtilProvider, templeRecommendUtilProvider));
    // Twenty-six positional providers; the last, drawerMenuProvider, is what places LDSToolsSync
    // inside the SyncUtil–DrawerMenu cycle, and this sync is itself a SyncUtil dependency.
    this.lDSToolsSyncProvider = LDSToolsSync_Factory.create(provideApplication$ldstools_releaseProvider, databaseManagerProvider, prefsProvider, lDSToolsServicesProvider, fileUtilProvider, provideSyncPerformanceLog$ldstools_releaseProvider, calendarInitTaskProvider, reportStakeStatisticsTaskProvider, databaseCleanupTaskProvider, imageCleanupCacheTaskProvider, currentUserDetailSyncTaskProvider, missionaryUnitsSyncTaskProvider, memberDetailsAndCallingsSyncTaskProvider, lDSCustomListSyncProvider, lDSCalendarSyncProvider, customListSyncTaskProvider, organizationStructureManagerProvider, ldsUnitManagerProvider, provideAnalytics$ldstools_releaseProvider, templeRecommendUtilProvider, missionaryReferralsSyncTaskProvider, allTempleDetailsSyncTaskProvider, allTempleSchedulesSyncTaskProvider, myAssignedTempleSyncTaskProvider, myHtvtSyncTaskProvider, drawerMenuProvider);
    // This factory's argument list skips the encryption util, leaving six inputs instead of the
    // seven used by the other service factories.
    this.getAuthenticatedServiceProvider = DoubleCheck.provider(ServiceModule_GetAuthenticatedServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    // Unscoped task that reads the directory service and photo util providers, which this method
    // does not assign, so they must be set before it runs.
    this.updateHouseholdInfoTaskProvider = UpdateHouseholdInfoTask_Factory.create(getDirectoryServiceProvider, getAuthenticatedServiceProvider, webserviceUtilProvider, prefsProvider, individualManagerProvider, householdManagerProvider, photoUtilProvider, fileUtilProvider);
    // Assigned before SyncUtil because SyncUtil_Factory takes this provider.
    this.additionalSecurityUtilProvider = DoubleCheck.provider(AdditionalSecurityUtil_Factory.create(ldsPinPrefsProvider, prefsProvider, leaderReportManagerProvider, internalIntentsProvider));
    // Keeps a typed handle on the placeholder before the next statement overwrites the field;
    // without it the delegate could no longer be reached to link it.
    DelegateFactory<SyncUtil> syncUtilProvider = (DelegateFactory) this.syncUtilProvider;
    // The scoped SyncUtil provider replaces the placeholder in the field, so anything wired from
    // here on, such as CommonMenu, gets it directly.
    this.syncUtilProvider = DoubleCheck.provider(SyncUtil_Factory.create(provideAsyncUtilVoid$ldstools_releaseProvider, lDSToolsSyncProvider, updateHouseholdInfoTaskProvider, prefsProvider, ldsPinPrefsProvider, databaseManagerProvider, internalIntentsProvider, lDSToolsServicesProvider, additionalSecurityUtilProvider, lDSToolsConfigProvider));
    // Links the placeholder to the scoped provider: DrawerMenu calls delegate.get(), which
    // forwards to DoubleCheck.get(), so DrawerMenu and every other consumer end up with one shared
    // SyncUtil.
    syncUtilProvider.setDelegatedProvider(this.syncUtilProvider);
    this.appModule = builder.appModule;
    // A module factory that needs nothing but the module instance, scoped so the startup
    // performance log is created once.
    this.provideStartupPerformanceLog$ldstools_releaseProvider = DoubleCheck.provider(AppModule_ProvideStartupPerformanceLog$ldstools_releaseFactory.create(builder.appModule));
    this.tipManagerProvider = DoubleCheck.provider(TipManager_Factory.create(databaseManagerProvider));
    this.tipsAppVersionManagerProvider = DoubleCheck.provider(TipsAppVersionManager_Factory.create(databaseManagerProvider));
    // TipsUtil needs the tip and tips-app-version managers assigned on the two lines above.
    this.tipsUtilProvider = DoubleCheck.provider(TipsUtil_Factory.create(tipManagerProvider, tipsAppVersionManagerProvider, provideCoroutineContextProvider$ldstools_releaseProvider, prefsProvider));
    this.getLdsAccountServiceProvider = DoubleCheck.provider(ServiceModule_GetLdsAccountServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    // Unscoped, so each get() yields a new LoginTask over the shared prefs, services, account
    // service, webservice util and account prefs.
    this.loginTaskProvider = LoginTask_Factory.create(prefsProvider, lDSToolsServicesProvider, getLdsAccountServiceProvider, webserviceUtilProvider, lDSAccountPrefsProvider);
    // Wired after the link, so it receives the scoped SyncUtil provider rather than the delegate;
    // both routes return the same instance.
    this.commonMenuProvider = DoubleCheck.provider(CommonMenu_Factory.create(internalIntentsProvider, this.syncUtilProvider, contactUsProvider));
    this.fakeDataUtilProvider = DoubleCheck.provider(FakeDataUtil_Factory.create());
    // FakeDataUtil is assigned on the line above because the generator's factory reads it.
    this.fakeDataGeneratorProvider = DoubleCheck.provider(FakeDataGenerator_Factory.create(fakeDataUtilProvider, householdManagerProvider, individualManagerProvider, marriageManagerProvider, ldsUnitManagerProvider));
    // View-model factories take the coroutine context provider; they are unscoped, so each get()
    // creates a new view model.
    this.assignedMissionariesViewModelProvider = AssignedMissionariesViewModel_Factory.create(ldsUnitManagerProvider, missionaryManagerProvider, provideCoroutineContextProvider$ldstools_releaseProvider);
    this.organizationListItemViewManagerProvider = DoubleCheck.provider(OrganizationListItemViewManager_Factory.create(databaseManagerProvider, provideApplication$ldstools_releaseProvider, ldsUnitManagerProvider));
    // The list-item view manager from the line above must be set first; calling and organization
    // managers come from earlier statements.
    this.organizationListItemsViewModelProvider = OrganizationListItemsViewModel_Factory.create(organizationListItemViewManagerProvider, individualManagerProvider, householdManagerProvider, callingManagerProvider, organizationManagerProvider, ldsUnitManagerProvider, provideCoroutineContextProvider$ldstools_releaseProvider);
    this.organizationMembersViewManagerProvider = DoubleCheck.provider(OrganizationMembersViewManager_Factory.create(databaseManagerProvider));
    // Nine providers, including the three unit-class managers scoped earlier for the
    // member-details sync; the view manager comes from the line above.
    this.organizationMemberListViewModelProvider = OrganizationMemberListViewModel_Factory.create(organizationMembersViewManagerProvider, individualManagerProvider, unitClassRollManagerProvider, unitClassManagerProvider, unitClassTypeManagerProvider, organizationManagerProvider, ldsUnitManagerProvider, householdManagerProvider, provideCoroutineContextProvider$ldstools_releaseProvider);
    this.membersMovedOutViewModelProvider = MembersMovedOutViewModel_Factory.create(memberMovedOutManagerProvider, ldsUnitManagerProvider, provideCoroutineContextProvider$ldstools_releaseProvider);
    this.membersMovedInViewManagerProvider = DoubleCheck.provider(MembersMovedInViewManager_Factory.create(databaseManagerProvider));
    // The moved-in view manager must be assigned on the line above before this view model's
    // factory captures it.
    this.membersMovedInViewModelProvider = MembersMovedInViewModel_Factory.create(prefsProvider, membersMovedInViewManagerProvider, ldsUnitManagerProvider, dateUtilProvider, individualManagerProvider, householdManagerProvider, provideCoroutineContextProvider$ldstools_releaseProvider);
    this.membersWithCallingsViewManagerProvider = DoubleCheck.provider(MembersWithCallingsViewManager_Factory.create(databaseManagerProvider));
    // Reuses the scoped callings view manager from the line above, together with date,
    // organization, individual, household, calling and unit managers.
    this.membersWithCallingsViewModelProvider = MembersWithCallingsViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, membersWithCallingsViewManagerProvider, dateUtilProvider, organizationManagerProvider, individualManagerProvider, householdManagerProvider, callingManagerProvider, ldsUnitManagerProvider);
    this.membersWithoutCallingsViewQueryManagerProvider = DoubleCheck.provider(MembersWithoutCallingsViewQueryManager_Factory.create(databaseManagerProvider));
    this.membersWithoutCallingsViewModelProvider = MembersWithoutCallingsViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, membersWithoutCallingsViewQueryManagerProvider, ldsUnitManagerProvider);
    this.tipViewModelProvider = TipViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, tipManagerProvider);
    this.individualContactViewModelProvider = IndividualContactViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, individualManagerProvider, householdManagerProvider, customListManagerProvider);
    this.householdTabViewModelProvider = HouseholdTabViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, individualManagerProvider, householdManagerProvider, leaderReportManagerProvider, prefsProvider, ldsUnitManagerProvider, stringUtilProvider, dateUtilProvider);
    // Reads the callings and organization-members view managers assigned earlier for other view
    // models, so it shares those same instances.
    this.callingsAndClassesTabViewModelProvider = CallingsAndClassesTabViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, provideApplication$ldstools_releaseProvider, individualManagerProvider, leaderReportManagerProvider, ldsUnitManagerProvider, stringUtilProvider, dateUtilProvider, membersWithCallingsViewManagerProvider, organizationMembersViewManagerProvider);
    // The four HTVT view managers are all assigned before the tab view model that takes them.
    this.htvtCompanionshipViewManagerProvider = DoubleCheck.provider(HtvtCompanionshipViewManager_Factory.create(databaseManagerProvider));
    this.htvtAssignmentViewManagerProvider = DoubleCheck.provider(HtvtAssignmentViewManager_Factory.create(databaseManagerProvider));
    this.htvtPersonViewManagerProvider = DoubleCheck.provider(HtvtPersonViewManager_Factory.create(databaseManagerProvider));
    this.personalHtvtIndividualManagerProvider = DoubleCheck.provider(PersonalHtvtIndividualManager_Factory.create(databaseManagerProvider));
    // Combines the HTVT view managers above with the companionship manager and personal HTVT
    // individual manager.
    this.homeAndVisitingTeachingTabViewModelProvider = HomeAndVisitingTeachingTabViewModel_Factory.create(provideApplication$ldstools_releaseProvider, provideCoroutineContextProvider$ldstools_releaseProvider, stringUtilProvider, individualManagerProvider, htvtCompanionshipViewManagerProvider, htvtAssignmentViewManagerProvider, htvtCompanionshipManagerProvider, htvtPersonViewManagerProvider, personalHtvtIndividualManagerProvider);
    // Also reads the HTVT household, assignment and district providers, which this method does not
    // assign, so they must already be set on entry.
    this.htvtReportListViewModelProvider = HtvtReportListViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, provideApplication$ldstools_releaseProvider, htvtAssignmentViewManagerProvider, htvtHouseholdManagerProvider, htvtAssignmentManagerProvider, individualManagerProvider, householdManagerProvider, htvtCompanionshipManagerProvider, htvtDistrictManagerProvider, organizationManagerProvider);
    // The last two managers are scoped and depend only on the database manager; nothing else wired
    // in this method consumes them.
    this.individualSearchViewManagerProvider = DoubleCheck.provider(IndividualSearchViewManager_Factory.create(databaseManagerProvider));
    this.directorySearchResultManagerProvider = DoubleCheck.provider(DirectorySearchResultManager_Factory.create(databaseManagerProvider));
  }
}
