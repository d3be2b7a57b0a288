/*
 * Fills the dependency fields of the app's screens, with one private method per activity or
 * fragment type. Each method takes an already built instance, sets its members through the
 * matching MembersInjector helpers and returns that same instance. Values come from the Provider
 * fields held on this component, from the appModule object for the async utilities, from getter
 * methods for presenters and some helpers, or from objects built on the spot such as
 * AsyncThumbnailUtil. Each method calls the injectors from the most general base type to the most
 * specific one. A screen therefore first receives the members shared by all fragments or all
 * activities, then its own. The fields are read on every call, so each must hold a provider or
 * module before an inject method that uses it runs, or get() fails with a NullPointerException.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.MissionaryImageDownloadTask;
import org.valnoria.ldstools.ui.activity.CustomListActivity;
import org.valnoria.ldstools.ui.activity.CustomListActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.MissionaryMapActivity;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.MissionaryMapFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryMapFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.ColorsUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.customlist.CustomListsActivity;
import org.valnoria.ldstools.ux.customlist.CustomListsFragment;
import org.valnoria.ldstools.ux.customlist.CustomListsFragment_MembersInjector;
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListFragment;
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListFragment_MembersInjector;
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralActivity;
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralActivity_MembersInjector;
import org.valnoria.ldstools.ux.missionary.ward.WardMissionariesFragment;
import org.valnoria.ldstools.ux.missionary.ward.WardMissionariesFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

/**
 * Holds one Provider per bindable type. Each screen's inject method reads whichever of them that
 * screen needs, so two screens needing the same type go through the same Provider field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields are read with get() at injection time. Whether get() hands back a shared
   * object or a new one is decided by the provider stored here, not by the inject methods.
   */
  private Provider<Application> provideApplication$ldstools_releaseProvider;

  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<Prefs> prefsProvider;

  private Provider<DateUtil> dateUtilProvider;

  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

  /**
   * Passed to the referral list fragment as the Provider rather than as an instance, so the
   * fragment can call get() later, as often as it needs, after injection has finished.
   */
  private Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  /**
   * Handed to every LDSToolsActivity-based screen as the Provider itself, the same way as
   * missionaryImageDownloadTaskProvider and editIndividualTaskProvider.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<CustomListManager> customListManagerProvider;

  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

  private Provider<PlayServicesUtil> playServicesUtilProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  /**
   * InputMethodManager is the Android system service for the soft keyboard; every activity method
   * here passes it to the LDSToolsActivity tier.
   */
  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<ColorsUtil> colorsUtilProvider;

  private Provider<MapMenuViewUtil> mapMenuViewUtilProvider;

  /**
   * Module object called directly, without a Provider, for the async utilities. Each inject method
   * that needs one calls the module again, so each screen gets whatever that provides method
   * returns at that moment.
   */
  private AppModule appModule;

  private Provider<MissionaryManager> missionaryManagerProvider;

  private Provider<MapUtil> mapUtilProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<EditIndividualTask> editIndividualTaskProvider;

  /**
   * Injects the fields every fragment shares through LDSToolsFragment_MembersInjector, then the
   * two ward-missionary members, and returns the same instance it was given so a caller can use it
   * in one expression.
   */
  private WardMissionariesFragment injectWardMissionariesFragment(
      WardMissionariesFragment instance) {
    // Base fragment tier: bus, analytics and coroutine context are set by these three calls, in
    // this order, at the start of every fragment method in this class.
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    WardMissionariesFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    // The presenter is obtained by calling getWardMissionariesPresenter() at this point rather
    // than read from a stored Provider field.
    WardMissionariesFragment_MembersInjector.injectPresenter(
        instance, getWardMissionariesPresenter());
    return instance;
  }

  /**
   * Same three base-fragment steps as the ward fragment, followed by eight referral-list members.
   * The presenter and the phone and email helpers come from getters on this component, and the
   * rest come from Provider fields or are built here.
   */
  private MissionaryReferralListFragment injectMissionaryReferralListFragment(
      MissionaryReferralListFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    MissionaryReferralListFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    MissionaryReferralListFragment_MembersInjector.injectDateUtil(
        instance, dateUtilProvider.get());
    MissionaryReferralListFragment_MembersInjector.injectPresenter(
        instance, getMissionaryReferralListPresenter());
    // A new AsyncThumbnailUtil is created for each fragment injected here, so two referral list
    // fragments injected by this method never receive the same AsyncThumbnailUtil object.
    MissionaryReferralListFragment_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    MissionaryReferralListFragment_MembersInjector.injectMissionaryImageDownloadTaskProvider(
        instance, missionaryImageDownloadTaskProvider);
    MissionaryReferralListFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    MissionaryReferralListFragment_MembersInjector.injectPhoneUtil(
        instance, getPhoneNumberUtil());
    MissionaryReferralListFragment_MembersInjector.injectEmailUtil(
        instance, getEmailUtil());
    return instance;
  }

  /**
   * Activities are injected in three tiers: fifteen LDSToolsActivity members, then nine
   * LDSToolsDrawerActivity members, then this activity's own presenter. Adding a member to a base
   * type means updating every method that repeats its tier. The LDSToolsActivity calls appear in
   * four methods here and the drawer calls in three.
   */
  private NewMissionaryReferralActivity injectNewMissionaryReferralActivity(
      NewMissionaryReferralActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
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
    // InternalIntents is fetched here and again for the drawer tier below, each with its own get()
    // call. The two fields hold the same object only if the provider returns the same one each
    // time.
    LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
        instance, internalIntentsProvider.get());
    LDSToolsActivity_MembersInjector.injectPlayServicesUtil(
        instance, playServicesUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    LDSToolsActivity_MembersInjector.injectPrefs(
        instance, prefsProvider.get());
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so injection stops before a null async utility reaches the activity.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    // The Provider itself is injected, so the activity decides when and how often to obtain a
    // thumbnail download task.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // Drawer tier: only activities that are also LDSToolsDrawerActivity types get these nine
    // calls. MissionaryMapActivity does not.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    // As in the referral list fragment, each drawer activity gets its own freshly created
    // AsyncThumbnailUtil rather than one from a provider.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    // EditIndividualTask is also injected as a Provider, so every later get() by the activity goes
    // through editIndividualTaskProvider.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // The presenter is set last, after every base-class and drawer member is already in place on
    // the instance.
    NewMissionaryReferralActivity_MembersInjector.injectPresenter(
        instance, getNewMissionaryReferralPresenter());
    return instance;
  }

  /**
   * Stops after the LDSToolsActivity tier. No drawer members and no activity-specific members are
   * injected here, so this activity receives only the fifteen base fields.
   */
  private MissionaryMapActivity injectMissionaryMapActivity(MissionaryMapActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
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
    LDSToolsActivity_MembersInjector.injectPrefs(
        instance, prefsProvider.get());
    // The module is called once per injected activity. A null return throws the same
    // NullPointerException as in the other activity methods.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Base fragment members first, then eight map members. The boundary task comes from
   * getMissionBoundaryOverlayTask() on this component, and the others come from the module or from
   * Provider fields.
   */
  private MissionaryMapFragment injectMissionaryMapFragment(MissionaryMapFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    MissionaryMapFragment_MembersInjector.injectBoundaryTask(
        instance, getMissionBoundaryOverlayTask());
    // Uses the Long variant of the module's async utility, while the activities receive the Void
    // variant. A null result throws NullPointerException here too.
    MissionaryMapFragment_MembersInjector.injectAsyncUtilLong(
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilLong$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
    MissionaryMapFragment_MembersInjector.injectMissionaryManager(
        instance, missionaryManagerProvider.get());
    MissionaryMapFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    MissionaryMapFragment_MembersInjector.injectMapUtil(instance, mapUtilProvider.get());
    MissionaryMapFragment_MembersInjector.injectMapMenuViewUtil(
        instance, mapMenuViewUtilProvider.get());
    MissionaryMapFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Gives the fragment the Application object from the provider field, a Context tied to the
    // whole process rather than to any one activity.
    MissionaryMapFragment_MembersInjector.injectApplication(
        instance, provideApplication$ldstools_releaseProvider.get());
    return instance;
  }

  /**
   * Runs the full activity and drawer tiers with nothing after them, so any member declared only
   * on CustomListsActivity would stay unset by this method.
   */
  private CustomListsActivity injectCustomListsActivity(CustomListsActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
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
    LDSToolsActivity_MembersInjector.injectPrefs(
        instance, prefsProvider.get());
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
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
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
   * Base fragment tier, then four custom-lists members. The presenter from
   * getCustomListsPresenter() is set last, after the intents, colors and Application fields.
   */
  private CustomListsFragment injectCustomListsFragment(CustomListsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    CustomListsFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    CustomListsFragment_MembersInjector.injectColorsUtil(
        instance, colorsUtilProvider.get());
    CustomListsFragment_MembersInjector.injectApplication(
        instance, provideApplication$ldstools_releaseProvider.get());
    CustomListsFragment_MembersInjector.injectPresenter(instance, getCustomListsPresenter());
    return instance;
  }

  /**
   * The same two tiers as CustomListsActivity, plus three CustomListActivity members. Prefs and
   * InternalIntents are injected at more than one tier, each through its own get() call on the
   * same provider.
   */
  private CustomListActivity injectCustomListActivity(CustomListActivity instance) {
    LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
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
    LDSToolsActivity_MembersInjector.injectPrefs(
        instance, prefsProvider.get());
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
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // Of the methods shown, only this one reads customListManagerProvider.
    CustomListActivity_MembersInjector.injectCustomListManager(
        instance, customListManagerProvider.get());
    CustomListActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    // Prefs was already passed to the LDSToolsActivity tier above. This call sets the
    // CustomListActivity field with a second get() on prefsProvider.
    CustomListActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    return instance;
  }
}
