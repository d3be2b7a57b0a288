/*
 * Fills the injectable fields of an OrganizationListActivity after the instance already exists,
 * following Dagger's MembersInjector contract. The constructor or create stores 27 providers and
 * resolves none of them; values are pulled only when injectMembers runs, which writes each one
 * into the activity. The fields handled by the static helpers of LDSToolsActivity_MembersInjector
 * are set first, then those of LDSToolsDrawerActivity_MembersInjector, and the four fields
 * declared on OrganizationListActivity itself come last through the static methods at the bottom.
 * Two providers are handed over unresolved, so the activity can ask them for instances later.
 */
package org.valnoria.ldstools.ux.organization;

import android.arch.lifecycle.ViewModelProvider;
import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

/**
 * Holds only providers, never resolved values, so one injector can be applied to many activity
 * instances; every call to injectMembers asks the providers again.
 */
public final class OrganizationListActivity_MembersInjector
    implements MembersInjector<OrganizationListActivity> {
  /**
   * The first fifteen providers feed the helpers of LDSToolsActivity_MembersInjector. The next
   * eight, together with the InternalIntents provider a second time, feed the nine helpers of
   * LDSToolsDrawerActivity_MembersInjector, and the last four feed this class's own inject
   * methods.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * Serves two fields: injectMembers calls get() on it twice, once for
   * injectInternalIntentsForBase and once for injectInternalIntents. Whether both fields end up
   * holding the same object depends on how the binding behind this provider is scoped.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Never resolved here: injectMembers passes this provider itself, so the activity decides when
   * and how often an IndividualThumbnailsDownloadTask is obtained.
   */
  private final Provider<IndividualThumbnailsDownloadTask>
      individualThumbnailsDownloadTaskProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<DrawerMenu> drawerMenuProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  /**
   * Like the thumbnails task provider, this is passed through unresolved, so injection creates no
   * EditIndividualTask.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores each provider as given, without calling it and without a null check. A null provider
   * fails only later, with a NullPointerException, either when injectMembers reaches its get() or,
   * for the two pass-through providers, when the activity uses them.
   */
  public OrganizationListActivity_MembersInjector(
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
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.additionalSecurityUtilForBaseProvider = additionalSecurityUtilForBaseProvider;
    this.syncUtilForBaseProvider = syncUtilForBaseProvider;
    this.updateUtilForBaseProvider = updateUtilForBaseProvider;
    this.databaseManagerForBaseProvider = databaseManagerForBaseProvider;
    this.internalIntentsAndInternalIntentsForBaseProvider =
        internalIntentsAndInternalIntentsForBaseProvider;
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
    this.organizationManagerProvider = organizationManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.organizationMembersViewManagerProvider = organizationMembersViewManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same positional order. All 27 provider types
   * are distinct, so a reordered argument list fails to compile instead of silently mixing up
   * dependencies.
   */
  public static MembersInjector<OrganizationListActivity> create(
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
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrganizationListActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, organizationManagerProvider, leaderReportManagerProvider, organizationMembersViewManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrganizationListActivity instance) {
    // Values are resolved and assigned top to bottom. If any get() throws, the fields before it
    // stay set and the ones after it stay untouched, which leaves the activity partly injected.
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // Unlike the calls around it, this hands over the Provider object rather than a value from
    // get().
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // This asks the InternalIntents provider again, for the field set by the drawer helper. With
    // an unscoped binding, this field and the one set by injectInternalIntentsForBase could hold
    // different objects.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // The activity's own four fields are set only after both helper classes have finished, so
    // every field they fill is already in place by this point.
    injectOrganizationManager(instance, organizationManagerProvider.get());
    injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    injectOrganizationMembersViewManager(instance, organizationMembersViewManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so that field must not be private for this class to reach it.
   * Being public and static, the method can set the one field on any instance without building an
   * injector, and it stores whatever value it gets, null included.
   */
  public static void injectOrganizationManager(
      OrganizationListActivity instance, OrganizationManager organizationManager) {
    instance.organizationManager = organizationManager;
  }

  /**
   * Performs the same direct assignment with no check on the value; calling it again overwrites
   * the previous manager.
   */
  public static void injectLeaderReportManager(
      OrganizationListActivity instance, LeaderReportManager leaderReportManager) {
    instance.leaderReportManager = leaderReportManager;
  }

  /**
   * Performs a plain field write like the other three; nothing here runs the manager or validates
   * it.
   */
  public static void injectOrganizationMembersViewManager(
      OrganizationListActivity instance,
      OrganizationMembersViewManager organizationMembersViewManager) {
    instance.organizationMembersViewManager = organizationMembersViewManager;
  }

  /**
   * Stores the factory on the activity without creating any view model; the factory is used only
   * when the activity itself asks for one.
   */
  public static void injectViewModelFactory(
      OrganizationListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
