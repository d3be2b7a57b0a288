/*
 * Fills the dependency fields of a HouseholdActivity after the activity object already exists. The
 * constructor, or the static create factory, captures thirty-two javax.inject Providers.
 * injectMembers then takes a value from each provider and passes it to a static setter, in three
 * groups: first the fields set through LDSToolsActivity_MembersInjector, then those set through
 * LDSToolsDrawerActivity_MembersInjector, and last the nine fields assigned by this class's own
 * setters. Three dependencies are handed over as the Provider itself rather than a resolved value,
 * so the activity decides when to obtain those objects. The static setters are public, so they can
 * be called without building an injector.
 */
package org.valnoria.ldstools.ui.activity;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.domain.personalhtvtindividual.PersonalHtvtIndividualManager;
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

import pocketbus.Bus;

/**
 * The only state is the final provider references set once in the constructor. Nothing is resolved
 * until injectMembers runs, and each call to it calls get() on the providers again, so one
 * injector can fill any number of activity instances. Whether two activities receive the same
 * object depends on how each provider is bound.
 */
public final class HouseholdActivity_MembersInjector implements MembersInjector<HouseholdActivity> {
  /**
   * injectMembers resolves this with get() on every call and stores the result through the base
   * setter injectBus. Every provider field below follows the same pattern, except the three that
   * are passed to the activity unresolved.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * This one provider feeds two setters: injectInternalIntentsForBase on the base layer and
   * injectInternalIntents on the drawer layer. get() is called once for each, so whether both
   * fields hold one shared object depends on the provider's binding, not on this class.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * This provider is given to the activity as it is, and get() is never called on it here. The
   * activity chooses when and how often to obtain a thumbnails download task.
   */
  private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<DrawerMenu> drawerMenuProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  /**
   * Also handed over unresolved, through the drawer-layer setter
   * injectIndividualEditDataTaskProvider, so no EditIndividualTask is built during injection.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

  private final Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider;

  private final Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider;

  /**
   * The third provider handed over unresolved, through injectImageDownloadTaskProvider. It is the
   * only unresolved provider that is stored on a field assigned by this class's own setters.
   */
  private final Provider<ImageDownloadTask> imageDownloadTaskProvider;

  private final Provider<TabLayoutUtil> tabLayoutUtilProvider;

  private final Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider;

  private final Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private final Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider;

