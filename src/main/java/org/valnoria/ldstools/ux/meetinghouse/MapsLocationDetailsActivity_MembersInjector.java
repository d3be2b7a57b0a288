/*
 * Fills the injectable fields of a MapsLocationDetailsActivity from 26 javax.inject providers,
 * implementing Dagger's MembersInjector. The providers are handed in once, through create or the
 * constructor, and are only stored; nothing is resolved until injectMembers runs. injectMembers
 * then sets fields in a fixed order. It first fills the fields declared for LDSToolsActivity
 * through that class's injector helpers, then those for LDSToolsDrawerActivity through its
 * injector. Last come the three fields of MapsLocationDetailsActivity itself, set through the
 * static inject methods at the end.
 */
package org.valnoria.ldstools.ux.meetinghouse;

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
 * Holds one provider per injection point, except that the InternalIntents provider feeds two of
 * them (26 providers, 27 assignments); the field order mirrors the parameter order of the
 * constructor and of create.
 */
public final class MapsLocationDetailsActivity_MembersInjector
    implements MembersInjector<MapsLocationDetailsActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

  private final Provider<SyncUtil> syncUtilForBaseProvider;

  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<DatabaseManager> databaseManagerForBaseProvider;

  /**
   * Shared by two injection points, injectInternalIntentsForBase and injectInternalIntents; get()
   * is called separately for each, so both fields hold the same object only if this provider
   * returns one instance on every call.
   */
  private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AsyncUtil<Void>> asyncUtilProvider;

  /**
   * Kept as a provider and handed to the activity unresolved in injectMembers, so no task exists
   * after injection and the activity can ask the provider for one when it needs it.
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
   * Like individualThumbnailsDownloadTaskProvider, this is passed on as the provider itself rather
   * than as a resolved EditIndividualTask.
   */
  private final Provider<EditIndividualTask> individualEditDataTaskProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<MapUtil> mapUtilProvider;

  /**
   * Resolved last in injectMembers, after every base-class field is already in place.
   */
  private final Provider<MapsLocationDetailsPresenter> presenterProvider;

  /**
   * Only stores the 26 providers; no get() is called here, so every dependency is resolved later,
   * when injectMembers runs.
   */
  public MapsLocationDetailsActivity_MembersInjector(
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
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<MapUtil> mapUtilProvider,
      Provider<MapsLocationDetailsPresenter> presenterProvider) {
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
   * Static entry point that forwards its arguments unchanged to the constructor; both parameter
   * lists share one order, so adding a dependency means changing both lists, the field list and
   * injectMembers together.
   */
  public static MembersInjector<MapsLocationDetailsActivity> create(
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
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<MapUtil> mapUtilProvider,
      Provider<MapsLocationDetailsPresenter> presenterProvider) {
    return new MapsLocationDetailsActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, externalIntentsProvider, mapUtilProvider, presenterProvider);
  }

  /**
   * Each provider's get() is called at the moment its field is set, so if one throws, the fields
   * before it stay assigned and the ones after it are left untouched; calling this again on the
   * same activity resolves every provider anew.
   */
  @Override
  public void injectMembers(MapsLocationDetailsActivity instance) {
    // Fields declared for LDSToolsActivity are set first, through that class's own static injector
    // helpers.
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
    // The provider object itself is passed, with no get(), so injection creates no download task.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // Next come the fields added by LDSToolsDrawerActivity, again through that class's injector.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // Second read of internalIntentsAndInternalIntentsForBaseProvider; see the field note on
    // whether this returns the same object that was injected for the base above.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // As with the thumbnails task, the provider is passed through unresolved.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // Fields declared on MapsLocationDetailsActivity itself are set last, using the static methods
    // below, so the base fields are already filled when these are assigned.
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectMapUtil(instance, mapUtilProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public static setter that writes straight to the activity's field, so that field cannot be
   * private; other code can also set it this way without building the whole injector.
   */
  public static void injectExternalIntents(MapsLocationDetailsActivity instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Same direct assignment for mapUtil; no null check is made, so a null argument is stored as
   * given.
   */
  public static void injectMapUtil(MapsLocationDetailsActivity instance, MapUtil mapUtil) {
    instance.mapUtil = mapUtil;
  }

  /**
   * Assigns the presenter directly; whatever presenterProvider.get() returned during injectMembers
   * ends up in this field.
   */
  public static void injectPresenter(MapsLocationDetailsActivity instance,
      MapsLocationDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
