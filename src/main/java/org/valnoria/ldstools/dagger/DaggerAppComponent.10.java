/*
 * Wires dependencies into Android activities and fragments for the app's Dagger component. Each
 * private inject method takes a screen object that already exists, pulls values from the Provider
 * fields or from the app module, and hands each one to a static setter on the matching
 * MembersInjector before returning the same object. The Provider fields are the shared state:
 * every inject method reads them, so all of them must hold providers before the first injection
 * runs. Setters run in a fixed order, with the LDSToolsActivity or LDSToolsFragment injector first
 * and the more specific injectors after it. Three dependencies are handed over as Providers rather
 * than values, so the receiver can resolve them later.
 */
package org.valnoria.ldstools.dagger;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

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
import org.valnoria.ldstools.ui.activity.HouseholdActivity;
import org.valnoria.ldstools.ui.activity.HouseholdActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.NewIndividualActivity;
import org.valnoria.ldstools.ui.activity.NewIndividualActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.UnitLeaderActivity;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.UnitLeaderFragment;
import org.valnoria.ldstools.ui.fragment.UnitLeaderFragment_MembersInjector;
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
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabFragment;
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabFragment_MembersInjector;
import org.valnoria.ldstools.ux.household.HouseholdTabFragment;
import org.valnoria.ldstools.ux.household.HouseholdTabFragment_MembersInjector;
import org.valnoria.ldstools.ux.individual.contact.IndividualContactFragment;
import org.valnoria.ldstools.ux.individual.contact.IndividualContactFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;
import org.valnoria.mobile.util.LdsNfcUtil;

import pocketbus.Bus;

