/*
 * Wires part of the app's dependency graph: initialize3 fills provider fields for managers,
 * utilities, background tasks, web services and ViewModels, each built from providers the
 * component already holds. Providers wrapped in DoubleCheck or SingleCheck keep one instance for
 * the life of the component, while bare factory providers build a new object on every get(). The
 * ViewModel providers are collected into a map keyed by ViewModel class, and that map feeds one
 * shared ViewModelFactory. Each create call stores the provider a field holds at that moment, so
 * the order of assignments inside initialize3 matters.
 */
package org.valnoria.ldstools.dagger;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import org.valnoria.ldsaccount.pin.LdsPinUtil_Factory;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.GeneralSearchManager;
import org.valnoria.ldstools.domain.GeneralSearchManager_Factory;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager_Factory;
import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager;
import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager_Factory;
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager;
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager_Factory;
import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager;
import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager_Factory;
import org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager;
import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager_Factory;
import org.valnoria.ldstools.domain.customlistview.CustomListViewManager;
import org.valnoria.ldstools.domain.customlistview.CustomListViewManager_Factory;
import org.valnoria.ldstools.domain.directorysearchresult.DirectorySearchResultManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewManager;
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewManager_Factory;
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager;
import org.valnoria.ldstools.domain.htvthouseholdview.HtvtHouseholdViewManager;
import org.valnoria.ldstools.domain.htvthouseholdview.HtvtHouseholdViewManager_Factory;
import org.valnoria.ldstools.domain.htvtpotentialteacherview.HtvtPotentialTeacherViewManager;
import org.valnoria.ldstools.domain.htvtpotentialteacherview.HtvtPotentialTeacherViewManager_Factory;
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewManager;
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewManager_Factory;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.individualcustomlistitem.IndividualCustomListItemManager;
import org.valnoria.ldstools.domain.individualcustomlistitem.IndividualCustomListItemManager_Factory;
import org.valnoria.ldstools.domain.individualsearchview.IndividualSearchViewManager;
import org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview.MissionaryProgressContactSummaryViewManager_Factory;
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewManager_Factory;
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewManager_Factory;
import org.valnoria.ldstools.domain.quarterlyreportstakerow.QuarterlyReportStakeRowManager_Factory;
import org.valnoria.ldstools.domain.quarterlyreportview.QuarterlyReportViewManager_Factory;
import org.valnoria.ldstools.domain.simpletempleview.SimpleTempleViewManager_Factory;
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewManager_Factory;
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewManager_Factory;
import org.valnoria.ldstools.domain.unitstatisticsindividualview.UnitStatisticsIndividualViewManager_Factory;
import org.valnoria.ldstools.domain.wardmissionaryview.WardMissionaryViewManager_Factory;
import org.valnoria.ldstools.listener.CallerIdMessageTimer;
import org.valnoria.ldstools.listener.CallerIdMessageTimer_Factory;
import org.valnoria.ldstools.task.EditCalendarSubscriptionsTask;
import org.valnoria.ldstools.task.EditCalendarSubscriptionsTask_Factory;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.EditIndividualTask_Factory;
import org.valnoria.ldstools.task.ImageDeleteTask;
import org.valnoria.ldstools.task.ImageDeleteTask_Factory;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.task.ImageDownloadTask_Factory;
import org.valnoria.ldstools.task.ImageUploadTask;
import org.valnoria.ldstools.task.ImageUploadTask_Factory;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask_Factory;
import org.valnoria.ldstools.task.LoadCustomListFromNfcTask_Factory;
import org.valnoria.ldstools.task.MapsFindLocalDataLocationsTask_Factory;
import org.valnoria.ldstools.task.MissionaryImageDownloadTask_Factory;
import org.valnoria.ldstools.task.SaveCalendarSubscriptionsTask_Factory;
import org.valnoria.ldstools.task.SaveEditInformationTask_Factory;
import org.valnoria.ldstools.task.ViewUnitLeaderTask_Factory;
import org.valnoria.ldstools.ui.listener.IndividualThumbnailDownloadListener;
import org.valnoria.ldstools.ui.listener.IndividualThumbnailDownloadListener_Factory;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil_Factory;
import org.valnoria.ldstools.util.CallerIdUtil;
import org.valnoria.ldstools.util.CallerIdUtil_Factory;
import org.valnoria.ldstools.util.ColorsUtil;
import org.valnoria.ldstools.util.ColorsUtil_Factory;
import org.valnoria.ldstools.util.CustomListUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.EditProfileUtil_Factory;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.HtvtFilterUtil;
import org.valnoria.ldstools.util.HtvtFilterUtil_Factory;
import org.valnoria.ldstools.util.MapMenuViewUtil_Factory;
import org.valnoria.ldstools.util.MembershipInfoUtil_Factory;
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil_Factory;
import org.valnoria.ldstools.util.TabLayoutUtil_Factory;
import org.valnoria.ldstools.util.UpdateUtil_Factory;
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabViewModel;
import org.valnoria.ldstools.ux.directorylist.DirectoryListViewModel;
import org.valnoria.ldstools.ux.directorylist.DirectoryListViewModel_Factory;
import org.valnoria.ldstools.ux.household.HouseholdTabViewModel;
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListViewModel;
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListViewModel_Factory;
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListViewModel;
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabViewModel;
import org.valnoria.ldstools.ux.individual.contact.IndividualContactViewModel;
import org.valnoria.ldstools.ux.members.movedin.MembersMovedInViewModel;
import org.valnoria.ldstools.ux.members.movedout.MembersMovedOutViewModel;
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsViewModel;
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsViewModel;
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesViewModel;
import org.valnoria.ldstools.ux.organization.OrganizationListViewModel;
import org.valnoria.ldstools.ux.organization.OrganizationListViewModel_Factory;
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsViewModel;
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListViewModel;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportPagerViewModel;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportPagerViewModel_Factory;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportViewModel;
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportViewModel_Factory;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionPagerViewModel;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionPagerViewModel_Factory;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionViewModel;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionViewModel_Factory;
import org.valnoria.ldstools.ux.sync.SyncViewModel;
import org.valnoria.ldstools.ux.sync.SyncViewModel_Factory;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel_Factory;
import org.valnoria.ldstools.ux.tips.pages.tip.TipViewModel;
import org.valnoria.ldstools.webservice.ServiceModule_GetMapStreamingServiceFactory;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarService;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryStreamingService;
import org.valnoria.ldstools.webservice.map.LDSMapsStreamingService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.ldstools.webservice.photo.LDSPhotoStreamingService;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory_Factory;
import org.valnoria.mobile.ui.util.LdsUiUtil_Factory;
import org.valnoria.mobile.util.EncryptUtil;
import org.valnoria.mobile.util.LdsNfcUtil_Factory;

