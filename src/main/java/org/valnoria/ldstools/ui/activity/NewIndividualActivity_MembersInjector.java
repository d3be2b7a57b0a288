/*
 * Fills the dependency fields of a NewIndividualActivity from 38 providers that the injector holds
 * from construction onward. create, or the constructor, takes the providers in a fixed order and
 * stores them. injectMembers then pulls a value from each provider and hands it to a static
 * setter. It works from the LDSToolsActivity injector's fields through those of the
 * LDSToolsDrawerActivity and HouseholdActivity injectors, and ends with the six fields set by this
 * class's own static methods. Three dependencies are handed over as providers rather than values,
 * so the activity calls get() on them itself later.
 */
package org.valnoria.ldstools.ui.activity;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.domain.personalhtvtindividual.PersonalHtvtIndividualManager;
import org.valnoria.ldstools.domain.usercalling.UserCallingManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TabLayoutUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNfcUtil;

import pocketbus.Bus;

/**
 * Implements Dagger's MembersInjector contract. It never constructs the activity; it only assigns
 * fields on one that already exists, so injectMembers must run on an instance before any of the
 * fields it sets are read. Apart from its final provider fields it keeps no state, so one injector
 * can serve many activity instances.
 */
public final class NewIndividualActivity_MembersInjector implements MembersInjector<NewIndividualActivity> {
  /**
   * Each field holds a provider, not a value. Nothing is fetched until injectMembers runs, so
   * building the injector creates none of the dependencies.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * One provider serves two setters: the base-level field through injectInternalIntentsForBase and
   * the drawer-level field through injectInternalIntents. get() is called once for each, so the
   * two fields refer to the same object only if this provider returns the same instance on every
   * call.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Passed to the activity as the Provider itself rather than as a fetched value, so the activity
   * decides when and how often to call get(). The same holds for individualEditDataTaskProvider
   * and imageDownloadTaskProvider.
   */
  private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<DrawerMenu> drawerMenuProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

  private final Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider;

  private final Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider;

  private final Provider<ImageDownloadTask> imageDownloadTaskProvider;

  private final Provider<TabLayoutUtil> tabLayoutUtilProvider;

  private final Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider;

  private final Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private final Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<UserCallingManager> userCallingManagerProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<LdsNfcUtil> nfcUtilProvider;

  private final Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider;

  private final Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider;

