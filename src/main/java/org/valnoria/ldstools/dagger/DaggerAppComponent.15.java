/*
 * Supplies dependencies to the temple screens and the reports screen by writing values into their
 * fields through per-class injector helpers. Each private inject method takes a screen object that
 * already exists and fills its fields. It fills the ones its base class declares first, then, for
 * activities, those of the drawer base, then its own, and it returns the same object. Values come
 * from the Provider fields held here, from appModule directly, or from objects built on the spot,
 * and every injection shares the same provider fields. These fields must be set before any inject
 * method runs, since each one dereferences them without a null check.
 */
package org.valnoria.ldstools.dagger;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.ReportsActivity;
import org.valnoria.ldstools.ui.activity.ReportsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.TempleDetailsActivity;
import org.valnoria.ldstools.ui.activity.TempleDetailsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.TempleScheduleActivity;
import org.valnoria.ldstools.ui.activity.TempleScheduleActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.TempleScheduleFragment;
import org.valnoria.ldstools.ui.activity.TempleScheduleFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.NearestTemplesListFragment;
import org.valnoria.ldstools.ui.fragment.NearestTemplesListFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.TempleDetailsFragment;
import org.valnoria.ldstools.ui.fragment.TempleDetailsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.ux.temple.AllTemplesListFragment;
import org.valnoria.ldstools.ux.temple.AllTemplesListFragment_MembersInjector;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Called directly, not through a Provider, to get the async utility for each activity injection;
   * if this field is null, every activity inject method fails with a NullPointerException.
   */
  private AppModule appModule;

  /**
   * Several inject methods read this provider and most of those below, so changing what one of
   * them returns changes the value every screen that uses it receives.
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
   * Handed to activities as the Provider itself rather than a value, so the activity can ask it
   * for task objects later, whenever it needs them.
   */
  private Provider<IndividualThumbnailsDownloadTask>
      individualThumbnailsDownloadTaskProvider;

  /**
   * Becomes the cc field on every activity and fragment injected here, so all of them get their
   * coroutine contexts from the same source.
   */
  private Provider<CoroutineContextProvider>
      provideCoroutineContextProvider$ldstools_releaseProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<IndividualManager> individualManagerProvider;

  /**
   * Like the thumbnails task provider, passed whole to drawer activities so they can obtain edit
   * tasks on demand rather than holding one from injection time.
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<TempleDetailsManager> templeDetailsManagerProvider;

  private Provider<DateUtil> dateUtilProvider;

  private Provider<TempleOrdinanceScheduleManager> templeOrdinanceScheduleManagerProvider;

  /**
   * Read only when injecting the nearest temples list fragment.
   */
  private Provider<LDSMapsService> getMapsServiceProvider;

  private Provider<WebserviceUtil> webserviceUtilProvider;

  private Provider<MapUtil> mapUtilProvider;

  private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  /**
   * Read only when injecting the all temples list fragment.
   */
  private Provider<LdsUiUtil> ldsUiUtilProvider;

  /**
   * Fills a temple details activity in three layers: the LDSToolsActivity fields, then the
   * LDSToolsDrawerActivity fields, then its own temple, intent and address fields. It returns the
   * instance it was given so the caller can chain the call.
   */
  private TempleDetailsActivity injectTempleDetailsActivity(TempleDetailsActivity instance) {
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
    // Calls the module method on every injection and wraps the result in
    // Preconditions.checkNotNull. A null return throws a NullPointerException with the quoted
    // message, so the activity is never left with a null async utility.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    // The provider object goes in here, not a task; nothing is created at injection time.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // Drawer-level fields start here; they apply because this activity extends the drawer activity
    // base.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // internalIntentsProvider is read a second time for the drawer-level field. Both fields hold
    // whatever their own get() call returned, so whether they share one object depends on how that
    // provider is set up.
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    // A new AsyncThumbnailUtil is built on each injection, so no two activities share one and
    // nothing in the component keeps a reference to it.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // The temples utility and the address utility come from component methods rather than provider
    // fields, and they are called again on each injection.
    TempleDetailsActivity_MembersInjector.injectTemplesUtil(instance, getTemplesUtil());
    TempleDetailsActivity_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    TempleDetailsActivity_MembersInjector.injectAddressUtil(instance, getAddressUtil());
    return instance;
  }

  /**
   * Fragments get only three base fields (bus, analytics and cc) from
   * LDSToolsFragment_MembersInjector, then the temple details fields; there is no drawer layer.
   */
  private TempleDetailsFragment injectTempleDetailsFragment(TempleDetailsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    TempleDetailsFragment_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    TempleDetailsFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    TempleDetailsFragment_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    TempleDetailsFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Same temples and address utilities as the details activity receives, obtained through the
    // same component methods.
    TempleDetailsFragment_MembersInjector.injectTemplesUtil(instance, getTemplesUtil());
    TempleDetailsFragment_MembersInjector.injectAddressUtil(instance, getAddressUtil());
    return instance;
  }

  /**
   * Besides the three fragment base fields, the all temples list gets a presenter, the internal
   * intents and the UI utility.
   */
  private AllTemplesListFragment injectAllTemplesListFragment(AllTemplesListFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    // The presenter is obtained through a component method on each injection instead of a provider
    // field.
    AllTemplesListFragment_MembersInjector.injectPresenter(instance, getAllTemplesListPresenter());
    AllTemplesListFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    AllTemplesListFragment_MembersInjector.injectLdsUiUtil(instance, ldsUiUtilProvider.get());
    return instance;
  }

  /**
   * The nearest temples list needs the most fragment-level dependencies: the temple details
   * manager, the web service and maps service, the map and network utilities, and the string and
   * date utilities. All of them are read at injection time, so each provider must be ready by
   * then.
   */
  private NearestTemplesListFragment injectNearestTemplesListFragment(
      NearestTemplesListFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    NearestTemplesListFragment_MembersInjector.injectTempleDetailsManager(instance, templeDetailsManagerProvider.get());
    NearestTemplesListFragment_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    // getMapsServiceProvider is a Provider field despite its name; the service instance comes from
    // its get() call.
    NearestTemplesListFragment_MembersInjector.injectLdsMapsService(instance, getMapsServiceProvider.get());
    NearestTemplesListFragment_MembersInjector.injectMapUtil(instance, mapUtilProvider.get());
    NearestTemplesListFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    NearestTemplesListFragment_MembersInjector.injectNetworkUtil(instance, ldsNetworkUtilProvider.get());
    // The temples utility is built through the same component method used for the temple details
    // screens.
    NearestTemplesListFragment_MembersInjector.injectTemplesUtil(instance, getTemplesUtil());
    NearestTemplesListFragment_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    NearestTemplesListFragment_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    return instance;
  }

  /**
   * Same base and drawer sequence as the temple details activity, followed by the
   * schedule-specific managers, the sync helpers, and the date and temples utilities.
   */
  private TempleScheduleActivity injectTempleScheduleActivity(TempleScheduleActivity instance) {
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
    // Same null-checked module call as in the other activity inject methods, so a null async
    // utility fails here as well.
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
    // Schedule-level fields start here, after every base and drawer field has been set.
    TempleScheduleActivity_MembersInjector.injectTempleDetailsManager(instance, templeDetailsManagerProvider.get());
    TempleScheduleActivity_MembersInjector.injectTempleOrdinanceScheduleManager(instance, templeOrdinanceScheduleManagerProvider.get());
    // The two sync helpers are obtained through component methods on each injection rather than
    // from provider fields.
    TempleScheduleActivity_MembersInjector.injectAllTempleSchedulesSync(instance, getAllTempleSchedulesSync());
    TempleScheduleActivity_MembersInjector.injectAllTempleDetailsSync(instance, getAllTempleDetailsSync());
    TempleScheduleActivity_MembersInjector.injectDateUtil(instance, dateUtilProvider.get());
    TempleScheduleActivity_MembersInjector.injectTemplesUtil(instance, getTemplesUtil());
    return instance;
  }

  /**
   * The schedule fragment receives the three fragment base fields plus the same two temple
   * managers that the schedule activity gets from these providers.
   */
  private TempleScheduleFragment injectTempleScheduleFragment(TempleScheduleFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    TempleScheduleFragment_MembersInjector.injectTempleDetailsManager(instance, templeDetailsManagerProvider.get());
    TempleScheduleFragment_MembersInjector.injectTempleOrdinanceScheduleManager(instance, templeOrdinanceScheduleManagerProvider.get());
    return instance;
  }

  /**
   * The reports activity gets the full activity base and drawer field set, but at its own level it
   * takes only the internal intents.
   */
  private ReportsActivity injectReportsActivity(ReportsActivity instance) {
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
    // Null-checked module call, the same as in the other activity inject methods.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    // A fresh thumbnail utility again, so the reports screen gets its own object and shares none
    // with the other activities.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    // This is a third internal intents field on the same object, filled by its own get() call
    // after the base and drawer ones.
    ReportsActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    return instance;
  }
}
