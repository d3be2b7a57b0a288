/*
 * Fills the dependency fields of the HTVT report, HTVT companionship and unit-statistics screens.
 * It pulls values from shared Provider fields and passes each one to a static members-injector
 * setter. Every inject helper takes an activity or fragment that already exists, sets its fields
 * in place and returns that same object, so no helper constructs a screen. Fragments first get
 * three common values (bus, analytics, coroutine context) and then their own. Activities get
 * fifteen common values, then nine drawer values, then any screen-specific ones. All helpers read
 * the same provider fields and appModule, so those must be assigned before any helper runs.
 */
package org.valnoria.ldstools.dagger;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.activity.HtvtCompanionshipActivity;
import org.valnoria.ldstools.ui.activity.HtvtCompanionshipActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.HtvtCompanionshipReportActivity;
import org.valnoria.ldstools.ui.activity.HtvtCompanionshipReportActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipFragment;
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipListFragment;
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipListFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipReportFragment;
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipReportFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.UnitStatisticsIndividualsListFragment;
import org.valnoria.ldstools.ui.fragment.UnitStatisticsIndividualsListFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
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
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListActivity;
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListFragment;
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;

import pocketbus.Bus;

/*
 * Generated dependency injection component. It holds the provider fields and the private
 * helpers that inject dependencies into activities, fragments and their report, list and
 * companionship screens.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is read with get() at the moment of injection, so a screen receives
   * whatever that provider returns then. Whether two get() calls hand back the same object depends
   * on how the provider was built, which these helpers do not decide.
   */
  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<Prefs> prefsProvider;

  /**
   * Unlike most fields, this provider goes to activities as a Provider rather than being resolved
   * with get(). No download task is created during injection; the activity obtains one whenever it
   * calls get() itself.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  /**
   * Its value goes to injectCc on activities and fragments alike, making it one of the three
   * values every helper here injects, along with the bus and analytics.
   */
  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<IndividualManager> individualManagerProvider;

  /**
   * Handed on as a Provider to injectIndividualEditDataTaskProvider, so injection creates no edit
   * task and the activity obtains one when it calls get().
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  /**
   * Read only by injectHtvtCompanionshipReportActivity; no other helper injects a tab layout
   * helper.
   */
  private Provider<TabLayoutUtil> tabLayoutUtilProvider;

  private Provider<HtvtDistrictManager> htvtDistrictManagerProvider;

  private Provider<OrganizationManager> organizationManagerProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<HtvtCompanionshipViewManager> htvtCompanionshipViewManagerProvider;

  private Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider;

  /**
   * Read only by injectHtvtCompanionshipFragment.
   */
  private Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

  /**
   * Read only by injectHtvtReportListFragment, the one screen here that receives a view model
   * factory.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Read only by injectUnitStatisticsIndividualsListFragment.
   */
  private Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  /**
   * Consulted directly rather than through a provider. Each activity injection calls
   * provideAsyncUtilVoid$ldstools_release() afresh, so a null module field fails with
   * NullPointerException at that call.
   */
  private AppModule appModule;

  /**
   * Injects seven values: the three common fragment values, then the intents, unit manager, prefs
   * and list-item menu helper. The instance is changed in place and returned, so a caller can use
   * the result directly.
   */
  private UnitStatisticsIndividualsListFragment injectUnitStatisticsIndividualsListFragment(
      UnitStatisticsIndividualsListFragment instance) {
    // The common fragment values come first; these same three calls open every fragment helper
    // below.
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    UnitStatisticsIndividualsListFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    UnitStatisticsIndividualsListFragment_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    UnitStatisticsIndividualsListFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    UnitStatisticsIndividualsListFragment_MembersInjector.injectActionableListItemsMenuUtil(
        instance, actionableListItemsMenuUtilProvider.get());
    return instance;
  }

  /**
   * Builds up the activity in layers: 15 common activity values, then 9 drawer values, 24 in all,
   * with no screen-specific step. If a get() throws or appModule is null, injection stops partway
   * and the fields set before that point keep their values, since nothing here catches or undoes
   * them.
   */
  private HtvtReportListActivity injectHtvtReportListActivity(HtvtReportListActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(
        instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerProvider.get());
    // internalIntentsProvider.get() is called here and again later for the drawer slot, so the
    // base field and the drawer field each receive the result of their own get() call.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(
        instance,
        prefsProvider.get());
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // method returns null, so a null async utility stops injection here instead of being stored.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    // The provider itself is stored, not an instance from it.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // The drawer layer starts here, after all fifteen common activity values have been set.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    // A fresh AsyncThumbnailUtil is constructed with new on every injection rather than taken from
    // a provider, so two activities injected by these helpers never share one.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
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
   * Six injections: the three common fragment values, then intents, prefs and the view model
   * factory; this fragment receives no domain manager directly.
   */
  private HtvtReportListFragment injectHtvtReportListFragment(HtvtReportListFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    HtvtReportListFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    HtvtReportListFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    HtvtReportListFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Repeats the same 24 common and drawer steps as injectHtvtReportListActivity, then adds three
   * report-specific values, for 27 injections. Each of the three activity helpers repeats the
   * common sequence inline, so a change to that sequence must be made in all three.
   */
  private HtvtCompanionshipReportActivity injectHtvtCompanionshipReportActivity(
      HtvtCompanionshipReportActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(
        instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(
        instance,
        prefsProvider.get());
    // Same null check as in the other activity helpers; a null from the module method throws
    // before any report-specific field is set.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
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
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // The report-specific values run last, after the drawer layer is complete: tab layout helper,
    // district manager, then organization manager.
    HtvtCompanionshipReportActivity_MembersInjector.injectTabLayoutUtil(
        instance, tabLayoutUtilProvider.get());
    HtvtCompanionshipReportActivity_MembersInjector.injectHtvtDistrictManager(
        instance, htvtDistrictManagerProvider.get());
    HtvtCompanionshipReportActivity_MembersInjector.injectOrganizationManager(
        instance, organizationManagerProvider.get());
    return instance;
  }

  /**
   * The smallest helper, with four injections in all: the three common fragment values plus
   * internal intents.
   */
  private HtvtCompanionshipReportFragment injectHtvtCompanionshipReportFragment(
      HtvtCompanionshipReportFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    HtvtCompanionshipReportFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    return instance;
  }

  /**
   * Eight injections: the common fragment values, then intents, individual manager, external
   * intents, companionship view manager and district manager.
   */
  private HtvtCompanionshipListFragment injectHtvtCompanionshipListFragment(
      HtvtCompanionshipListFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    HtvtCompanionshipListFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    HtvtCompanionshipListFragment_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    HtvtCompanionshipListFragment_MembersInjector.injectExternalIntents(
        instance, externalIntentsProvider.get());
    // The same provider also feeds HtvtCompanionshipFragment through a separate get() call, so the
    // two fragments share an object only if that provider returns the same one each time.
    HtvtCompanionshipListFragment_MembersInjector.injectCompanionshipViewManager(
        instance, htvtCompanionshipViewManagerProvider.get());
    HtvtCompanionshipListFragment_MembersInjector.injectDistrictManager(
        instance, htvtDistrictManagerProvider.get());
    return instance;
  }

  /**
   * Eight injections, like the list fragment, but with the companionship manager and the
   * assignment view manager in place of the individual and district managers.
   */
  private HtvtCompanionshipFragment injectHtvtCompanionshipFragment(
      HtvtCompanionshipFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    HtvtCompanionshipFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    HtvtCompanionshipFragment_MembersInjector.injectExternalIntents(
        instance, externalIntentsProvider.get());
    HtvtCompanionshipFragment_MembersInjector.injectCompanionshipManager(
        instance, htvtCompanionshipManagerProvider.get());
    HtvtCompanionshipFragment_MembersInjector.injectCompanionshipViewManager(
        instance, htvtCompanionshipViewManagerProvider.get());
    HtvtCompanionshipFragment_MembersInjector.injectAssignmentViewManager(
        instance, htvtAssignmentViewManagerProvider.get());
    return instance;
  }

  /**
   * Repeats the 24 common and drawer steps, then adds the companionship manager, for 25
   * injections.
   */
  private HtvtCompanionshipActivity injectHtvtCompanionshipActivity(
      HtvtCompanionshipActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(
        instance, updateUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(
        instance, databaseManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(
        instance,
        prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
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
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // The only screen-specific value for this activity; htvtCompanionshipManagerProvider also
    // feeds HtvtCompanionshipFragment through its own get() call.
    HtvtCompanionshipActivity_MembersInjector.injectCompanionshipManager(
        instance, htvtCompanionshipManagerProvider.get());
    return instance;
  }
}