  /**
   * Stores every provider unchanged and checks none for null. A null provider only fails later,
   * with a NullPointerException: inside injectMembers when its get() is called, or, for the three
   * providers passed whole, when the activity first calls them. Because each parameter has a
   * distinct Provider type, passing two arguments of different types in each other's place does
   * not compile.
   */
  public NewIndividualActivity_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider,
      Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<DrawerMenu> drawerMenuProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<EditIndividualTask> individualEditDataTaskProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<StringUtil> stringUtilProvider,
      Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider,
      Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider,
      Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider,
      Provider<ImageDownloadTask> imageDownloadTaskProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider,
      Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<UserCallingManager> userCallingManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LdsNfcUtil> nfcUtilProvider,
      Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider,
      Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider) {
    // The order of these assignments has no effect. Only the parameter order, which create
    // mirrors, must stay in step with callers.
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.additionalSecurityUtilForBaseProvider = additionalSecurityUtilForBaseProvider;
    this.syncUtilForBaseProvider = syncUtilForBaseProvider;
    this.updateUtilForBaseProvider = updateUtilForBaseProvider;
    this.databaseManagerForBaseProvider = databaseManagerForBaseProvider;
    this.internalIntentsAndInternalIntentsForBaseProvider = internalIntentsAndInternalIntentsForBaseProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.prefsProvider = prefsProvider;
    this.asyncUtilProvider = asyncUtilProvider;
    this.individualThumbnailsDownloadTaskProvider = individualThumbnailsDownloadTaskProvider;
    this.ccProvider = ccProvider;
    this.tipsUtilProvider = tipsUtilProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.drawerMenuProvider = drawerMenuProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.asyncThumbnailUtilProvider = asyncThumbnailUtilProvider;
    this.individualEditDataTaskProvider = individualEditDataTaskProvider;
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
    this.editProfileUtilProvider = editProfileUtilProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.htvtAssignmentViewManagerProvider = htvtAssignmentViewManagerProvider;
    this.htvtCompanionshipViewManagerProvider = htvtCompanionshipViewManagerProvider;
    this.personalHtvtIndividualManagerProvider = personalHtvtIndividualManagerProvider;
    this.imageDownloadTaskProvider = imageDownloadTaskProvider;
    this.tabLayoutUtilProvider = tabLayoutUtilProvider;
    this.membersWithCallingsViewManagerProvider = membersWithCallingsViewManagerProvider;
    this.organizationMembersViewManagerProvider = organizationMembersViewManagerProvider;
    this.missionaryProgressContactManagerProvider = missionaryProgressContactManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.userCallingManagerProvider = userCallingManagerProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.nfcUtilProvider = nfcUtilProvider;
    this.missionaryProgressEmailManagerProvider = missionaryProgressEmailManagerProvider;
    this.missionaryProgressPhoneManagerProvider = missionaryProgressPhoneManagerProvider;
  }

  /**
   * Static factory with the same 38 parameters, in the same order, as the constructor, which it
   * calls directly. It adds no checks or caching, so each call yields a new injector.
   */
  public static MembersInjector<NewIndividualActivity> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider,
      Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<DrawerMenu> drawerMenuProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<EditIndividualTask> individualEditDataTaskProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<StringUtil> stringUtilProvider,
      Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider,
      Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider,
      Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider,
      Provider<ImageDownloadTask> imageDownloadTaskProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider,
      Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<UserCallingManager> userCallingManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LdsNfcUtil> nfcUtilProvider,
      Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider,
      Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider) {
    return new NewIndividualActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, householdManagerProvider, htvtAssignmentViewManagerProvider, htvtCompanionshipViewManagerProvider, personalHtvtIndividualManagerProvider, imageDownloadTaskProvider, tabLayoutUtilProvider, membersWithCallingsViewManagerProvider, organizationMembersViewManagerProvider, missionaryProgressContactManagerProvider, leaderReportManagerProvider, userCallingManagerProvider, externalIntentsProvider, nfcUtilProvider, missionaryProgressEmailManagerProvider, missionaryProgressPhoneManagerProvider);
  }

  /**
   * Runs the setters in a fixed sequence: base-activity fields first, then drawer-activity fields,
   * then household-activity fields, then this activity's own six. If a provider throws, the method
   * stops with the earlier fields already set and the later ones still holding their previous
   * values.
   */
  @Override
  public void injectMembers(NewIndividualActivity instance) {
    // These setters belong to LDSToolsActivity_MembersInjector and receive the same instance. Each
    // provider's get() is called here, at injection time, not when the injector is built.
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    // This is the first of two get() calls on the shared InternalIntents provider. The second call
    // feeds the drawer-level field.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // Hands over the provider object without calling get(), so no thumbnail download task is
    // created during injection.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // Drawer-level dependencies are set through LDSToolsDrawerActivity_MembersInjector, after all
    // the base-level ones.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // Second get() on the same provider used for injectInternalIntentsForBase, assigned to a
    // separate field.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // Like the thumbnails task, the edit task is injected as a provider, and getting an instance
    // is left to the activity.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // Household-level dependencies follow, set through HouseholdActivity_MembersInjector.
    HouseholdActivity_MembersInjector.injectHouseholdManager(instance, householdManagerProvider.get());
    HouseholdActivity_MembersInjector.injectHtvtAssignmentViewManager(instance, htvtAssignmentViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectHtvtCompanionshipViewManager(instance, htvtCompanionshipViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectPersonalHtvtIndividualManager(instance, personalHtvtIndividualManagerProvider.get());
    // The third provider passed whole, so the activity obtains each image download task when it
    // needs one rather than here.
    HouseholdActivity_MembersInjector.injectImageDownloadTaskProvider(instance, imageDownloadTaskProvider);
    HouseholdActivity_MembersInjector.injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
    HouseholdActivity_MembersInjector.injectMembersWithCallingsViewManager(instance, membersWithCallingsViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectOrganizationMembersViewManager(instance, organizationMembersViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectMissionaryProgressContactManager(instance, missionaryProgressContactManagerProvider.get());
    // Only these last six calls target fields written by this class's own static setters on
    // NewIndividualActivity.
    injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    injectUserCallingManager(instance, userCallingManagerProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectNfcUtil(instance, nfcUtilProvider.get());
    injectMissionaryProgressEmailManager(instance, missionaryProgressEmailManagerProvider.get());
    injectMissionaryProgressPhoneManager(instance, missionaryProgressPhoneManagerProvider.get());
  }

  /**
   * Public and static, so other code or a test can set this one field without building a whole
   * injector. It writes straight into the field from another class, so that field cannot be
   * private in NewIndividualActivity. A null argument is stored as is.
   */
  public static void injectLeaderReportManager(NewIndividualActivity instance,
      LeaderReportManager leaderReportManager) {
    instance.leaderReportManager = leaderReportManager;
  }

  /**
   * Same pattern: a direct assignment with no null check, overwriting any value already in the
   * field.
   */
  public static void injectUserCallingManager(NewIndividualActivity instance,
      UserCallingManager userCallingManager) {
    instance.userCallingManager = userCallingManager;
  }

  /**
   * Direct assignment of the ExternalIntents dependency; calling it again simply replaces the
   * previous value.
   */
  public static void injectExternalIntents(NewIndividualActivity instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Sets the NFC helper field. When called from injectMembers, every supertype-level field has
   * already been assigned by this point.
   */
  public static void injectNfcUtil(NewIndividualActivity instance, LdsNfcUtil nfcUtil) {
    instance.nfcUtil = nfcUtil;
  }

  /**
   * Direct assignment, with no validation of the manager passed in.
   */
  public static void injectMissionaryProgressEmailManager(NewIndividualActivity instance,
      MissionaryProgressEmailManager missionaryProgressEmailManager) {
    instance.missionaryProgressEmailManager = missionaryProgressEmailManager;
  }

  /**
   * Last setter called by injectMembers, so once it returns, every field this injector handles has
   * been assigned.
   */
  public static void injectMissionaryProgressPhoneManager(NewIndividualActivity instance,
      MissionaryProgressPhoneManager missionaryProgressPhoneManager) {
    instance.missionaryProgressPhoneManager = missionaryProgressPhoneManager;
  }
}
