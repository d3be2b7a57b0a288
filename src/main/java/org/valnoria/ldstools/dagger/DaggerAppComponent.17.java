/*
 * Fills the dependency fields of six fragment types and two activity types, one private method per
 * type. Each method takes an instance that already exists, writes values into it through static
 * MembersInjector helpers and hands back that same instance. The values come from shared Provider
 * fields and from appModule, which the methods read but never reassign. Fragments get the three
 * LDSToolsFragment members first and then their own. Activities get the LDSToolsActivity members,
 * then the LDSToolsDrawerActivity members, then, for MembersWithCallingsActivity only, one member
 * of its own.
 */
package org.valnoria.ldstools.dagger;

import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.ViewUnitLeaderTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.fragment.BirthdayListByAgeFragment;
import org.valnoria.ldstools.ui.fragment.BirthdayListByAgeFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.BirthdayListByDateFragment;
import org.valnoria.ldstools.ui.fragment.BirthdayListByDateFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.NewMemberFragment;
import org.valnoria.ldstools.ui.fragment.NewMemberFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TabLayoutUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.members.MembersMovedInActivity;
import org.valnoria.ldstools.ux.members.MembersWithCallingsActivity;
import org.valnoria.ldstools.ux.members.MembersWithCallingsActivity_MembersInjector;
import org.valnoria.ldstools.ux.members.movedin.MembersMovedInFragment;
import org.valnoria.ldstools.ux.members.movedin.MembersMovedInFragment_MembersInjector;
import org.valnoria.ldstools.ux.members.movedout.MembersMovedOutFragment;
import org.valnoria.ldstools.ux.members.movedout.MembersMovedOutFragment_MembersInjector;
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsFragment;
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;

import pocketbus.Bus;