  /**
   * The constructor stores each provider without checking it. A null argument is only noticed when
   * injectMembers calls get() on it, which throws NullPointerException. The three pass-through
   * providers are the exception: a null one is not dereferenced in this class and is stored on the
   * activity as null.
   */
  public HouseholdActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider,
      Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<EditIndividualTask> individualEditDataTaskProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider,
      Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider,
      Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider,
      Provider<ImageDownloadTask> imageDownloadTaskProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider,
      Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider) {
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
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<HouseholdActivity> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider,
      Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<DatabaseManager> databaseManagerForBaseProvider,
      Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> asyncUtilProvider,
      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<EditIndividualTask> individualEditDataTaskProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider,
      Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider,
      Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider,
      Provider<ImageDownloadTask> imageDownloadTaskProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider,
      Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider) {
    // Arguments are forwarded in the order they are declared. No two parameters share a Provider
    // type, so swapping any pair fails to compile rather than wiring the wrong dependency into a
    // field.
    return new HouseholdActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, householdManagerProvider, htvtAssignmentViewManagerProvider, htvtCompanionshipViewManagerProvider, personalHtvtIndividualManagerProvider, imageDownloadTaskProvider, tabLayoutUtilProvider, membersWithCallingsViewManagerProvider, organizationMembersViewManagerProvider, missionaryProgressContactManagerProvider);
  }

  /**
   * The activity must already be constructed when this runs. The calls follow a fixed order, base
   * layer, then drawer layer, then HouseholdActivity's own fields, so the providers' get() calls
   * also happen in that order. That order matters only if resolving some provider has side
   * effects.
   */
  @Override
  public void injectMembers(HouseholdActivity instance) {
    // The first fifteen calls go through LDSToolsActivity_MembersInjector's static setters with
    // HouseholdActivity passed as the instance. This compiles only because those setters take a
    // type that HouseholdActivity is assignable to.
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    // First of the two get() calls on the InternalIntents provider, here for the base field. The
    // drawer-layer field is filled by a separate call further down.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // Passes the provider itself, so no IndividualThumbnailsDownloadTask exists yet when injection
    // finishes.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // The next nine calls go through LDSToolsDrawerActivity_MembersInjector and run after every
    // base-layer field has been assigned.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // Second, independent get() on the InternalIntents provider, this time for the drawer-layer
    // field.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // Handed over unresolved, like the thumbnails task provider above.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // The last nine calls use this class's own setters for the fields they assign on
    // HouseholdActivity. They run after all the base-layer and drawer-layer assignments.
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectHtvtAssignmentViewManager(instance, htvtAssignmentViewManagerProvider.get());
    injectHtvtCompanionshipViewManager(instance, htvtCompanionshipViewManagerProvider.get());
    injectPersonalHtvtIndividualManager(instance, personalHtvtIndividualManagerProvider.get());
    // The only one of the last nine that stores a Provider instead of a value, so image download
    // tasks are obtained later, by the activity.
    injectImageDownloadTaskProvider(instance, imageDownloadTaskProvider);
    injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
    injectMembersWithCallingsViewManager(instance, membersWithCallingsViewManagerProvider.get());
    injectOrganizationMembersViewManager(instance, organizationMembersViewManagerProvider.get());
    injectMissionaryProgressContactManager(instance, missionaryProgressContactManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check. A null instance throws NullPointerException, and a
   * null manager is stored as it is. The direct access needs householdManager to be non-private;
   * it works because this class is in HouseholdActivity's package. The same holds for every setter
   * below.
   */
  public static void injectHouseholdManager(HouseholdActivity instance,
      HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectHtvtAssignmentViewManager(HouseholdActivity instance,
      HtvtAssignmentViewManager htvtAssignmentViewManager) {
    instance.htvtAssignmentViewManager = htvtAssignmentViewManager;
  }

  public static void injectHtvtCompanionshipViewManager(HouseholdActivity instance,
      HtvtCompanionshipViewManager htvtCompanionshipViewManager) {
    instance.htvtCompanionshipViewManager = htvtCompanionshipViewManager;
  }

  public static void injectPersonalHtvtIndividualManager(HouseholdActivity instance,
      PersonalHtvtIndividualManager personalHtvtIndividualManager) {
    instance.personalHtvtIndividualManager = personalHtvtIndividualManager;
  }

  /**
   * Stores the Provider, not an ImageDownloadTask. Each later get() the activity makes on it goes
   * to whatever binding backs this provider.
   */
  public static void injectImageDownloadTaskProvider(HouseholdActivity instance,
      Provider<ImageDownloadTask> imageDownloadTaskProvider) {
    instance.imageDownloadTaskProvider = imageDownloadTaskProvider;
  }

  public static void injectTabLayoutUtil(HouseholdActivity instance,
      TabLayoutUtil tabLayoutUtil) {
    instance.tabLayoutUtil = tabLayoutUtil;
  }

  public static void injectMembersWithCallingsViewManager(HouseholdActivity instance,
      MembersWithCallingsViewManager membersWithCallingsViewManager) {
    instance.membersWithCallingsViewManager = membersWithCallingsViewManager;
  }

  public static void injectOrganizationMembersViewManager(HouseholdActivity instance,
      OrganizationMembersViewManager organizationMembersViewManager) {
    instance.organizationMembersViewManager = organizationMembersViewManager;
  }

  /**
   * Last of this class's own setters, and the final assignment injectMembers makes on the
   * activity.
   */
  public static void injectMissionaryProgressContactManager(HouseholdActivity instance,
      MissionaryProgressContactManager missionaryProgressContactManager) {
    instance.missionaryProgressContactManager = missionaryProgressContactManager;
  }
}