/**
 * Implements AppComponent by holding one Provider per binding plus the module. Each get() call
 * happens at injection time, so whether two screens share an object depends on how each Provider
 * is scoped, not on anything in this class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read directly for the async util rather than through a Provider. Injecting UnitLeaderActivity,
   * NewIndividualActivity or HouseholdActivity calls provideAsyncUtilVoid$ldstools_release on it,
   * so it must be non-null before any of those runs.
   */
  private AppModule appModule;

  /**
   * Each inject method calls get() on these provider fields once per setter. A screen injected
   * twice may therefore receive fresh objects or the same ones, depending on the binding behind
   * each provider.
   */
  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<CoroutineContextProvider>
  provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<Prefs> prefsProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<TabLayoutUtil> tabLayoutUtilProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<HouseholdManager> householdManagerProvider;

  private Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

  private Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider;

  private Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider;

  /**
   * Passed whole to LDSToolsActivity's injector instead of being resolved, so no download task is
   * built just by injecting an activity.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  /**
   * Handed as a Provider to HouseholdActivity's injector in both the NewIndividualActivity and
   * HouseholdActivity injections; get() is never called on it in this class.
   */
  private Provider<ImageDownloadTask> imageDownloadTaskProvider;

  private Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider;

  private Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider;

  private Provider<LeaderReportManager> leaderReportManagerProvider;

  private Provider<UserCallingManager> userCallingManagerProvider;

  private Provider<LdsNfcUtil> ldsNfcUtilProvider;

  private Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider;

  private Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider;

  /**
   * Only the NewIndividualActivity and HouseholdActivity injections pass this provider, to
   * LDSToolsDrawerActivity's injector, without resolving it.
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  /**
   * Resolved once per injection for each of the three fragments that take a view model factory.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Fills only the fifteen LDSToolsActivity members, in the same order the two drawer-activity
   * inject methods use for their first fifteen calls. It returns the argument unchanged, so the
   * caller can use it inline.
   */
  private UnitLeaderActivity injectUnitLeaderActivity(UnitLeaderActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The async util comes straight from the module on each injection, not from a Provider field.
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // broken binding fails at injection time rather than later inside the screen.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // Hands over the Provider itself; the activity decides when to call get() for a thumbnails
    // download task.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    // The CoroutineContextProvider value goes to the setter named injectCc. Fragments receive the
    // same provider's value through LDSToolsFragment's injector.
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Fills the three LDSToolsFragment members first, then five through UnitLeaderFragment's own
   * injector.
   */
  private UnitLeaderFragment injectUnitLeaderFragment(UnitLeaderFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    UnitLeaderFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    // getPhoneNumberUtil and getEmailUtil are called once per injection; the contact and household
    // fragments use the same calls.
    UnitLeaderFragment_MembersInjector.injectPhoneNumberUtil(
        instance, getPhoneNumberUtil());
    UnitLeaderFragment_MembersInjector.injectEmailUtil(
        instance, getEmailUtil());
    // The bus provider's get() runs a second time here for UnitLeaderFragment's own setter. The
    // two fields hold one object only if that provider returns the same instance on each call.
    UnitLeaderFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Goes through four injectors in turn: fifteen LDSToolsActivity setters, nine
   * LDSToolsDrawerActivity setters, nine HouseholdActivity setters, then six of its own. The first
   * thirty-three calls repeat injectHouseholdActivity exactly, so a change to what a
   * HouseholdActivity receives has to be made in both methods to keep them aligned.
   */
  private NewIndividualActivity injectNewIndividualActivity(NewIndividualActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // Drawer setters start here and apply only to the two drawer-based activities;
    // UnitLeaderActivity stops at the fifteen base setters above.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // internalIntentsProvider.get() was already called for the LDSToolsActivity setter. This
    // second call feeds the drawer injector's own field, which shares that object only if the
    // provider returns one instance.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    // A new AsyncThumbnailUtil is built for each injected activity instead of coming from a
    // Provider, so this class never gives two activities the same one.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    // Passed as a Provider, like the thumbnails task, so edit tasks are obtained by the activity
    // whenever it asks for them.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // From here the HouseholdActivity setters also apply to NewIndividualActivity, in the same
    // order as in injectHouseholdActivity.
    HouseholdActivity_MembersInjector.injectHouseholdManager(
        instance, householdManagerProvider.get());
    HouseholdActivity_MembersInjector.injectHtvtAssignmentViewManager(
        instance, htvtAssignmentViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectHtvtCompanionshipViewManager(
        instance, htvtCompanionshipViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectPersonalHtvtIndividualManager(
        instance, personalHtvtIndividualManagerProvider.get());
    HouseholdActivity_MembersInjector.injectImageDownloadTaskProvider(
        instance, imageDownloadTaskProvider);
    HouseholdActivity_MembersInjector.injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
    HouseholdActivity_MembersInjector.injectMembersWithCallingsViewManager(
        instance, membersWithCallingsViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectOrganizationMembersViewManager(
        instance, organizationMembersViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectMissionaryProgressContactManager(
        instance, missionaryProgressContactManagerProvider.get());
    // These setters belong only to NewIndividualActivity. They run last, after every member it
    // shares with HouseholdActivity is already set.
    NewIndividualActivity_MembersInjector.injectLeaderReportManager(
        instance, leaderReportManagerProvider.get());
    NewIndividualActivity_MembersInjector.injectUserCallingManager(
        instance, userCallingManagerProvider.get());
    NewIndividualActivity_MembersInjector.injectExternalIntents(
        instance, externalIntentsProvider.get());
    NewIndividualActivity_MembersInjector.injectNfcUtil(
        instance, ldsNfcUtilProvider.get());
    NewIndividualActivity_MembersInjector.injectMissionaryProgressEmailManager(
        instance, missionaryProgressEmailManagerProvider.get());
    NewIndividualActivity_MembersInjector.injectMissionaryProgressPhoneManager(
        instance, missionaryProgressPhoneManagerProvider.get());
    // Returns the same argument so injection can be used as an expression; no copy is made.
    return instance;
  }

  /**
   * Runs the same thirty-three setters as injectNewIndividualActivity without its final six. When
   * a member is added to one of the shared injectors, both sequences need the call.
   */
  private HouseholdActivity injectHouseholdActivity(HouseholdActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    HouseholdActivity_MembersInjector.injectHouseholdManager(
        instance, householdManagerProvider.get());
    HouseholdActivity_MembersInjector.injectHtvtAssignmentViewManager(
        instance, htvtAssignmentViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectHtvtCompanionshipViewManager(
        instance, htvtCompanionshipViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectPersonalHtvtIndividualManager(
        instance, personalHtvtIndividualManagerProvider.get());
    HouseholdActivity_MembersInjector.injectImageDownloadTaskProvider(
        instance, imageDownloadTaskProvider);
    HouseholdActivity_MembersInjector.injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
    HouseholdActivity_MembersInjector.injectMembersWithCallingsViewManager(
        instance, membersWithCallingsViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectOrganizationMembersViewManager(
        instance, organizationMembersViewManagerProvider.get());
    HouseholdActivity_MembersInjector.injectMissionaryProgressContactManager(
        instance, missionaryProgressContactManagerProvider.get());
    return instance;
  }

  /**
   * Fills the three LDSToolsFragment members, then the view model factory, the address, phone and
   * email utilities, and internal intents. The three util getters are called once per fragment
   * injected.
   */
  private IndividualContactFragment injectIndividualContactFragment(
      IndividualContactFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    // viewModelFactoryProvider.get() is called for each fragment, so the factory's binding decides
    // whether fragments share one factory.
    IndividualContactFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    IndividualContactFragment_MembersInjector.injectAddressUtil(
        instance, getAddressUtil());
    IndividualContactFragment_MembersInjector.injectPhoneNumberUtil(
        instance, getPhoneNumberUtil());
    IndividualContactFragment_MembersInjector.injectEmailUtil(
        instance, getEmailUtil());
    IndividualContactFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    return instance;
  }

  /**
   * Receives the same five fragment-specific members as IndividualContactFragment, set through
   * HouseholdTabFragment's own injector in a different sequence.
   */
  private HouseholdTabFragment injectHouseholdTabFragment(HouseholdTabFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    HouseholdTabFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    HouseholdTabFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    HouseholdTabFragment_MembersInjector.injectPhoneNumberUtil(
        instance, getPhoneNumberUtil());
    HouseholdTabFragment_MembersInjector.injectEmailUtil(
        instance, getEmailUtil());
    HouseholdTabFragment_MembersInjector.injectAddressUtil(
        instance, getAddressUtil());
    return instance;
  }

  /**
   * The smallest fragment injection: the three LDSToolsFragment members plus a view model factory
   * and internal intents, with no phone, email or address utilities.
   */
  private CallingsAndClassesTabFragment injectCallingsAndClassesTabFragment(
      CallingsAndClassesTabFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    CallingsAndClassesTabFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    CallingsAndClassesTabFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    return instance;
  }
}