/**
 * Implements AppComponent as the Dagger object graph; every inject method below pulls from the
 * same set of provider fields, so a dependency wired once here reaches every screen that asks for
 * it.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Called directly, not through a Provider, for the async utility that both activity methods
   * inject, so its provide method runs again on every activity injection.
   */
  private AppModule appModule;

  private Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<BirthdayListViewManager> birthdayListViewManagerProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<DateUtil> dateUtilProvider;

  /**
   * Read by all eight inject methods, making this the one source of the Bus that fragments and
   * activities share.
   */
  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  /**
   * Read by all eight inject methods as well; on fragments it goes through the base-class
   * injectCc, and on activities through LDSToolsActivity's injectCc.
   */
  private Provider<CoroutineContextProvider>
      provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<Prefs> prefsProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  /**
   * Handed over as the Provider itself rather than a resolved value, so each activity can ask for
   * task instances later, as often as it needs.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  /**
   * Android's InputMethodManager system service; only the two activity methods read it.
   */
  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<IndividualManager> individualManagerProvider;

  /**
   * Passed as a Provider, like the thumbnail task, so the drawer activity decides when to obtain
   * an edit task.
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<TabLayoutUtil> tabLayoutUtilProvider;

  /**
   * Given to the moved-in and moved-out fragments unresolved, so they pull task instances on
   * demand.
   */
  private Provider<ViewUnitLeaderTask> viewUnitLeaderTaskProvider;

  /**
   * Resolved once per fragment injection and used only by the three members-list fragments.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Read only by injectMembersWithCallingsFragment.
   */
  private Provider<OrganizationManager> organizationManagerProvider;

  /**
   * Injects the date-sorted birthday list. The three LDSToolsFragment calls come first, then nine
   * fragment-specific ones, each resolving its value with get() at that moment.
   */
  private BirthdayListByDateFragment injectBirthdayListByDateFragment(
      BirthdayListByDateFragment instance) {
    // Base-class members come before subclass ones, so the order mirrors the class hierarchy; the
    // same three calls open every fragment method here.
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    // From here the setters come from the fragment's own injector; the by-age method below makes
    // the same calls in the same order on its own type.
    BirthdayListByDateFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    BirthdayListByDateFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BirthdayListByDateFragment_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    BirthdayListByDateFragment_MembersInjector.injectBirthdayListViewManager(
        instance, birthdayListViewManagerProvider.get());
    BirthdayListByDateFragment_MembersInjector.injectOrganizationMembersViewManager(
        instance, organizationMembersViewManagerProvider.get());
    BirthdayListByDateFragment_MembersInjector.injectActionableListItemsMenuUtil(
        instance, actionableListItemsMenuUtilProvider.get());
    BirthdayListByDateFragment_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    BirthdayListByDateFragment_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    // Returning the argument lets a caller inject and keep using the object in one expression.
    return instance;
  }

  /**
   * Matches injectBirthdayListByDateFragment call for call, with the fragment's own injector
   * class, so a dependency added to one birthday list usually has to be added to the other too.
   */
  private BirthdayListByAgeFragment injectBirthdayListByAgeFragment(
      BirthdayListByAgeFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    BirthdayListByAgeFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    BirthdayListByAgeFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BirthdayListByAgeFragment_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    BirthdayListByAgeFragment_MembersInjector.injectBirthdayListViewManager(
        instance, birthdayListViewManagerProvider.get());
    BirthdayListByAgeFragment_MembersInjector.injectOrganizationMembersViewManager(
        instance, organizationMembersViewManagerProvider.get());
    BirthdayListByAgeFragment_MembersInjector.injectActionableListItemsMenuUtil(
        instance, actionableListItemsMenuUtilProvider.get());
    BirthdayListByAgeFragment_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    BirthdayListByAgeFragment_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    return instance;
  }

  /**
   * Injects the new-member screen: the three base members plus prefs, internal intents, unit
   * manager and the list-item menu util, with no date or string utilities.
   */
  private NewMemberFragment injectNewMemberFragment(NewMemberFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    NewMemberFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    NewMemberFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    NewMemberFragment_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
    NewMemberFragment_MembersInjector.injectActionableListItemsMenuUtil(
        instance, actionableListItemsMenuUtilProvider.get());
    return instance;
  }

  /**
   * Fills all three layers of the moved-in members activity: fifteen LDSToolsActivity members,
   * then nine LDSToolsDrawerActivity members. The sequence matches
   * injectMembersWithCallingsActivity except for that method's final tab-layout call.
   */
  private MembersMovedInActivity injectMembersMovedInActivity(MembersMovedInActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    // The ForBase suffix marks setters for the base activity's copies; internalIntentsProvider is
    // read twice in this method, once for the base setter and again for the drawer setter further
    // down.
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
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, so a null async util stops injection here rather than failing later
    // inside the activity.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // The Provider object itself is stored, not get(), so no thumbnail task is created during
    // injection.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // The drawer-layer setters start here; they run after every LDSToolsActivity setter.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    // A fresh AsyncThumbnailUtil is built on each injection, never taken from a provider, so no
    // two activity instances share one.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    // As with the thumbnail task, the edit task is passed unresolved so the activity can create it
    // later.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    return instance;
  }

  /**
   * Injects the moved-in list fragment: base members, then internal intents, the leader-task
   * Provider, the menu util, unit manager, date util and the view-model factory.
   */
  private MembersMovedInFragment injectMembersMovedInFragment(MembersMovedInFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    MembersMovedInFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    // viewUnitLeaderTaskProvider is stored rather than resolved, the same way
    // injectMembersMovedOutFragment handles it.
    MembersMovedInFragment_MembersInjector.injectViewUnitLeaderTaskProvider(
        instance, viewUnitLeaderTaskProvider);
    MembersMovedInFragment_MembersInjector.injectActionableListItemsMenuUtil(
        instance, actionableListItemsMenuUtilProvider.get());
    MembersMovedInFragment_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    MembersMovedInFragment_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    // The factory is resolved once and stored, for the fragment to build its view models from.
    MembersMovedInFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Differs from the moved-in fragment by taking string util and prefs and no internal intents.
   */
  private MembersMovedOutFragment injectMembersMovedOutFragment(MembersMovedOutFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    // Passed as a Provider so that tasks are obtained only when the fragment asks for one.
    MembersMovedOutFragment_MembersInjector.injectViewUnitLeaderTaskProvider(
        instance, viewUnitLeaderTaskProvider);
    MembersMovedOutFragment_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    MembersMovedOutFragment_MembersInjector.injectActionableListItemsMenuUtil(
        instance, actionableListItemsMenuUtilProvider.get());
    MembersMovedOutFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    MembersMovedOutFragment_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    MembersMovedOutFragment_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    MembersMovedOutFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Injects the callings list fragment. It alone uses organizationManagerProvider, and it takes no
   * leader-task provider or list-item menu util.
   */
  private MembersWithCallingsFragment injectMembersWithCallingsFragment(
      MembersWithCallingsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    MembersWithCallingsFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    MembersWithCallingsFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    MembersWithCallingsFragment_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    // Organization data comes from OrganizationManager here, unlike the birthday fragments, which
    // use OrganizationMembersViewManager.
    MembersWithCallingsFragment_MembersInjector.injectOrganizationManager(
        instance, organizationManagerProvider.get());
    MembersWithCallingsFragment_MembersInjector.injectStringUtil(
        instance, stringUtilProvider.get());
    MembersWithCallingsFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Repeats the full activity and drawer sequence of injectMembersMovedInActivity, then adds one
   * member of its own; changes to the shared base layers need to be made in both methods.
   */
  private MembersWithCallingsActivity injectMembersWithCallingsActivity(
      MembersWithCallingsActivity instance) {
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
    // Same null check as in the moved-in activity: a null from appModule throws
    // NullPointerException at this point.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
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
    // Again a new AsyncThumbnailUtil per injected activity.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // The only call specific to this activity, made after every base and drawer member is in
    // place.
    MembersWithCallingsActivity_MembersInjector.injectTabLayoutUtil(
        instance, tabLayoutUtilProvider.get());
    return instance;
  }
}