/**
 * Implements AppComponent by keeping one Provider field per binding. The wrapping chosen in
 * initialize3 decides whether a get() on that field returns a shared instance or a fresh one.
 */
public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  /**
   * Read by EditIndividualTask, ViewUnitLeaderTask, ActionableListItemsMenuUtil and
   * EditCalendarSubscriptionsTask in initialize3. It must already hold its provider when
   * initialize3 runs, because those factories keep the reference they are given at creation time.
   */
  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<ActionInterviewPersonViewManager> actionInterviewPersonViewManagerProvider;

  private Provider<ActionInterviewSectionViewManager> actionInterviewSectionViewManagerProvider;

  /**
   * The single dependency of most view managers built in initialize3 (quarterly report, custom
   * list, temple, birthday, household map and others). All of them therefore read through the same
   * DatabaseManager provider.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Passed both to IndividualThumbnailsDownloadTask and to ImageUploadTask, next to the plain
   * photo service provider that those tasks also receive.
   */
  private Provider<LDSPhotoStreamingService> getPhotoStreamingServiceProvider;

  /**
   * Within initialize3 only MissionaryImageDownloadTask receives this streaming directory service,
   * as the last of its fourteen providers.
   */
  private Provider<LDSDirectoryStreamingService> getDirectoryStreamingServiceProvider;

  private Provider<AdditionalUnitManager> additionalUnitManagerProvider;

  private Provider<BirthdayListViewManager> birthdayListViewManagerProvider;

  /**
   * Sole input to ColorsUtil, so the colours that util works with come from this manager's
   * provider.
   */
  private Provider<CalendarColorManager> calendarColorManagerProvider;

  /**
   * Assigned near the end of initialize3, just before CallerIdUtil, which takes it as one of its
   * seven providers.
   */
  private Provider<CallerIdMessageTimer> callerIdMessageTimerProvider;

  private Provider<CallerIdUtil> callerIdUtilProvider;

  private Provider<CallingManager> callingManagerProvider;

  /**
   * Holds a DoubleCheck wrapper, so every consumer shares one ColorsUtil. It must be assigned
   * before SaveCalendarSubscriptionsTask's factory reads this field.
   */
  private Provider<ColorsUtil> colorsUtilProvider;

  private Provider<CustomListItemViewManager> customListItemViewManagerProvider;

  private Provider<CustomListManager> customListManagerProvider;

  private Provider<CustomListUtil> customListUtilProvider;

  private Provider<CustomListViewManager> customListViewManagerProvider;

  /**
   * In initialize3 it is read only by MembershipInfoUtil, as that factory's final argument.
   */
  private Provider<DateUtil> dateUtilProvider;

  private Provider<DirectorySearchResultManager> directorySearchResultManagerProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * Fed to the map streaming service factory together with the config, logging interceptor, prefs,
   * extended-timeout client and converter factory providers.
   */
  private Provider<EncryptUtil> encryptUtilProvider;

  /**
   * Shared by the sync ViewModel and by the thumbnail, image download, upload and missionary image
   * tasks. Because it is read at creation time, all of them capture the same provider.
   */
  private Provider<FileUtil> fileUtilProvider;

  /**
   * Cached search manager that merges the individual search view manager with the directory search
   * result manager. DirectoryListViewModel consumes it.
   */
  private Provider<GeneralSearchManager> generalSearchManagerProvider;

  private Provider<HouseholdManager> householdManagerProvider;

  private Provider<HouseholdMapItemViewManager> householdMapItemViewManagerProvider;

  private Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider;

  private Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

  private Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider;

  private Provider<HtvtDistrictManager> htvtDistrictManagerProvider;

  /**
   * HtvtFilterUtil_Factory takes no providers, so this field simply yields one shared instance,
   * created on the first get().
   */
  private Provider<HtvtFilterUtil> htvtFilterUtilProvider;

  private Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider;

  private Provider<HtvtHouseholdViewManager> htvtHouseholdViewManagerProvider;

  private Provider<HtvtPotentialTeacherViewManager> htvtPotentialTeacherViewManagerProvider;

  private Provider<HtvtUnassignedHouseholdViewManager> htvtUnassignedHouseholdViewManagerProvider;

  private Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider;

  private Provider<IndividualCustomListItemManager> individualCustomListItemManagerProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<IndividualSearchViewManager> individualSearchViewManagerProvider;

  /**
   * Like the other ViewModel provider fields, this entry is registered in the class-keyed map
   * under its own ViewModel class.
   */
  private Provider<HouseholdTabViewModel> householdTabViewModelProvider;

  private Provider<CallingsAndClassesTabViewModel> callingsAndClassesTabViewModelProvider;

  private Provider<HomeAndVisitingTeachingTabViewModel> homeAndVisitingTeachingTabViewModelProvider;

  private Provider<DirectoryListViewModel> directoryListViewModelProvider;

  private Provider<HtvtHouseholdListViewModel> htvtHouseholdListViewModelProvider;

  /**
   * Passed to ImageDownloadTask and MissionaryImageDownloadTask next to the photo service. Those
   * two are the only readers in initialize3.
   */
  private Provider<LDSAuthenticatedService> getAuthenticatedServiceProvider;

  /**
   * Directory web service shared by the sync and unit-selection ViewModels, EditIndividualTask and
   * SaveEditInformationTask.
   */
  private Provider<LDSDirectoryService> getDirectoryServiceProvider;

  /**
   * Calendar web service read by both the edit and save calendar subscription tasks.
   */
  private Provider<LDSCalendarService> getCalendarServiceProvider;

  /**
   * Photo web service read by every image-related task built in initialize3: thumbnails, download,
   * delete, upload and missionary images.
   */
  private Provider<LDSPhotoService> getPhotoServiceProvider;

  private Provider<AssignedMissionariesViewModel> assignedMissionariesViewModelProvider;

  private Provider<IndividualContactViewModel> individualContactViewModelProvider;

  private Provider<HtvtReportListViewModel> htvtReportListViewModelProvider;

  /**
   * Left unwrapped, so each get() constructs a new IndividualThumbnailsDownloadTask with all of
   * its dependencies resolved afresh from their providers.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<EditIndividualTask> editIndividualTaskProvider;

  /**
   * Consumed only when the map streaming service is built. The service receives this client
   * provider rather than a client instance.
   */
  private Provider<OkHttpClient> getExtendedTimeoutClientProvider;

  private Provider<ImageDownloadTask> imageDownloadTaskProvider;

  private Provider<ImageDeleteTask> imageDeleteTaskProvider;

  private Provider<ImageUploadTask> imageUploadTaskProvider;

  private Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  /**
   * Unwrapped listener provider. MissionaryImageDownloadTask receives the provider itself, so each
   * call it makes to get() produces a new listener.
   */
  private Provider<IndividualThumbnailDownloadListener> individualThumbnailDownloadListenerProvider;

  /**
   * Assigned from the service module held by the builder, and wrapped in DoubleCheck so one
   * streaming map service instance is reused.
   */
  private Provider<LDSMapsStreamingService> getMapStreamingServiceProvider;

  private Provider<EditCalendarSubscriptionsTask> editCalendarSubscriptionsTaskProvider;

  /**
   * Assigns a further group of provider fields from the builder's module instances and from fields
   * set before this call runs. Every field it reads must already be non-null at that point. It is
   * meant to run once: a second run would install new DoubleCheck wrappers, and later get() calls
   * would then build new instances instead of returning the ones already handed out.
   */
  private void initialize3(final Builder builder) {
    // Cached with DoubleCheck, and assigned here so that DirectoryListViewModel's factory in the
    // next statement captures a non-null provider.
    this.generalSearchManagerProvider = DoubleCheck.provider(GeneralSearchManager_Factory.create(individualSearchViewManagerProvider, directorySearchResultManagerProvider));
    // Unscoped, so each get() builds a new DirectoryListViewModel. Every instance still shares the
    // cached search, individual and household managers.
    this.directoryListViewModelProvider = DirectoryListViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, individualManagerProvider, householdManagerProvider, prefsProvider, ldsUnitManagerProvider, generalSearchManagerProvider, provideAnalytics$ldstools_releaseProvider);
    // A single-dependency view manager over the database. It is set before the household list
    // ViewModel below needs it.
    this.htvtHouseholdViewManagerProvider = DoubleCheck.provider(HtvtHouseholdViewManager_Factory.create(databaseManagerProvider));
    this.htvtFilterUtilProvider = DoubleCheck.provider(HtvtFilterUtil_Factory.create());
    // Receives twelve providers, positional as the factory declares them. The household view
    // manager and the filter util were assigned in the two statements above so that neither is
    // captured as null.
    this.htvtHouseholdListViewModelProvider = HtvtHouseholdListViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, htvtAssignmentViewManagerProvider, htvtHouseholdViewManagerProvider, htvtHouseholdManagerProvider, htvtAssignmentManagerProvider, individualManagerProvider, householdManagerProvider, htvtCompanionshipManagerProvider, htvtDistrictManagerProvider, organizationManagerProvider, stringUtilProvider, htvtFilterUtilProvider);
    // Needs only the coroutine context and the quarterly report section manager. It is unscoped,
    // so each get() returns a fresh ViewModel.
    this.quarterlyReportViewModelProvider = QuarterlyReportViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, quarterlyReportSectionManagerProvider);
    // This view manager and the stake row manager on the next statement are both cached and both
    // assigned before the section ViewModel that takes them.
    this.quarterlyReportViewManagerProvider = DoubleCheck.provider(QuarterlyReportViewManager_Factory.create(databaseManagerProvider));
    this.quarterlyReportStakeRowManagerProvider = DoubleCheck.provider(QuarterlyReportStakeRowManager_Factory.create(databaseManagerProvider));
    // Combines the two cached view managers just assigned with the quarterly report, row and
    // section managers and the unit manager.
    this.quarterlyReportSectionViewModelProvider = QuarterlyReportSectionViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, quarterlyReportViewManagerProvider, quarterlyReportStakeRowManagerProvider, quarterlyReportManagerProvider, quarterlyReportRowManagerProvider, quarterlyReportSectionManagerProvider, ldsUnitManagerProvider);
    // The section pager takes the same quarterly report providers as the section ViewModel, minus
    // the stake row manager, plus analytics.
    this.quarterlyReportSectionPagerViewModelProvider = QuarterlyReportSectionPagerViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, quarterlyReportViewManagerProvider, quarterlyReportManagerProvider, quarterlyReportRowManagerProvider, quarterlyReportSectionManagerProvider, ldsUnitManagerProvider, provideAnalytics$ldstools_releaseProvider);
    this.quarterlyReportPagerViewModelProvider = QuarterlyReportPagerViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, quarterlyReportManagerProvider, ldsUnitManagerProvider, provideAnalytics$ldstools_releaseProvider);
    // Takes nine providers: coroutine context, the organization, leader report and class-related
    // managers, the members view manager, the unit manager and analytics.
    this.organizationListViewModelProvider = OrganizationListViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, organizationManagerProvider, leaderReportManagerProvider, unitClassRollManagerProvider, unitClassManagerProvider, unitClassTypeManagerProvider, organizationMembersViewManagerProvider, ldsUnitManagerProvider, provideAnalytics$ldstools_releaseProvider);
    // SingleCheck stores the Resources value after the first get() but uses plain lazy
    // initialisation without a lock. It must be assigned before the sync ViewModel,
    // MembershipInfoUtil and MissionaryProgressFilterUtil, which all read it later in this method.
    this.provideResources$ldstools_releaseProvider = SingleCheck.provider(AppModule_ProvideResources$ldstools_releaseFactory.create(builder.appModule, provideApplication$ldstools_releaseProvider));
    // Eleven providers, among them the Resources provider just assigned and the directory service.
    // Each get() builds a new SyncViewModel.
    this.syncViewModelProvider = SyncViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, syncUtilProvider, prefsProvider, provideResources$ldstools_releaseProvider, webserviceUtilProvider, getDirectoryServiceProvider, ldsPinPrefsProvider, lDSToolsConfigProvider, fileUtilProvider, prefsConfigProvider, lDSToolsServicesProvider);
    // Shares the prefs, unit manager, web service util, directory service and Resources providers
    // with SyncViewModel, but needs fewer of them.
    this.syncUnitSelectionViewModelProvider = SyncUnitSelectionViewModel_Factory.create(provideCoroutineContextProvider$ldstools_releaseProvider, prefsProvider, ldsUnitManagerProvider, webserviceUtilProvider, getDirectoryServiceProvider, provideResources$ldstools_releaseProvider);
    // The builder is given 22, which matches the number of put calls that follow and sizes the
    // backing map. The map stores providers, not ViewModels, so nothing is constructed until an
    // entry's get() is called. For example, looking up SyncViewModel.class yields
    // syncViewModelProvider, and each call to its get() builds a new SyncViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(22)
        .put(AssignedMissionariesViewModel.class, assignedMissionariesViewModelProvider)
        .put(OrganizationListItemsViewModel.class, organizationListItemsViewModelProvider)
        .put(OrganizationMemberListViewModel.class, organizationMemberListViewModelProvider)
        .put(MembersMovedOutViewModel.class, membersMovedOutViewModelProvider)
        .put(MembersMovedInViewModel.class, membersMovedInViewModelProvider)
        .put(MembersWithCallingsViewModel.class, membersWithCallingsViewModelProvider)
        .put(MembersWithoutCallingsViewModel.class, membersWithoutCallingsViewModelProvider)
        .put(TipViewModel.class, tipViewModelProvider)
        .put(IndividualContactViewModel.class, individualContactViewModelProvider)
        .put(HouseholdTabViewModel.class, householdTabViewModelProvider)
        .put(CallingsAndClassesTabViewModel.class, callingsAndClassesTabViewModelProvider)
        .put(HomeAndVisitingTeachingTabViewModel.class, homeAndVisitingTeachingTabViewModelProvider)
        .put(HtvtReportListViewModel.class, htvtReportListViewModelProvider)
        .put(DirectoryListViewModel.class, directoryListViewModelProvider)
        .put(HtvtHouseholdListViewModel.class, htvtHouseholdListViewModelProvider)
        .put(QuarterlyReportViewModel.class, quarterlyReportViewModelProvider)
        .put(QuarterlyReportSectionViewModel.class, quarterlyReportSectionViewModelProvider)
        .put(QuarterlyReportSectionPagerViewModel.class, quarterlyReportSectionPagerViewModelProvider)
        .put(QuarterlyReportPagerViewModel.class, quarterlyReportPagerViewModelProvider)
        .put(OrganizationListViewModel.class, organizationListViewModelProvider)
        .put(SyncViewModel.class, syncViewModelProvider)
        .put(SyncUnitSelectionViewModel.class, syncUnitSelectionViewModelProvider).build();
    // Built after the map so it captures the finished map provider. DoubleCheck makes every caller
    // share one ViewModelFactory, while the entries inside the map remain unscoped providers.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Cached UpdateUtil built from prefs and the services provider.
    this.updateUtilProvider = DoubleCheck.provider(UpdateUtil_Factory.create(prefsProvider, lDSToolsServicesProvider));
    // Unscoped task over config, prefs, plain and streaming photo services, files, network, web
    // service, zip and unit providers.
    this.individualThumbnailsDownloadTaskProvider = IndividualThumbnailsDownloadTask_Factory.create(lDSToolsConfigProvider, prefsProvider, getPhotoServiceProvider, getPhotoStreamingServiceProvider, fileUtilProvider, ldsNetworkUtilProvider, webserviceUtilProvider, ldsZipUtilProvider, ldsUnitManagerProvider);
    // SyncCheck-style caching of the InputMethodManager through SingleCheck. It is assigned here
    // so that LdsUiUtil, created later in this method, can capture it.
    this.provideInputMethodManager$ldstools_releaseProvider = SingleCheck.provider(AppModule_ProvideInputMethodManager$ldstools_releaseFactory.create(builder.appModule, provideApplication$ldstools_releaseProvider));
    // Cached, and assigned before EditIndividualTask, which receives it as its first provider.
    this.editProfileUtilProvider = DoubleCheck.provider(EditProfileUtil_Factory.create(individualManagerProvider, householdManagerProvider, prefsProvider, ldsUnitManagerProvider));
    this.editIndividualTaskProvider = EditIndividualTask_Factory.create(editProfileUtilProvider, householdManagerProvider, individualManagerProvider, getDirectoryServiceProvider, internalIntentsProvider, ldsNetworkUtilProvider, webserviceUtilProvider);
    // Needs only three providers: the directory service, network util and web service util.
    this.saveEditInformationTaskProvider = SaveEditInformationTask_Factory.create(getDirectoryServiceProvider, ldsNetworkUtilProvider, webserviceUtilProvider);
    // Takes ten providers, including both the photo service and the authenticated service.
    // MissionaryImageDownloadTask below repeats these same ten in the same order.
    this.imageDownloadTaskProvider = ImageDownloadTask_Factory.create(lDSToolsConfigProvider, prefsProvider, householdManagerProvider, individualManagerProvider, getPhotoServiceProvider, getAuthenticatedServiceProvider, photoUtilProvider, fileUtilProvider, ldsNetworkUtilProvider, webserviceUtilProvider);
    // The delete task takes seven providers and, unlike the download task, no prefs, file util or
    // authenticated service.
    this.imageDeleteTaskProvider = ImageDeleteTask_Factory.create(lDSToolsConfigProvider, individualManagerProvider, householdManagerProvider, photoUtilProvider, getPhotoServiceProvider, ldsNetworkUtilProvider, webserviceUtilProvider);
    // Thirteen providers. Unlike the download task it also takes the application, the prefs
    // config, the streaming photo service, the unit manager and the image meta info record
    // manager.
    this.imageUploadTaskProvider = ImageUploadTask_Factory.create(provideApplication$ldstools_releaseProvider, prefsConfigProvider, lDSToolsConfigProvider, getPhotoServiceProvider, getPhotoStreamingServiceProvider, ldsUnitManagerProvider, imageMetaInfoRecordManagerProvider, individualManagerProvider, householdManagerProvider, fileUtilProvider, ldsNetworkUtilProvider, photoUtilProvider, webserviceUtilProvider);
    // TabLayoutUtil and LdsNfcUtil, on the next statement, have no dependencies and are cached as
    // single instances.
    this.tabLayoutUtilProvider = DoubleCheck.provider(TabLayoutUtil_Factory.create());
    this.ldsNfcUtilProvider = DoubleCheck.provider(LdsNfcUtil_Factory.create());
    // Unscoped task over prefs, the unit manager, the clerk service, internal intents, network and
    // web service utils, the individual manager and the string util.
    this.viewUnitLeaderTaskProvider = ViewUnitLeaderTask_Factory.create(prefsProvider, ldsUnitManagerProvider, provideClerkServiceProvider, internalIntentsProvider, ldsNetworkUtilProvider, webserviceUtilProvider, individualManagerProvider, stringUtilProvider);
    // Eleven providers. The Resources provider it reads was assigned earlier in this method, and
    // dateUtilProvider must be set before this call.
    this.membershipInfoUtilProvider = DoubleCheck.provider(MembershipInfoUtil_Factory.create(ordinanceManagerProvider, templeRecommendManagerProvider, householdManagerProvider, leaderReportManagerProvider, ldsUnitManagerProvider, userCallingManagerProvider, individualManagerProvider, marriageManagerProvider, provideResources$ldstools_releaseProvider, prefsProvider, dateUtilProvider));
    // A cached menu helper built from play services, external and internal intents, and analytics.
    this.actionableListItemsMenuUtilProvider = DoubleCheck.provider(ActionableListItemsMenuUtil_Factory.create(playServicesUtilProvider, externalIntentsProvider, internalIntentsProvider, provideAnalytics$ldstools_releaseProvider));
    // Must be assigned before the missionary image task, which takes this provider as its eleventh
    // argument.
    this.individualThumbnailDownloadListenerProvider = IndividualThumbnailDownloadListener_Factory.create(photoUtilProvider, provideApplication$ldstools_releaseProvider);
    // Fourteen providers: the ten the image download task uses, in the same order, followed by the
    // thumbnail listener, the missionary manager, the image meta info record manager and the
    // streaming directory service.
    this.missionaryImageDownloadTaskProvider = MissionaryImageDownloadTask_Factory.create(lDSToolsConfigProvider, prefsProvider, householdManagerProvider, individualManagerProvider, getPhotoServiceProvider, getAuthenticatedServiceProvider, photoUtilProvider, fileUtilProvider, ldsNetworkUtilProvider, webserviceUtilProvider, individualThumbnailDownloadListenerProvider, missionaryManagerProvider, imageMetaInfoRecordManagerProvider, getDirectoryStreamingServiceProvider);
    this.wardMissionaryViewManagerProvider = DoubleCheck.provider(WardMissionaryViewManager_Factory.create(databaseManagerProvider));
    // Built from the service module held by the builder. It fixes the extended-timeout client and
    // encryption util providers into the single streaming map service.
    this.getMapStreamingServiceProvider = DoubleCheck.provider(ServiceModule_GetMapStreamingServiceFactory.create(builder.serviceModule, lDSToolsConfigProvider, encryptUtilProvider, provideHttpLoggingInterceptorProvider, prefsProvider, getExtendedTimeoutClientProvider, provideConverterFactory$ldstools_releaseProvider));
    // Depends only on prefs.
    this.mapMenuViewUtilProvider = DoubleCheck.provider(MapMenuViewUtil_Factory.create(prefsProvider));
    // Built from the calendar colour manager, and set here ahead of SaveCalendarSubscriptionsTask,
    // which reads this field.
    this.colorsUtilProvider = DoubleCheck.provider(ColorsUtil_Factory.create(calendarColorManagerProvider));
    // The custom list view and custom list item view managers each wrap only the database manager.
    this.customListViewManagerProvider = DoubleCheck.provider(CustomListViewManager_Factory.create(databaseManagerProvider));
    this.customListItemViewManagerProvider = DoubleCheck.provider(CustomListItemViewManager_Factory.create(databaseManagerProvider));
    // Eight providers, including the event bus, analytics, the custom list sync provider and Gson.
    // Each get() builds a new task.
    this.loadCustomListFromNfcTaskProvider = LoadCustomListFromNfcTask_Factory.create(provideApplication$ldstools_releaseProvider, individualManagerProvider, customListManagerProvider, customListUtilProvider, provideBus$ldstools_releaseProvider, provideAnalytics$ldstools_releaseProvider, lDSCustomListSyncProvider, provideGson$ldstools_releaseProvider);
    // Second SingleCheck system service in this method, assigned before LdsUiUtil so it is not
    // captured as null.
    this.provideWindowManager$ldstools_releaseProvider = SingleCheck.provider(AppModule_ProvideWindowManager$ldstools_releaseFactory.create(builder.appModule, provideApplication$ldstools_releaseProvider));
    // Needs both the WindowManager and the InputMethodManager providers, so it must come after
    // both SingleCheck assignments.
    this.ldsUiUtilProvider = DoubleCheck.provider(LdsUiUtil_Factory.create(provideWindowManager$ldstools_releaseProvider, provideInputMethodManager$ldstools_releaseProvider));
    this.individualCustomListItemManagerProvider = DoubleCheck.provider(IndividualCustomListItemManager_Factory.create(databaseManagerProvider));
    // Edit and save calendar tasks share the calendar service, the calendar sync provider and the
    // network and web service utils. Edit also takes internal intents, and save takes ColorsUtil
    // instead.
    this.editCalendarSubscriptionsTaskProvider = EditCalendarSubscriptionsTask_Factory.create(getCalendarServiceProvider, lDSCalendarSyncProvider, internalIntentsProvider, ldsNetworkUtilProvider, webserviceUtilProvider);
    // Argument order differs from the edit task: the calendar sync provider comes first here and
    // the calendar service second.
    this.saveCalendarSubscriptionsTaskProvider = SaveCalendarSubscriptionsTask_Factory.create(lDSCalendarSyncProvider, getCalendarServiceProvider, colorsUtilProvider, ldsNetworkUtilProvider, webserviceUtilProvider);
    // This statement and the following view managers each wrap the database manager alone in
    // DoubleCheck, so each is created once, on its first get().
    this.templeClosureSummaryViewManagerProvider = DoubleCheck.provider(TempleClosureSummaryViewManager_Factory.create(databaseManagerProvider));
    this.simpleTempleViewManagerProvider = DoubleCheck.provider(SimpleTempleViewManager_Factory.create(databaseManagerProvider));
    this.actionInterviewPersonViewManagerProvider = DoubleCheck.provider(ActionInterviewPersonViewManager_Factory.create(databaseManagerProvider));
    this.birthdayListViewManagerProvider = DoubleCheck.provider(BirthdayListViewManager_Factory.create(databaseManagerProvider));
    this.templeRecommendStatusViewManagerProvider = DoubleCheck.provider(TempleRecommendStatusViewManager_Factory.create(databaseManagerProvider));
    this.htvtPotentialTeacherViewManagerProvider = DoubleCheck.provider(HtvtPotentialTeacherViewManager_Factory.create(databaseManagerProvider));
    this.htvtUnassignedHouseholdViewManagerProvider = DoubleCheck.provider(HtvtUnassignedHouseholdViewManager_Factory.create(databaseManagerProvider));
    // Cached filter util built only from Resources. It must precede the missionary progress
    // contact summary manager, which takes it.
    this.missionaryProgressFilterUtilProvider = DoubleCheck.provider(MissionaryProgressFilterUtil_Factory.create(provideResources$ldstools_releaseProvider));
    // Assigned before MapsFindLocalDataLocationsTask, which takes it along with the application,
    // the map util and the unit manager.
    this.householdMapItemViewManagerProvider = DoubleCheck.provider(HouseholdMapItemViewManager_Factory.create(databaseManagerProvider));
    this.mapsFindLocalDataLocationsTaskProvider = MapsFindLocalDataLocationsTask_Factory.create(provideApplication$ldstools_releaseProvider, householdMapItemViewManagerProvider, mapUtilProvider, ldsUnitManagerProvider);
    // Cached PIN util whose only input is the PIN preferences provider.
    this.ldsPinUtilProvider = DoubleCheck.provider(LdsPinUtil_Factory.create(ldsPinPrefsProvider));
    this.actionInterviewSectionViewManagerProvider = DoubleCheck.provider(ActionInterviewSectionViewManager_Factory.create(databaseManagerProvider));
    this.newMemberItemViewManagerProvider = DoubleCheck.provider(NewMemberItemViewManager_Factory.create(databaseManagerProvider));
    this.unitStatisticsIndividualViewManagerProvider = DoubleCheck.provider(UnitStatisticsIndividualViewManager_Factory.create(databaseManagerProvider));
    // Among the view managers assigned here, the only one whose factory takes more than the
    // database manager; it also receives the missionary progress filter util assigned above.
    this.missionaryProgressContactSummaryViewManagerProvider = DoubleCheck.provider(MissionaryProgressContactSummaryViewManager_Factory.create(databaseManagerProvider, missionaryProgressFilterUtilProvider));
    this.missionaryProgressMemberFellowshipperViewManagerProvider = DoubleCheck.provider(MissionaryProgressMemberFellowshipperViewManager_Factory.create(databaseManagerProvider));
    // Built from the application alone, and assigned just before CallerIdUtil so that factory
    // captures it.
    this.callerIdMessageTimerProvider = DoubleCheck.provider(CallerIdMessageTimer_Factory.create(provideApplication$ldstools_releaseProvider));
    // Combines prefs, the individual, household, calling and unit managers, the message timer and
    // notifications into one cached CallerIdUtil.
    this.callerIdUtilProvider = DoubleCheck.provider(CallerIdUtil_Factory.create(prefsProvider, individualManagerProvider, householdManagerProvider, callingManagerProvider, ldsUnitManagerProvider, callerIdMessageTimerProvider, notificationsProvider));
    // The last view manager in this method. Like the others, it is cached and depends only on the
    // database manager.
    this.additionalUnitManagerProvider = DoubleCheck.provider(AdditionalUnitManager_Factory.create(databaseManagerProvider));
  }
}
