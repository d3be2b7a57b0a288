/*
 * Fills the member dependencies of four map-related activity types, using the component's Provider
 * fields and an AppModule and passing the values to static inject helpers. Each private inject
 * method takes an activity that already exists and writes its members in a fixed order: first the
 * LDSToolsActivity_MembersInjector set, then the LDSToolsDrawerActivity_MembersInjector set, then
 * any set for that activity alone. It returns the same instance. The Provider fields and appModule
 * are state shared by every inject method, so they must all be assigned before any of them runs. A
 * few dependencies are handed over as Provider objects, not values, so the activity chooses when
 * to obtain them.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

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
import org.valnoria.ldstools.task.MapsFindLocalDataLocationsTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.MapsActivity;
import org.valnoria.ldstools.ui.activity.MapsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.MapsSimpleActivity;
import org.valnoria.ldstools.ui.activity.MapsSimpleActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.MapsStreetViewActivity;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsActivity;
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsActivity_MembersInjector;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

/**
 * Implements AppComponent. Only the private injection helpers are here; they rely on the fields
 * below already holding non-null values.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read directly for the async utility, not through a Provider. Each use calls
   * provideAsyncUtilVoid$ldstools_release again instead of reusing an earlier result.
   */
  private AppModule appModule;

  /**
   * Each Provider field is dereferenced with get() during injection. If one is still null when an
   * inject method runs, that method throws NullPointerException partway through, leaving the
   * activity partly injected.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<LDSToolsConfig> lDSToolsConfigProvider;

  private Provider<Prefs> prefsProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  /**
   * Supplies the Bus written first into every activity, before any other member.
   */
  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<LDSToolsServices> lDSToolsServicesProvider;

  private Provider<MapUtil> mapUtilProvider;

  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  /**
   * Its value goes to injectCc. All four inject methods call get() on it once per injection.
   */
  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  /**
   * Handed to activities as the Provider itself, never as a task. The activity calls get()
   * whenever it needs one, so task creation is deferred past injection time.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  /**
   * Read up to three times for a single MapsSimpleActivity: for the base field, the drawer field
   * and the activity's own field. Whether those calls return one shared object depends on how the
   * Provider was bound, which these methods do not control.
   */
  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<LdsUiUtil> ldsUiUtilProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  /**
   * Its InputMethodManager is injected into the base activity fields of every activity handled
   * here.
   */
  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<MapMenuViewUtil> mapMenuViewUtilProvider;

  /**
   * Used only by injectMapsActivity, which passes the LDSMapsService it returns to
   * injectLdsMapsService.
   */
  private Provider<LDSMapsService> getMapsServiceProvider;

  /**
   * Only MapsActivity receives the Application from this Provider. No other inject method reads
   * it.
   */
  private Provider<Application> provideApplication$ldstools_releaseProvider;

  /**
   * Passed unresolved to MapsActivity, the same way as the other task Providers, so each lookup
   * task is obtained when the activity asks for it.
   */
  private Provider<MapsFindLocalDataLocationsTask> mapsFindLocalDataLocationsTaskProvider;

  /**
   * Passed as a Provider to the drawer injector of every activity, so edit tasks are obtained on
   * demand.
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  /**
   * Injects a MapsSimpleActivity in three layers: base activity members, drawer members, then six
   * map-specific members. The method modifies its argument in place and returns it, so a caller
   * can inject and use the result in one expression.
   */
  private MapsSimpleActivity injectMapsSimpleActivity(MapsSimpleActivity instance) {
    // The base-layer calls come first and look the same in every inject method here. Any change to
    // this sequence must be repeated in the other three methods, or the activities will differ in
    // what they receive.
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
    // Preconditions.checkNotNull turns a null from the module method into an immediate
    // NullPointerException with this message. This stops a null async utility from reaching the
    // activity and failing later.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    // The Provider itself is injected, not Provider.get(). No download task is built here.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // The drawer layer starts here. It writes only the members that
    // LDSToolsDrawerActivity_MembersInjector handles, after the base layer has finished.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    // A new AsyncThumbnailUtil is built for each injection. Two activities never share one through
    // this path.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // The map-specific layer reads prefsProvider and internalIntentsProvider again, separately
    // from the base layer. For example, prefsProvider.get() runs twice for one MapsSimpleActivity.
    MapsSimpleActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    MapsSimpleActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    MapsSimpleActivity_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    MapsSimpleActivity_MembersInjector.injectUiUtil(instance, ldsUiUtilProvider.get());
    MapsSimpleActivity_MembersInjector.injectMapMenuViewUtil(instance, mapMenuViewUtilProvider.get());
    // The last map member. The activity is returned only after all thirty members have been
    // written.
    MapsSimpleActivity_MembersInjector.injectMapUtil(instance, mapUtilProvider.get());
    return instance;
  }

  /**
   * Injects a MapsStreetViewActivity with only the base and drawer layers. No inject call for this
   * activity alone comes after them.
   */
  private MapsStreetViewActivity injectMapsStreetViewActivity(MapsStreetViewActivity instance) {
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
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // Returns the activity once twenty-four members have been written: fifteen base and nine
    // drawer.
    return instance;
  }

  /**
   * Injects a MapsActivity with the base and drawer layers, then thirteen map members. This is the
   * widest set among these methods.
   */
  private MapsActivity injectMapsActivity(MapsActivity instance) {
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
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // As in injectMapsSimpleActivity, Prefs and InternalIntents are obtained again here for
    // MapsActivity's own fields, in addition to the base-layer copies.
    MapsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    MapsActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    MapsActivity_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    MapsActivity_MembersInjector.injectLdsToolsConfig(instance, lDSToolsConfigProvider.get());
    MapsActivity_MembersInjector.injectLdsToolsServices(instance, lDSToolsServicesProvider.get());
    MapsActivity_MembersInjector.injectLdsMapsService(instance, getMapsServiceProvider.get());
    // The task Provider is handed over as is, so the activity decides when and how often to call
    // get() on it.
    MapsActivity_MembersInjector.injectMapsFindHouseholdLocationsTaskProvider(instance, mapsFindLocalDataLocationsTaskProvider);
    // provideAsyncUtilVoid$ldstools_release runs a second time for this activity; the base layer
    // already called it once. Each call goes through the same null check and message.
    MapsActivity_MembersInjector.injectAsyncUtilVoid(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    MapsActivity_MembersInjector.injectMapUtil(instance, mapUtilProvider.get());
    MapsActivity_MembersInjector.injectNetworkUtil(instance, ldsNetworkUtilProvider.get());
    MapsActivity_MembersInjector.injectUiUtil(instance, ldsUiUtilProvider.get());
    MapsActivity_MembersInjector.injectMapMenuViewUtil(instance, mapMenuViewUtilProvider.get());
    // Application comes last, so every other MapsActivity member is already set when this call
    // runs.
    MapsActivity_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Injects a MapsWardDetailsActivity with the base and drawer layers, then three members of its
   * own, including a presenter.
   */
  private MapsWardDetailsActivity injectMapsWardDetailsActivity(
      MapsWardDetailsActivity instance) {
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
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // Only ExternalIntents, MapUtil and the presenter are set for this activity beyond the two
    // shared layers. It receives no Prefs or InternalIntents of its own.
    MapsWardDetailsActivity_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    MapsWardDetailsActivity_MembersInjector.injectMapUtil(instance, mapUtilProvider.get());
    // The presenter comes from getMapsWardDetailsPresenter, not from a Provider field. It is
    // obtained once for each call to this method.
    MapsWardDetailsActivity_MembersInjector.injectPresenter(instance, getMapsWardDetailsPresenter());
    // Returns the same instance that was passed in.
    return instance;
  }
}
