/*
 * Fills the injectable members of several activities and fragments for a Dagger component. Each
 * dependency comes from a Provider field, or straight from the app module, and is handed to the
 * matching MembersInjector static method. Each inject method takes an instance that already exists
 * and writes its members from the most general base type down to the concrete screen. It then
 * returns that same instance. All inject methods read the shared Provider fields and the AppModule
 * reference, and none of them writes to those fields. Values are requested at injection time, so
 * injecting a screen twice asks every provider twice; whether both requests yield the same object
 * depends on each binding's scope.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.MissionaryImageDownloadTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.SelectAdditionalUnitActivity;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.RecentlyAddedUnitsFragment;
import org.valnoria.ldstools.ui.fragment.RecentlyAddedUnitsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.additionalunit.search.SearchAdditionalUnitFragment;
import org.valnoria.ldstools.ux.additionalunit.search.SearchAdditionalUnitFragment_MembersInjector;
import org.valnoria.ldstools.ux.additionalunit.starred.StarredAdditionalUnitsFragment;
import org.valnoria.ldstools.ux.additionalunit.starred.StarredAdditionalUnitsFragment_MembersInjector;
import org.valnoria.ldstools.ux.fingerprintrequired.FingerprintRequiredActivity;
import org.valnoria.ldstools.ux.fingerprintrequired.FingerprintRequiredActivity_MembersInjector;
import org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsActivity;
import org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsActivity_MembersInjector;
import org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapActivity;
import org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapActivity_MembersInjector;
import org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguageActivity;
import org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguageActivity_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

/**
 * Keeps one Provider field per binding, and the private inject methods read them. Every field an
 * inject method touches must be set before that method runs, because calling get() on a null field
 * throws NullPointerException partway through an injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read only by the LocateReferralOnMapActivity injector here, which passes the Application
   * through injectApp.
   */
  private Provider<Application> provideApplication$ldstools_releaseProvider;

  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  /**
   * Read by every activity and fragment injector except the one for FingerprintRequiredActivity,
   * which receives only intents and a presenter.
   */
  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  /**
   * Shared by RecentlyAddedUnitsFragment and MissionaryReferralDetailsActivity, each of which asks
   * for a value once per injection.
   */
  private Provider<DateUtil> dateUtilProvider;


  /**
   * Part of the fifteen base-activity members that every injector of an LDSTools activity writes
   * last in its base block.
   */
  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  /**
   * Held as a plain module reference rather than a Provider. Its provideAsyncUtilVoid method is
   * called again on every activity injection, and nothing in this class caches what it returns.
   */
  private AppModule appModule;

  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Requested by the base-activity, drawer-activity, fingerprint and preferred-language injectors.
   * A single injection of MissionaryReferralDetailsActivity, LocateReferralOnMapActivity or
   * PreferredLanguageActivity calls get() on it twice, once per layer that has an intents member.
   */
  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<Prefs> prefsProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  private Provider<AdditionalUnitManager> additionalUnitManagerProvider;

  /**
   * Handed on as the Provider itself, not as a value, so drawer activities can create edit tasks
   * whenever they need them, each through its own get().
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  /**
   * Passed to every base activity as the Provider object, so the activity decides when and how
   * often to obtain download tasks.
   */
  private Provider<IndividualThumbnailsDownloadTask>
      individualThumbnailsDownloadTaskProvider;

  /**
   * Passed whole to MissionaryReferralDetailsActivity, which draws image download tasks from it
   * later instead of getting one at injection time.
   */
  private Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<MapMenuViewUtil> mapMenuViewUtilProvider;

  private Provider<LdsUiUtil> ldsUiUtilProvider;

  private Provider<FileUtil> fileUtilProvider;

  /**
   * Writes only the fifteen base-activity members; this screen has no members of its own in this
   * component. Returns the argument so a caller can chain on it.
   */
  private SelectAdditionalUnitActivity
      injectSelectAdditionalUnitActivity(SelectAdditionalUnitActivity instance) {
    // Each get() here runs at once and in this order. If one throws, the members above it stay
    // set, the ones below stay unset, and the exception propagates to the caller.
    LDSToolsActivity_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(
        instance, syncUtilProvider.get());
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
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The module result is checked on each call: a null value makes checkNotNull throw
    // NullPointerException with this message before injectAsyncUtil runs, so the async util is
    // never written as null.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // Unlike the neighbouring calls, there is no get() here: the activity receives the provider
    // and creates download tasks when it needs them.
    LDSToolsActivity_MembersInjector
        .injectIndividualThumbnailsDownloadTaskProvider(
            instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Writes the three members every LDSTools fragment receives (bus, analytics and the coroutine
   * context provider) before the search fragment's own prefs, network util and presenter.
   */
  private SearchAdditionalUnitFragment injectSearchAdditionalUnitFragment(
      SearchAdditionalUnitFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    SearchAdditionalUnitFragment_MembersInjector.injectPrefs(
        instance, prefsProvider.get());
    SearchAdditionalUnitFragment_MembersInjector.injectNetworkUtil(
        instance, ldsNetworkUtilProvider.get());
    // The presenter comes from getSearchAdditionalUnitPresenter() at this point, after the base
    // members are in place. It is requested once per injection, so injecting a new fragment
    // requests a new value.
    SearchAdditionalUnitFragment_MembersInjector.injectPresenter(
        instance, getSearchAdditionalUnitPresenter());
    return instance;
  }

  /**
   * Shares the three base-fragment writes with the other fragments, then receives its unit
   * manager, prefs and date util directly from providers. No presenter is set for this fragment.
   */
  private RecentlyAddedUnitsFragment injectRecentlyAddedUnitsFragment(
      RecentlyAddedUnitsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    RecentlyAddedUnitsFragment_MembersInjector.injectAdditionalUnitManager(
        instance, additionalUnitManagerProvider.get());
    RecentlyAddedUnitsFragment_MembersInjector.injectPrefs(
        instance, prefsProvider.get());
    RecentlyAddedUnitsFragment_MembersInjector.injectDateUtil(
        instance, dateUtilProvider.get());
    return instance;
  }

  /**
   * Same base-fragment steps as the other fragments; after them come only prefs and a presenter
   * taken from getStarredAdditionalUnitPresenter().
   */
  private StarredAdditionalUnitsFragment injectStarredAdditionalUnitsFragment(
      StarredAdditionalUnitsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    StarredAdditionalUnitsFragment_MembersInjector.injectPrefs(
        instance, prefsProvider.get());
    StarredAdditionalUnitsFragment_MembersInjector.injectPresenter(
        instance, getStarredAdditionalUnitPresenter());
    return instance;
  }

  /**
   * Skips every base-activity call, so bus, analytics, prefs and the other base members are not
   * written by this method. Only the internal intents and the presenter from
   * getFingerprintRequiredPresenter() are set.
   */
  private FingerprintRequiredActivity injectFingerprintRequiredActivity(
      FingerprintRequiredActivity instance) {
    FingerprintRequiredActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    FingerprintRequiredActivity_MembersInjector.injectPresenter(
        instance, getFingerprintRequiredPresenter());
    return instance;
  }

  /**
   * Runs the fifteen base-activity steps, then the screen's own presenter, intents and adapter.
   * Internal intents are therefore requested twice, once for the base member and once for this
   * class's member.
   */
  private PreferredLanguageActivity injectPreferredLanguageActivity(
      PreferredLanguageActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(
        instance, syncUtilProvider.get());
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
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector
        .injectIndividualThumbnailsDownloadTaskProvider(
            instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    PreferredLanguageActivity_MembersInjector.injectPresenter(
        instance, getPreferredLanguagePresenter());
    PreferredLanguageActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    // The adapter comes from getPreferredLanguageAdapter() after the presenter, so if that call
    // fails the presenter is already set.
    PreferredLanguageActivity_MembersInjector.injectAdapter(
        instance, getPreferredLanguageAdapter());
    return instance;
  }

  /**
   * Three layers are written in order: fifteen base-activity members, nine drawer-activity
   * members, then seven of the screen's own, for thirty-one writes per injection.
   */
  private MissionaryReferralDetailsActivity injectMissionaryReferralDetailsActivity(
      MissionaryReferralDetailsActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(
        instance, syncUtilProvider.get());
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
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector
        .injectIndividualThumbnailsDownloadTaskProvider(
            instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // The drawer-activity block starts here, and it runs only after every base-activity member is
    // set.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(
        instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(
        instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    // A new AsyncThumbnailUtil is built inline on every injection instead of coming from a
    // provider, so no two injected activities share one.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    // The edit task provider is passed through unchanged; the activity obtains edit tasks from it
    // later, one per get().
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(
        instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // The screen-specific block follows the drawer block, so every inherited member is already set
    // when these members are written.
    MissionaryReferralDetailsActivity_MembersInjector.injectPresenter(
        instance, getMissionaryReferralDetailsPresenter());
    // Given as a Provider, so each image download the screen starts can obtain a task of its own.
    MissionaryReferralDetailsActivity_MembersInjector
        .injectMissionaryImageDownloadTaskProvider(
            instance, missionaryImageDownloadTaskProvider);
    // The phone, email and address helpers come from their getter methods here, one request per
    // injection and in that fixed order.
    MissionaryReferralDetailsActivity_MembersInjector.injectPhoneUtil(
        instance, getPhoneNumberUtil());
    MissionaryReferralDetailsActivity_MembersInjector.injectEmailUtil(
        instance, getEmailUtil());
    MissionaryReferralDetailsActivity_MembersInjector.injectAddressUtil(
        instance, getAddressUtil());
    MissionaryReferralDetailsActivity_MembersInjector.injectDateUtil(
        instance, dateUtilProvider.get());
    return instance;
  }

  /**
   * Repeats the same fifteen base and nine drawer writes as the referral details screen, then adds
   * five of its own: presenter, map menu util, UI util, Application and file util.
   */
  private LocateReferralOnMapActivity injectLocateReferralOnMapActivity(
      LocateReferralOnMapActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(
        instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
        instance, additionalSecurityUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectSyncUtilForBase(
        instance, syncUtilProvider.get());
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
    LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance,
        Preconditions.checkNotNull(
            appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector
        .injectIndividualThumbnailsDownloadTaskProvider(
            instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(
        instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(
        instance, photoUtilProvider.get());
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
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(
        instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // The presenter is requested from getLocateReferralOnMapPresenter() before the map, UI and
    // file helpers below.
    LocateReferralOnMapActivity_MembersInjector.injectPresenter(
        instance, getLocateReferralOnMapPresenter());
    LocateReferralOnMapActivity_MembersInjector.injectMapMenuViewUtil(
        instance, mapMenuViewUtilProvider.get());
    LocateReferralOnMapActivity_MembersInjector.injectUiUtil(
        instance, ldsUiUtilProvider.get());
    // The only injector that hands over the Application itself, taken from its provider at this
    // moment.
    LocateReferralOnMapActivity_MembersInjector.injectApp(
        instance, provideApplication$ldstools_releaseProvider.get());
    LocateReferralOnMapActivity_MembersInjector.injectFileUtil(
        instance, fileUtilProvider.get());
    return instance;
  }
}
