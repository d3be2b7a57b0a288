/*
 * Fills the dependency fields of a MapsWardDetailsActivity from 26 providers. The constructor or
 * the static create method stores the providers. injectMembers then takes a value from each
 * provider and writes it into the activity, going first through the static inject helpers of
 * LDSToolsActivity_MembersInjector, then those of LDSToolsDrawerActivity_MembersInjector, then
 * this class's own three helpers. Two providers are handed on as providers rather than resolved,
 * and one provider feeds two fields. Nothing here checks for null, so whatever a provider returns
 * is stored as it is.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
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
import org.valnoria.ldstools.util.MapUtil;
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
 * Keeps only the providers and no per-activity state, so one instance can inject any number of
 * activities, asking the providers afresh on each injectMembers call.
 */
public final class MapsWardDetailsActivity_MembersInjector implements MembersInjector<MapsWardDetailsActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * Feeds two fields: the base activity's internalIntentsForBase and the drawer activity's
   * internalIntents. get() is called once for each of them.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Passed to the activity as the Provider itself instead of a resolved task, so the activity
   * decides when to call get().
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
   * Like the thumbnails task provider, this one reaches the activity unresolved, so the activity
   * asks for an edit task when it needs one.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<MapUtil> mapUtilProvider;

  /**
   * Resolved last, after every inherited field is set, so the activity's presenter field is
   * written only after all the base class fields.
   */
  private final Provider<MapsWardDetailsPresenter> presenterProvider;

  /**
   * Stores each argument unchanged in the field of the same name. A null provider is not caught
   * here. It fails with a NullPointerException when injectMembers calls get() on it, except for
   * the two providers that are passed on unresolved.
   */
  public MapsWardDetailsActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider,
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
      Provider<ExternalIntents> externalIntentsProvider, Provider<MapUtil> mapUtilProvider,
      Provider<MapsWardDetailsPresenter> presenterProvider) {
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
    this.externalIntentsProvider = externalIntentsProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Does the same as the constructor. The parameters are in the constructor's order, and the call
   * below forwards them positionally, so a reordering must be made in both places.
   */
  public static MembersInjector<MapsWardDetailsActivity> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
      Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider,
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
      Provider<ExternalIntents> externalIntentsProvider, Provider<MapUtil> mapUtilProvider,
      Provider<MapsWardDetailsPresenter> presenterProvider) {
    return new MapsWardDetailsActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, externalIntentsProvider, mapUtilProvider, presenterProvider);
  }

  /**
   * Works down the class chain, base activity fields first, then the drawer activity's, then this
   * activity's own. Each get() is made once per call, so injecting two activities asks every
   * provider twice.
   */
  @Override
  public void injectMembers(MapsWardDetailsActivity instance) {
    // These calls set fields declared for LDSToolsActivity, through its injector's static helpers,
    // since this class writes only the three fields of MapsWardDetailsActivity directly.
    LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
    // The drawer's internalIntents below calls get() again on the same provider. Both fields hold
    // one object only if that provider returns the same object on both calls.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
    // Receives the provider, not a task, so no task is created during injection.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // From here on, the fields belong to the drawer activity layer and are set through
    // LDSToolsDrawerActivity_MembersInjector.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // As with the thumbnails task, the provider itself is stored, leaving task creation to the
    // activity.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // The final three writes use this class's own helpers for the fields MapsWardDetailsActivity
    // declares.
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectMapUtil(instance, mapUtilProvider.get());
    // If presenterProvider is a MapsWardDetailsPresenter_Factory, each injection builds a new
    // presenter, so two injected activities never share one.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets other code set just this one field without building an injector. It
   * assigns the field directly, so the field has to stay visible to this package.
   */
  public static void injectExternalIntents(MapsWardDetailsActivity instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Plain field write with no null check, so a null mapUtil from the provider is stored as null.
   */
  public static void injectMapUtil(MapsWardDetailsActivity instance, MapUtil mapUtil) {
    instance.mapUtil = mapUtil;
  }

  /**
   * Assigns the presenter as given, replacing any presenter the activity already held.
   */
  public static void injectPresenter(MapsWardDetailsActivity instance,
      MapsWardDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
