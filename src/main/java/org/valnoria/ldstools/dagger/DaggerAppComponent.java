/*
 * Holds the wiring state behind this AppComponent implementation: one AppModule reference, plus a
 * javax.inject Provider for each type it can hand out, covering web services, sync tasks, database
 * managers, utilities, menus and view models. Each provider returns its object through get() on
 * demand, so nothing here is built up front. None of the fields has an initializer, so each one
 * stays null until assigned, and calling get() through an unassigned provider throws
 * NullPointerException. All fields are private and non-final, so only this class's own code can
 * set or replace them.
 */
package org.valnoria.ldstools.dagger;
import android.arch.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import org.valnoria.ldsaccount.LDSAccountAuth;
import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldsaccount.LDSAccountUtil;
import org.valnoria.ldsaccount.pin.LdsPinUtil;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.GeneralSearchManager;
import org.valnoria.ldstools.domain.actioninterviewperson.ActionInterviewPersonManager;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager;
import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager;
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager;
import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager;
import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;
import org.valnoria.ldstools.domain.customlistview.CustomListViewManager;
import org.valnoria.ldstools.domain.directorysearchresult.DirectorySearchResultManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewManager;
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager;
import org.valnoria.ldstools.domain.htvthouseholdview.HtvtHouseholdViewManager;
import org.valnoria.ldstools.domain.htvtperson.HtvtPersonManager;
import org.valnoria.ldstools.domain.htvtpersonview.HtvtPersonViewManager;
import org.valnoria.ldstools.domain.htvtpotentialteacher.HtvtPotentialTeacherManager;
import org.valnoria.ldstools.domain.htvtpotentialteacherview.HtvtPotentialTeacherViewManager;
import org.valnoria.ldstools.domain.htvtteacher.HtvtTeacherManager;
import org.valnoria.ldstools.domain.htvtunassignedhousehold.HtvtUnassignedHouseholdManager;
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewManager;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.individualcustomlistitem.IndividualCustomListItemManager;
import org.valnoria.ldstools.domain.individualsearchview.IndividualSearchViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.marriage.MarriageManager;
import org.valnoria.ldstools.domain.membermovedout.MemberMovedOutManager;
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager;
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager;
import org.valnoria.ldstools.domain.memberswithoutcallingsviewquery.MembersWithoutCallingsViewQueryManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview.MissionaryProgressContactSummaryViewManager;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager;
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipperManager;
import org.valnoria.ldstools.job.CustomListSyncJob;
import org.valnoria.ldstools.listener.CallerIdMessageTimer;
import org.valnoria.ldstools.sync.AllTempleDetailsSync;
import org.valnoria.ldstools.sync.AllTempleSchedulesSync;
import org.valnoria.ldstools.sync.LDSToolsSync;
import org.valnoria.ldstools.sync.tasks.AllTempleDetailsSyncTask;
import org.valnoria.ldstools.sync.tasks.AllTempleSchedulesSyncTask;
import org.valnoria.ldstools.sync.tasks.CalendarCalendarsSyncTask;
import org.valnoria.ldstools.sync.tasks.CalendarEventSyncTask;
import org.valnoria.ldstools.sync.tasks.CalendarInitTask;
import org.valnoria.ldstools.sync.tasks.CurrentUserDetailSyncTask;
import org.valnoria.ldstools.sync.tasks.CustomListSyncTask;
import org.valnoria.ldstools.sync.tasks.DatabaseCleanupTask;
import org.valnoria.ldstools.sync.tasks.DownloadTask;
import org.valnoria.ldstools.sync.tasks.HomeAndVisitingTeachingTask;
import org.valnoria.ldstools.sync.tasks.ImageCleanupCacheTask;
import org.valnoria.ldstools.sync.tasks.IndividualThumbnailsSyncTask;
import org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask;
import org.valnoria.ldstools.task.EditCalendarSubscriptionsTask;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.ImageDeleteCacheTask;
import org.valnoria.ldstools.task.ImageDeleteTask;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.task.ImageUploadTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.LoadCustomListFromNfcTask;
import org.valnoria.ldstools.task.LoginTask;
import org.valnoria.ldstools.task.MapsFindLocalDataLocationsTask;
import org.valnoria.ldstools.task.MissionaryImageDownloadTask;
import org.valnoria.ldstools.ui.listener.IndividualThumbnailDownloadListener;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.ui.menu.CommonMenu;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.ActionInterviewUtil;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.CallerIdUtil;
import org.valnoria.ldstools.util.ColorsUtil;
import org.valnoria.ldstools.util.ContactUs;
import org.valnoria.ldstools.util.CustomListUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.FakeDataGenerator;
import org.valnoria.ldstools.util.FakeDataUtil;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.GenderUtil;
import org.valnoria.ldstools.util.HtvtFilterUtil;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.MembershipInfoUtil;
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil;
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabViewModel;
import org.valnoria.ldstools.ux.directorylist.DirectoryListViewModel;
import org.valnoria.ldstools.ux.household.HouseholdTabViewModel;
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListViewModel;
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListViewModel;
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabViewModel;
import org.valnoria.ldstools.ux.individual.contact.IndividualContactViewModel;
import org.valnoria.ldstools.ux.members.movedin.MembersMovedInViewModel;
import org.valnoria.ldstools.ux.members.movedout.MembersMovedOutViewModel;
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsViewModel;
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsViewModel;
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesViewModel;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.annotation.LDSAnnotationService;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryStreamingService;
import org.valnoria.ldstools.webservice.directory.parser.MemberDetailsParser;
import org.valnoria.ldstools.webservice.htvt.LDSHtvtService;
import org.valnoria.ldstools.webservice.ldsaccount.LDSAccountService;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.ldstools.webservice.map.LDSMapsStreamingService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.EncryptUtil;
import org.valnoria.mobile.util.LdsDeviceUtil;
import org.valnoria.mobile.util.LdsFeedbackUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;
import org.valnoria.mobile.util.LdsNfcUtil;
import org.valnoria.mobile.util.LdsStorageUtil;
import org.valnoria.mobile.util.LdsZipUtil;

