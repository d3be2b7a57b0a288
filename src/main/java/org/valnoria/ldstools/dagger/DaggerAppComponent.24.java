/*
 * Sets dependencies on objects that already exist. Each private inject method takes an instance
 * and passes it to the matching _MembersInjector static setters. Most values come from calling
 * get() on the component's Provider fields at that moment, and the method returns the same
 * instance so a caller can use the result directly. The Provider fields and appModule are the only
 * shared state, and any field an inject method reads must be assigned before that method runs. For
 * SyncAdditionalUnitActivity, every base-class member is set before the subclass's own members.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview.MissionaryProgressContactSummaryViewManager;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager;
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipperManager;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrincipleManager;
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewManager;
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryManager;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager;
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendanceManager;
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisitManager;
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewManager;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.domain.unitstatisticsindividualview.UnitStatisticsIndividualViewManager;
import org.valnoria.ldstools.listener.CallerIdBroadcastReceiver;
import org.valnoria.ldstools.listener.CallerIdBroadcastReceiver_MembersInjector;
import org.valnoria.ldstools.listener.LocaleBroadcastReceiver;
import org.valnoria.ldstools.listener.LocaleBroadcastReceiver_MembersInjector;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.MissionaryImageDownloadTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.adapter.MissionaryProgressReportListAdapter;
import org.valnoria.ldstools.ui.adapter.MissionaryProgressReportListAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.ServingMissionaryListAdapter;
import org.valnoria.ldstools.ui.adapter.ServingMissionaryListAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.TempleScheduleAdapter;
import org.valnoria.ldstools.ui.adapter.TempleScheduleAdapter_MembersInjector;
import org.valnoria.ldstools.ui.adapter.viewholder.MissionaryProgressContactSummaryViewHolder;
import org.valnoria.ldstools.ui.adapter.viewholder.MissionaryProgressContactSummaryViewHolder_MembersInjector;
import org.valnoria.ldstools.ui.listener.IndividualThumbnailDownloadListener;
import org.valnoria.ldstools.ui.listener.IndividualThumbnailDownloadListener_MembersInjector;
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionIndividualsLoader;
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionIndividualsLoader_MembersInjector;
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionLoader;
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionLoader_MembersInjector;
import org.valnoria.ldstools.ui.loader.CustomListItemLoader;
import org.valnoria.ldstools.ui.loader.CustomListItemLoader_MembersInjector;
import org.valnoria.ldstools.ui.loader.MissionaryProgressContactLoader;
import org.valnoria.ldstools.ui.loader.MissionaryProgressContactLoader_MembersInjector;
import org.valnoria.ldstools.ui.loader.MissionaryProgressReportListLoader;
import org.valnoria.ldstools.ui.loader.MissionaryProgressReportListLoader_MembersInjector;
import org.valnoria.ldstools.ui.loader.NewMemberLoader;
import org.valnoria.ldstools.ui.loader.NewMemberLoader_MembersInjector;
import org.valnoria.ldstools.ui.loader.UnitStatisticsIndividualListItemsLoader;
import org.valnoria.ldstools.ui.loader.UnitStatisticsIndividualListItemsLoader_MembersInjector;
import org.valnoria.ldstools.ui.loader.UnitStatisticsListLoader;
import org.valnoria.ldstools.ui.loader.UnitStatisticsListLoader_MembersInjector;
import org.valnoria.ldstools.ui.widgets.AssignedHomeVisitingTeachersView;
import org.valnoria.ldstools.ui.widgets.AssignedHomeVisitingTeachersView_MembersInjector;
import org.valnoria.ldstools.ui.widgets.HomeVisitingTeachingCompanionshipView;
import org.valnoria.ldstools.ui.widgets.HomeVisitingTeachingCompanionshipView_MembersInjector;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView_MembersInjector;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameAndAdditionalInfoView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView_MembersInjector;
import org.valnoria.ldstools.ui.widgets.ResetDataPreference;
import org.valnoria.ldstools.ui.widgets.ResetDataPreference_MembersInjector;
import org.valnoria.ldstools.ui.widgets.SendDatabasePreference;
import org.valnoria.ldstools.ui.widgets.SendDatabasePreference_MembersInjector;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.CallerIdUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.additionalunit.sync.SyncAdditionalUnitActivity;
import org.valnoria.ldstools.ux.additionalunit.sync.SyncAdditionalUnitActivity_MembersInjector;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

/**
 * Private helper methods that inject dependencies into specific adapters, loaders, views,
 * receivers, preferences and activities, using the provider fields of the component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read directly rather than through a Provider. injectSyncAdditionalUnitActivity calls
   * provideAsyncUtilVoid$ldstools_release on it during every injection, so each activity gets
   * whatever that call returns then, and a null return is rejected by the checkNotNull guard
   * there.
   */
  private AppModule appModule;

  /**
   * Read at three call sites: once for ResetDataPreference and twice for each
   * SyncAdditionalUnitActivity, once for the base-class field and once for the subclass field.
   * Each site makes its own get() call.
   */
  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  /**
   * Unlike most fields, this Provider is handed to the activity as is rather than resolved with
   * get(). The activity therefore decides when, and how often, it obtains a download task.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<LDSToolsServices> lDSToolsServicesProvider;

  private Provider<MissionaryProgressContactSummaryViewManager> missionaryProgressContactSummaryViewManagerProvider;

  private Provider<CallerIdUtil> callerIdUtilProvider;

  /**
   * The most widely read provider: ten inject methods call get() on it, covering the loaders, both
   * broadcast receivers, ResetDataPreference and the activity.
   */
  private Provider<Prefs> prefsProvider;

  private Provider<DateUtil> dateUtilProvider;

  private Provider<Application> provideApplication$ldstools_releaseProvider;

  /**
   * Read twice for each SyncAdditionalUnitActivity injection, once through the base-class injector
   * and once through the subclass injector. The two get() calls are separate, so whether both
   * fields end up holding the same object depends on what this provider returns.
   */
  private Provider<SyncUtil> syncUtilProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<UnitStatisticsManager> unitStatisticsManagerProvider;

  private Provider<FileUtil> fileUtilProvider;

  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  /**
   * Passed to ServingMissionaryListAdapter as the Provider itself, so the adapter, not this
   * component, chooses when to call get().
   */
  private Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider;

  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<MissionaryProgressSacramentAttendanceManager> missionaryProgressSacramentAttendanceManagerProvider;

  private Provider<UnitStatisticsIndividualViewManager> unitStatisticsIndividualViewManagerProvider;

  private Provider<ActionInterviewSectionViewManager> actionInterviewSectionViewManagerProvider;

  private Provider<MissionaryProgressLessonPrincipleManager> missionaryProgressLessonPrincipleManagerProvider;

  private Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider;

  private Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider;

  private Provider<Resources> provideResources$ldstools_releaseProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<MissionaryProgressFellowshipperManager> missionaryProgressFellowshipperManagerProvider;

  private Provider<ActionInterviewPersonViewManager> actionInterviewPersonViewManagerProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Used by five inject methods: four loaders and the activity's base-class setter.
   */
  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider;

  private Provider<NewMemberItemViewManager> newMemberItemViewManagerProvider;

  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<CustomListItemViewManager> customListItemViewManagerProvider;

  private Provider<MissionaryProgressVisitManager> missionaryProgressVisitManagerProvider;

  private Provider<MissionaryProgressMemberFellowshipperViewManager> missionaryProgressMemberFellowshipperViewManagerProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  /**
   * Shared by the four widget inject methods. Each of them sets only this one member.
   */
  private Provider<StringUtil> stringUtilProvider;

  private Provider<MissionaryProgressMissionaryManager> missionaryProgressMissionaryManagerProvider;

  private Provider<Bus> provideBus$ldstools_releaseProvider;

  /**
   * Shows the pattern every method below follows: resolve each dependency with get() at call time,
   * pass it to a static setter, and return the same instance. If the provider field is null, get()
   * throws NullPointerException before any member is set.
   */
  private MissionaryProgressReportListAdapter injectMissionaryProgressReportListAdapter(MissionaryProgressReportListAdapter instance) {
    MissionaryProgressReportListAdapter_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    return instance;
  }

  /**
   * getPhoneNumberUtil() is called on each injection instead of going through a field. The adapter
   * receives whatever that method returns at that moment.
   */
  private TempleScheduleAdapter injectTempleScheduleAdapter(TempleScheduleAdapter instance) {
    TempleScheduleAdapter_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    TempleScheduleAdapter_MembersInjector.injectPhoneNumberUtil(instance, getPhoneNumberUtil());
    return instance;
  }

  /**
   * The AsyncThumbnailUtil is built here with new, so each adapter gets its own instance rather
   * than one from a provider. The diamond takes its type argument from the setter's parameter. The
   * download task goes in as a Provider so the adapter can request tasks later, while
   * PlayServicesUtil is resolved once, now.
   */
  private ServingMissionaryListAdapter injectServingMissionaryListAdapter(ServingMissionaryListAdapter instance) {
    ServingMissionaryListAdapter_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    ServingMissionaryListAdapter_MembersInjector.injectMissionaryImageDownloadTaskProvider(instance, missionaryImageDownloadTaskProvider);
    ServingMissionaryListAdapter_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    return instance;
  }

  /**
   * Sets three independent setters, Prefs, the section view manager and the unit manager. None of
   * them reads another's value, so their order here carries no dependency.
   */
  private ActionInterviewSectionLoader injectActionInterviewSectionLoader(ActionInterviewSectionLoader instance) {
    ActionInterviewSectionLoader_MembersInjector.injectPrefs(instance, prefsProvider.get());
    ActionInterviewSectionLoader_MembersInjector.injectSectionViewManager(instance, actionInterviewSectionViewManagerProvider.get());
    ActionInterviewSectionLoader_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the list item view manager. It gets neither Prefs nor a unit manager, unlike most
   * other loaders here.
   */
  private CustomListItemLoader injectCustomListItemLoader(CustomListItemLoader instance) {
    CustomListItemLoader_MembersInjector.injectListItemViewManager(instance, customListItemViewManagerProvider.get());
    return instance;
  }

  /**
   * Same three-part shape as the action interview loaders: Prefs, a loader-specific view manager
   * and the shared LdsUnitManager.
   */
  private NewMemberLoader injectNewMemberLoader(NewMemberLoader instance) {
    NewMemberLoader_MembersInjector.injectPrefs(instance, prefsProvider.get());
    NewMemberLoader_MembersInjector.injectNewMemberItemViewManager(instance, newMemberItemViewManagerProvider.get());
    NewMemberLoader_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    return instance;
  }

  /**
   * Uses the person view manager, where the section loader uses the section view manager. Prefs
   * and LdsUnitManager come from the same providers as theirs.
   */
  private ActionInterviewSectionIndividualsLoader injectActionInterviewSectionIndividualsLoader(ActionInterviewSectionIndividualsLoader instance) {
    ActionInterviewSectionIndividualsLoader_MembersInjector.injectPrefs(instance, prefsProvider.get());
    ActionInterviewSectionIndividualsLoader_MembersInjector.injectViewManager(instance, actionInterviewPersonViewManagerProvider.get());
    ActionInterviewSectionIndividualsLoader_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    return instance;
  }

  /**
   * Like MissionaryProgressReportListLoader, this loader gets Prefs without an LdsUnitManager.
   */
  private UnitStatisticsListLoader injectUnitStatisticsListLoader(UnitStatisticsListLoader instance) {
    UnitStatisticsListLoader_MembersInjector.injectPrefs(instance, prefsProvider.get());
    UnitStatisticsListLoader_MembersInjector.injectUnitStatisticsManager(instance, unitStatisticsManagerProvider.get());
    return instance;
  }

  /**
   * Gets Prefs, LdsUnitManager and the individual view manager. The unit-wide list loader above
   * gets UnitStatisticsManager instead.
   */
  private UnitStatisticsIndividualListItemsLoader injectUnitStatisticsIndividualListItemsLoader(UnitStatisticsIndividualListItemsLoader instance) {
    UnitStatisticsIndividualListItemsLoader_MembersInjector.injectPrefs(instance, prefsProvider.get());
    UnitStatisticsIndividualListItemsLoader_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    UnitStatisticsIndividualListItemsLoader_MembersInjector.injectUnitStatisticsIndividualViewManager(instance, unitStatisticsIndividualViewManagerProvider.get());
    return instance;
  }

  /**
   * Reads the contact summary view manager, the only use of that provider in these methods.
   */
  private MissionaryProgressReportListLoader injectMissionaryProgressReportListLoader(MissionaryProgressReportListLoader instance) {
    MissionaryProgressReportListLoader_MembersInjector.injectPrefs(instance, prefsProvider.get());
    MissionaryProgressReportListLoader_MembersInjector.injectMissionaryProgressContactSummaryViewManager(instance, missionaryProgressContactSummaryViewManagerProvider.get());
    return instance;
  }

  /**
   * Sets nine managers, each from its own provider. No other inject method reads any of these nine
   * providers, so changing what this loader needs affects only this method.
   */
  private MissionaryProgressContactLoader injectMissionaryProgressContactLoader(MissionaryProgressContactLoader instance) {
    MissionaryProgressContactLoader_MembersInjector.injectMissionaryProgressContactManager(instance, missionaryProgressContactManagerProvider.get());
    MissionaryProgressContactLoader_MembersInjector.injectMissionaryProgressEmailManager(instance, missionaryProgressEmailManagerProvider.get());
    MissionaryProgressContactLoader_MembersInjector.injectMissionaryProgressPhoneManager(instance, missionaryProgressPhoneManagerProvider.get());
    MissionaryProgressContactLoader_MembersInjector.injectMissionaryProgressFellowshipperManager(instance, missionaryProgressFellowshipperManagerProvider.get());
    MissionaryProgressContactLoader_MembersInjector.injectMissionaryProgressMemberFellowshipperViewManager(instance, missionaryProgressMemberFellowshipperViewManagerProvider.get());
    MissionaryProgressContactLoader_MembersInjector.injectMissionaryProgressSacramentAttendanceManager(instance, missionaryProgressSacramentAttendanceManagerProvider.get());
    MissionaryProgressContactLoader_MembersInjector.injectMissionaryProgressVisitManager(instance, missionaryProgressVisitManagerProvider.get());
    MissionaryProgressContactLoader_MembersInjector.injectMissionaryProgressMissionaryManager(instance, missionaryProgressMissionaryManagerProvider.get());
    MissionaryProgressContactLoader_MembersInjector.injectMissionaryProgressLessonPrincipleManager(instance, missionaryProgressLessonPrincipleManagerProvider.get());
    return instance;
  }

  /**
   * Sets only the StringUtil member.
   */
  private AssignedHomeVisitingTeachersView injectAssignedHomeVisitingTeachersView(AssignedHomeVisitingTeachersView instance) {
    AssignedHomeVisitingTeachersView_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  private IndividualThumbnailWithNameView injectIndividualThumbnailWithNameView(IndividualThumbnailWithNameView instance) {
    IndividualThumbnailWithNameView_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  /**
   * The instance goes to the IndividualThumbnailWithNameView injector, so that type's StringUtil
   * member is the only one set here.
   */
  private IndividualThumbnailWithNameAndAdditionalInfoView injectIndividualThumbnailWithNameAndAdditionalInfoView(IndividualThumbnailWithNameAndAdditionalInfoView instance) {
    IndividualThumbnailWithNameView_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  private HomeVisitingTeachingCompanionshipView injectHomeVisitingTeachingCompanionshipView(HomeVisitingTeachingCompanionshipView instance) {
    HomeVisitingTeachingCompanionshipView_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  /**
   * Combines DateUtil with Resources from provideResources$ldstools_releaseProvider. Both are
   * resolved afresh on each injection of a view holder.
   */
  private MissionaryProgressContactSummaryViewHolder injectMissionaryProgressContactSummaryViewHolder(MissionaryProgressContactSummaryViewHolder instance) {
    MissionaryProgressContactSummaryViewHolder_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    MissionaryProgressContactSummaryViewHolder_MembersInjector.injectResources(instance, provideResources$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Both members come from providers that are read once per injection. The receiver holds the
   * values obtained at that time.
   */
  private CallerIdBroadcastReceiver injectCallerIdBroadcastReceiver(CallerIdBroadcastReceiver instance) {
    CallerIdBroadcastReceiver_MembersInjector.injectPrefs(instance, prefsProvider.get());
    CallerIdBroadcastReceiver_MembersInjector.injectCallerIdUtil(instance, callerIdUtilProvider.get());
    return instance;
  }

  /**
   * Sets Prefs, the only member this receiver gets here.
   */
  private LocaleBroadcastReceiver injectLocaleBroadcastReceiver(LocaleBroadcastReceiver instance) {
    LocaleBroadcastReceiver_MembersInjector.injectPrefs(instance, prefsProvider.get());
    return instance;
  }

  /**
   * Sets the web service client, InternalIntents and Prefs, each from its own provider.
   */
  private ResetDataPreference injectResetDataPreference(ResetDataPreference instance) {
    ResetDataPreference_MembersInjector.injectLdsToolsServices(instance, lDSToolsServicesProvider.get());
    ResetDataPreference_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    ResetDataPreference_MembersInjector.injectPrefs(instance, prefsProvider.get());
    return instance;
  }

  /**
   * The database utility comes from getDatabaseUtil(), which is called on each injection rather
   * than read from a Provider field.
   */
  private SendDatabasePreference injectSendDatabasePreference(SendDatabasePreference instance) {
    SendDatabasePreference_MembersInjector.injectDatabaseUtil(instance, getDatabaseUtil());
    return instance;
  }

  /**
   * Gets the Application from the same provider that injectIndividualThumbnailImageView uses,
   * together with PhotoUtil.
   */
  private IndividualThumbnailDownloadListener injectIndividualThumbnailDownloadListener(IndividualThumbnailDownloadListener instance) {
    IndividualThumbnailDownloadListener_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    IndividualThumbnailDownloadListener_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Sets the Application and FileUtil. Each comes from a get() call made during this injection.
   */
  private IndividualThumbnailImageView injectIndividualThumbnailImageView(IndividualThumbnailImageView instance) {
    IndividualThumbnailImageView_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
    IndividualThumbnailImageView_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  /**
   * Runs fifteen setters from LDSToolsActivity_MembersInjector and then three from
   * SyncAdditionalUnitActivity_MembersInjector, eighteen in all. Every base-class member is
   * therefore set before the subclass's own members, so the subclass calls never see an instance
   * with base-class members left unset by this method.
   */
  private SyncAdditionalUnitActivity injectSyncAdditionalUnitActivity(SyncAdditionalUnitActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The module method is called directly on every injection. If it returns null, checkNotNull
    // throws NullPointerException with the given message instead of letting null reach the
    // activity.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    // Passed as the Provider itself, matching how ServingMissionaryListAdapter receives its
    // download task provider.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // A second get() on syncUtilProvider, separate from the base-class one above. The same applies
    // to internalIntentsProvider on the next line.
    SyncAdditionalUnitActivity_MembersInjector.injectSyncUtil(instance, syncUtilProvider.get());
    SyncAdditionalUnitActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    // The presenter comes from getSyncAdditionalUnitPresenter(), called once per injection. It is
    // the last member set before the instance is returned.
    SyncAdditionalUnitActivity_MembersInjector.injectPresenter(instance, getSyncAdditionalUnitPresenter());
    return instance;
  }
}