// Dagger component that wires the application's dependencies; these are the providers
// for the component's injected objects.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held as a plain AppModule rather than a Provider, so this is one fixed object reference and
   * not a factory; code reading it gets the same instance each time until the field is reassigned.
   */
  private AppModule appModule;

  /**
   * By the javax.inject contract, get() returns a fully constructed and injected instance, so
   * callers of this and every other provider here receive an object that is ready to use. Any
   * exception thrown while building it propagates out of get().
   */
  private Provider<LDSToolsConfig> lDSToolsConfigProvider;

  private Provider<LDSToolsServices> lDSToolsServicesProvider;

  /**
   * This is typed by OkHttp's client class rather than a project type. An OkHttpClient carries its
   * own connection pool and timeout settings, so whether get() yields one shared client or a fresh
   * one per call decides whether callers share those.
   */
  private Provider<OkHttpClient> getExtendedTimeoutClientProvider;

  /**
   * LDSAuthenticatedService and LDSAnnotationService come from separate webservice subpackages and
   * have separate providers. Either binding can change without affecting the other.
   */
  private Provider<LDSAuthenticatedService> getAuthenticatedServiceProvider;

  private Provider<LDSAnnotationService> getAnnotationServiceProvider;

  /**
   * LDSCustomListSync is in the same webservice.annotation package as LDSAnnotationService, but it
   * has its own provider.
   */
  private Provider<LDSCustomListSync> lDSCustomListSyncProvider;

  /**
   * CustomListSyncTask (sync.tasks) and CustomListSyncJob (job package) are distinct types with
   * distinct providers. Getting one through get() does not by itself produce the other.
   */
  private Provider<CustomListSyncTask> customListSyncTaskProvider;

  private Provider<CustomListSyncJob> customListSyncJobProvider;

  /**
   * MemberDetailsParser is imported from webservice.directory.parser. It is listed beside the two
   * directory service providers that follow, which are separate streaming and non-streaming types.
   */
  private Provider<MemberDetailsParser> memberDetailsParserProvider;

  private Provider<LDSDirectoryStreamingService> getDirectoryStreamingServiceProvider;

  private Provider<LDSDirectoryService> getDirectoryServiceProvider;

  /**
   * LDSToolsSync is in the sync package. The per-area sync tasks in the next fields come from
   * sync.tasks and are each obtained through their own provider.
   */
  private Provider<LDSToolsSync> lDSToolsSyncProvider;

  private Provider<CurrentUserDetailSyncTask> currentUserDetailSyncTaskProvider;

  private Provider<HomeAndVisitingTeachingTask> homeAndVisitingTeachingTaskProvider;

  private Provider<MemberDetailsAndCallingsSyncTask> memberDetailsAndCallingsSyncTaskProvider;

  private Provider<IndividualThumbnailsSyncTask> individualThumbnailsSyncTaskProvider;

  private Provider<DownloadTask> downloadTaskProvider;

  /**
   * DatabaseManager sits directly in the domain package, apart from the per-entity managers held
   * below, each of which is imported from its own domain subpackage.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<DateUtil> dateUtilProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<ColorsUtil> colorsUtilProvider;

  private Provider<CustomListManager> customListManagerProvider;

  private Provider<IndividualCustomListItemManager> individualCustomListItemManagerProvider;

  private Provider<CustomListItemManager> customListItemManagerProvider;

  /**
   * LdsZipUtil, LdsStorageUtil, EncryptUtil and the other org.valnoria.mobile types are imported
   * from a shared mobile library package rather than the app's own packages. Their providers are
   * still held here like any app type.
   */
  private Provider<LdsZipUtil> ldsZipUtilProvider;

  private Provider<FileUtil> fileUtilProvider;

  private Provider<LdsStorageUtil> ldsStorageUtilProvider;

  private Provider<EncryptUtil> encryptUtilProvider;

  private Provider<CallingManager> callingManagerProvider;

  private Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider;

  private Provider<MembersWithoutCallingsViewQueryManager> membersWithoutCallingsViewQueryManagerProvider;

  private Provider<GeneralSearchManager> generalSearchManagerProvider;

  private Provider<BirthdayListViewManager> birthdayListViewManagerProvider;

  private Provider<CalendarCalendarsSyncTask> calendarCalendarsSyncTaskProvider;

  private Provider<CalendarInitTask> calendarInitTaskProvider;

  private Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider;

  /**
   * LDSCalendarSync and LDSCalendarService both come from webservice.calendar. The calendar sync
   * tasks just above are a separate set of types from sync.tasks.
   */
  private Provider<LDSCalendarSync> lDSCalendarSyncProvider;

  private Provider<LDSCalendarService> getCalendarServiceProvider;

  /**
   * This provider is typed to the concrete HtvtReportListViewModel, so its get() returns that
   * class with no cast. That differs from the untyped entries of the ViewModel map further down.
   */
  private Provider<HtvtReportListViewModel> htvtReportListViewModelProvider;

  /**
   * Several Htvt entities have both a Manager and a ViewManager (assignment, companionship,
   * potential teacher, household, person, unassigned household), while teacher and district have
   * only a Manager here. Each of these types has its own provider.
   */
  private Provider<HtvtTeacherManager> htvtTeacherManagerProvider;

  private Provider<HtvtFilterUtil> htvtFilterUtilProvider;

  private Provider<HtvtDistrictManager> htvtDistrictManagerProvider;

  private Provider<HtvtUnassignedHouseholdManager> htvtUnassignedHouseholdManagerProvider;

  private Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider;

  private Provider<HtvtUnassignedHouseholdViewManager> htvtUnassignedHouseholdViewManagerProvider;

  private Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

  private Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider;

  private Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider;

  private Provider<HtvtPotentialTeacherViewManager> htvtPotentialTeacherViewManagerProvider;

  private Provider<HtvtPotentialTeacherManager> htvtPotentialTeacherManagerProvider;

  private Provider<HtvtHouseholdListViewModel> htvtHouseholdListViewModelProvider;

  private Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider;

  private Provider<HtvtPersonManager> htvtPersonManagerProvider;

  private Provider<HtvtPersonViewManager> htvtPersonViewManagerProvider;

  private Provider<HtvtHouseholdViewManager> htvtHouseholdViewManagerProvider;

  /**
   * The action-interview section and person types come in Manager and ViewManager pairs, each with
   * a separate provider, like the Htvt types above.
   */
  private Provider<ActionInterviewSectionViewManager> actionInterviewSectionViewManagerProvider;

  private Provider<ActionInterviewSectionManager> actionInterviewSectionManagerProvider;

  private Provider<ActionInterviewPersonViewManager> actionInterviewPersonViewManagerProvider;

  private Provider<ActionInterviewPersonManager> actionInterviewPersonManagerProvider;

  private Provider<HouseholdMapItemViewManager> householdMapItemViewManagerProvider;

  private Provider<MapsFindLocalDataLocationsTask> mapsFindLocalDataLocationsTaskProvider;

  private Provider<MapMenuViewUtil> mapMenuViewUtilProvider;

  /**
   * Temple schedules and temple details each have two providers, a task type from sync.tasks and a
   * sync type from the sync package. The four are independent fields.
   */
  private Provider<AllTempleSchedulesSyncTask> allTempleSchedulesSyncTaskProvider;

  private Provider<AllTempleSchedulesSync> allTempleSchedulesSyncProvider;

  private Provider<AllTempleDetailsSyncTask> allTempleDetailsSyncTaskProvider;

  private Provider<AllTempleDetailsSync> allTempleDetailsSyncProvider;

  /**
   * The maps streaming service and the plain maps service further down are separate types with
   * separate providers, and the photo services follow the same split.
   */
  private Provider<LDSMapsStreamingService> getMapStreamingServiceProvider;

  private Provider<MapUtil> mapUtilProvider;

  private Provider<LDSAccountService> getLdsAccountServiceProvider;

  private Provider<LDSHtvtService> getHtvtServiceProvider;

  private Provider<CalendarEventAssetManager> calendarEventAssetManagerProvider;

  private Provider<LdsUiUtil> ldsUiUtilProvider;

  private Provider<LoginTask> loginTaskProvider;

  /**
   * LDSAccountPrefs, LDSAccountAuth and LDSAccountUtil, together with the pin prefs and pin util
   * that follow, come from the org.valnoria.ldsaccount packages rather than ldstools.
   */
  private Provider<LDSAccountPrefs> lDSAccountPrefsProvider;

  private Provider<LDSAccountAuth> lDSAccountAuthProvider;

  private Provider<LDSAccountUtil> lDSAccountUtilProvider;

  private Provider<LdsPinPrefs> ldsPinPrefsProvider;

  private Provider<LdsPinUtil> ldsPinUtilProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<AdditionalUnitManager> additionalUnitManagerProvider;

  private Provider<LeaderReportManager> leaderReportManagerProvider;

  private Provider<CalendarEventManager> calendarEventManagerProvider;

  private Provider<CalendarManager> calendarManagerProvider;

  private Provider<CalendarColorManager> calendarColorManagerProvider;

  private Provider<EditIndividualTask> editIndividualTaskProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<ImageDeleteCacheTask> imageDeleteCacheTaskProvider;

  private Provider<ImageDownloadTask> imageDownloadTaskProvider;

  private Provider<LDSMapsService> getMapsServiceProvider;

  private Provider<LDSPhotoService> getPhotoServiceProvider;

  private Provider<IndividualSearchViewManager> individualSearchViewManagerProvider;

  private Provider<DirectorySearchResultManager> directorySearchResultManagerProvider;

  private Provider<EditCalendarSubscriptionsTask> editCalendarSubscriptionsTaskProvider;

  /**
   * The outer Provider yields a Map keyed by ViewModel class, and each value is a further
   * Provider<ViewModel>. Looking up a class with no entry gets null under the Map contract, and
   * because lookups match Class keys exactly, a superclass key does not find a subclass's entry.
   * Each value is typed as plain ViewModel, so callers cast get()'s result to the class they asked
   * for. Java generics are invariant, so a provider typed to a subclass cannot be stored here as a
   * Provider<ViewModel> without a cast or a wrapping provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Providers for specific view model types, such as this one and the directory, household,
   * members and missionary ones below, return their declared class directly from get().
   */
  private Provider<HomeAndVisitingTeachingTabViewModel> homeAndVisitingTeachingTabViewModelProvider;

  private Provider<DirectoryListViewModel> directoryListViewModelProvider;

  private Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider;

  private Provider<ImageDeleteTask> imageDeleteTaskProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<CommonMenu> commonMenuProvider;

  private Provider<MemberMovedOutManager> memberMovedOutManagerProvider;

  private Provider<MembersMovedInViewManager> membersMovedInViewManagerProvider;

  private Provider<HouseholdTabViewModel> householdTabViewModelProvider;

  private Provider<CustomListViewManager> customListViewManagerProvider;

  private Provider<ActionInterviewUtil> actionInterviewUtilProvider;

  private Provider<HouseholdManager> householdManagerProvider;

  private Provider<CustomListItemViewManager> customListItemViewManagerProvider;

  private Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private Provider<CallingsAndClassesTabViewModel> callingsAndClassesTabViewModelProvider;

  private Provider<LdsDeviceUtil> ldsDeviceUtilProvider;

  private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  /**
   * FakeDataUtil here and FakeDataGenerator near the end are two distinct types from the util
   * package, each with its own provider.
   */
  private Provider<FakeDataUtil> fakeDataUtilProvider;

  private Provider<MarriageManager> marriageManagerProvider;

  private Provider<MembershipInfoUtil> membershipInfoUtilProvider;

  private Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider;

  private Provider<MembersWithCallingsViewModel> membersWithCallingsViewModelProvider;

  private Provider<MembersWithoutCallingsViewModel> membersWithoutCallingsViewModelProvider;

  private Provider<MembersMovedInViewModel> membersMovedInViewModelProvider;

  private Provider<MembersMovedOutViewModel> membersMovedOutViewModelProvider;

  /**
   * LoadCustomListFromNfcTask (task package) and LdsNfcUtil (mobile util package) are separate
   * types obtained through separate providers.
   */
  private Provider<LoadCustomListFromNfcTask> loadCustomListFromNfcTaskProvider;

  private Provider<CustomListUtil> customListUtilProvider;

  private Provider<GenderUtil> genderUtilProvider;

  private Provider<AssignedMissionariesViewModel> assignedMissionariesViewModelProvider;

  private Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider;

  private Provider<LdsNfcUtil> ldsNfcUtilProvider;

  private Provider<ImageCleanupCacheTask> imageCleanupCacheTaskProvider;

  private Provider<MissionaryManager> missionaryManagerProvider;

  private Provider<DatabaseCleanupTask> databaseCleanupTaskProvider;

  private Provider<MissionaryProgressContactSummaryViewManager> missionaryProgressContactSummaryViewManagerProvider;

  private Provider<MissionaryProgressFilterUtil> missionaryProgressFilterUtilProvider;

  /**
   * IndividualThumbnailsDownloadTask (task package) is a different type from
   * IndividualThumbnailsSyncTask (sync.tasks) held earlier, and
   * IndividualThumbnailDownloadListener (ui.listener) is a third type. None of them is derived
   * from the others' providers.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<ContactUs> contactUsProvider;

  private Provider<IndividualContactViewModel> individualContactViewModelProvider;

  private Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider;

  private Provider<MissionaryProgressFellowshipperManager> missionaryProgressFellowshipperManagerProvider;

  private Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider;

  private Provider<IndividualThumbnailDownloadListener> individualThumbnailDownloadListenerProvider;

  private Provider<LDSPhotoStreamingService> getPhotoStreamingServiceProvider;

  private Provider<FakeDataGenerator> fakeDataGeneratorProvider;

  private Provider<ImageUploadTask> imageUploadTaskProvider;

  /**
   * CallerIdUtil comes from the util package and CallerIdMessageTimer from the listener package.
   * They are held as two independent providers.
   */
  private Provider<CallerIdUtil> callerIdUtilProvider;

  private Provider<CallerIdMessageTimer> callerIdMessageTimerProvider;

  /**
   * ExternalIntents and the earlier InternalIntents are both top-level ldstools types, but they
   * are separate classes with separate providers.
   */
  private Provider<ExternalIntents> externalIntentsProvider;
}
