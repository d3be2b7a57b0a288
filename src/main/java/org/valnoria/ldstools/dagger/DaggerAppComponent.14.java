/*
 * Fills in the dependencies of calendar, event-view and temple screens by calling per-class member
 * injector helpers, one field at a time, with values taken from the provider fields the component
 * holds. Each inject method takes an already constructed activity or fragment, sets its fields and
 * returns the same object. Activities first receive the fields shared by every LDSToolsActivity,
 * drawer activities then receive the drawer fields, and the concrete class gets its own last.
 * Fragments follow the same pattern, with the LDSToolsFragment fields set first. All methods read
 * the same provider fields, which must be set before any injection runs, or the first get() on a
 * null field throws a NullPointerException.
 */
package org.valnoria.ldstools.dagger;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditCalendarSubscriptionsTask;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.SaveCalendarSubscriptionsTask;
import org.valnoria.ldstools.ui.activity.CalendarSubscriptionsActivity;
import org.valnoria.ldstools.ui.activity.CalendarsToDisplayActivity;
import org.valnoria.ldstools.ui.activity.EventViewActivity;
import org.valnoria.ldstools.ui.activity.EventViewActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.TemplesActivity;
import org.valnoria.ldstools.ui.activity.TemplesActivity_MembersInjector;
import org.valnoria.ldstools.ui.fragment.CalendarSubscriptionsFragment;
import org.valnoria.ldstools.ui.fragment.CalendarSubscriptionsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.CalendarsToDisplayFragment;
import org.valnoria.ldstools.ui.fragment.CalendarsToDisplayFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.EventViewFragment;
import org.valnoria.ldstools.ui.fragment.EventViewFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.ColorsUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

/*
 * Private helper methods that inject dependencies into the activities and fragments of the
 * app, wiring each one to the providers held by the component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module called directly on every activity injection for the async util value, instead of
   * through a Provider field; its result is null-checked at each call.
   */
  private AppModule appModule;

  /**
   * The provider fields below are shared by all inject methods. Each get() asks the provider for a
   * value at that moment, so whether two screens receive the same object is decided by the
   * provider, not by this class.
   */
  private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;
  private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;
  private Provider<PlayServicesUtil> playServicesUtilProvider;

  private Provider<SyncUtil> syncUtilProvider;

  private Provider<UpdateUtil> updateUtilProvider;

  private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<IndividualManager> individualManagerProvider;

  private Provider<StringUtil> stringUtilProvider;

  private Provider<EditProfileUtil> editProfileUtilProvider;

  private Provider<DrawerMenu> drawerMenuProvider;

  private Provider<PhotoUtil> photoUtilProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;
  private Provider<LdsUnitManager> ldsUnitManagerProvider;

  private Provider<TipsUtil> tipsUtilProvider;

  private Provider<Bus> provideBus$ldstools_releaseProvider;

  private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private Provider<TempleDetailsManager> templeDetailsManagerProvider;

  private Provider<Prefs> prefsProvider;

  /**
   * Kept as a Provider and handed over whole, not resolved with get(), so the receiving activity
   * can request a download task whenever it needs one after injection.
   */
  private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

  private Provider<CalendarManager> calendarManagerProvider;

  private Provider<ColorsUtil> colorsUtilProvider;

  /**
   * Passed unresolved to CalendarsToDisplayFragment, which can obtain edit tasks from it on
   * demand.
   */
  private Provider<EditCalendarSubscriptionsTask> editCalendarSubscriptionsTaskProvider;

  /**
   * Passed unresolved to CalendarSubscriptionsFragment, which can obtain save tasks from it on
   * demand.
   */
  private Provider<SaveCalendarSubscriptionsTask> saveCalendarSubscriptionsTaskProvider;

  private Provider<CalendarEventManager> calendarEventManagerProvider;

  private Provider<CalendarEventAssetManager> calendarEventAssetManagerProvider;

  /**
   * Passed unresolved to the drawer activities, EventViewActivity and TemplesActivity, as their
   * individual edit data task provider.
   */
  private Provider<EditIndividualTask> editIndividualTaskProvider;

  /**
   * Injects only the LDSToolsActivity-level fields, since this activity receives no drawer or
   * class-specific members here. The same fifteen-call base sequence is repeated in all four
   * activity methods, so a change to LDSToolsActivity's injected members needs the same edit in
   * each of them.
   */
  private CalendarsToDisplayActivity injectCalendarsToDisplayActivity(
      CalendarsToDisplayActivity instance) {
    // Each get() is evaluated just before its injector call, so a provider that throws stops
    // injection partway, leaving the earlier fields set and the later ones unset.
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
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a null async util fails here during injection instead of surfacing
    // later inside the activity.
    LDSToolsActivity_MembersInjector.injectAsyncUtil(
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // The Provider object itself is injected, not a task, so the activity can call get() on it
    // each time it starts a thumbnail download.
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // Returning the argument lets a caller inject and use the activity in one expression; the
    // object returned is the one passed in.
    return instance;
  }

  /**
   * Fragment base fields (bus, analytics and the coroutine context value) are set first, then the
   * CalendarsToDisplayFragment members.
   */
  private CalendarsToDisplayFragment injectCalendarsToDisplayFragment(
      CalendarsToDisplayFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    CalendarsToDisplayFragment_MembersInjector.injectCalendarManager(
        instance, calendarManagerProvider.get());
    CalendarsToDisplayFragment_MembersInjector.injectColorsUtil(instance, colorsUtilProvider.get());
    CalendarsToDisplayFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Unlike the neighbouring fields, this one receives the provider, so each edit of calendar
    // subscriptions can start from a task fetched at that time.
    CalendarsToDisplayFragment_MembersInjector.injectEditCalendarSubscriptionsProvider(
        instance, editCalendarSubscriptionsTaskProvider);
    CalendarsToDisplayFragment_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    return instance;
  }

  /**
   * Same base-activity sequence as injectCalendarsToDisplayActivity, with no further members; the
   * two methods must be kept in step when LDSToolsActivity gains or loses an injected field.
   */
  private CalendarSubscriptionsActivity injectCalendarSubscriptionsActivity(
      CalendarSubscriptionsActivity instance) {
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
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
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
   * Sets the three LDSToolsFragment base fields, then four subscription-fragment members, one of
   * which is a task provider rather than a resolved value.
   */
  private CalendarSubscriptionsFragment injectCalendarSubscriptionsFragment(
      CalendarSubscriptionsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    CalendarSubscriptionsFragment_MembersInjector.injectUnitManager(
        instance, ldsUnitManagerProvider.get());
    CalendarSubscriptionsFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    CalendarSubscriptionsFragment_MembersInjector.injectSaveSubscriptionsTaskProvider(
        instance, saveCalendarSubscriptionsTaskProvider);
    CalendarSubscriptionsFragment_MembersInjector.injectColorsUtil(
        instance, colorsUtilProvider.get());
    return instance;
  }

  /**
   * Runs three layers in order: the LDSToolsActivity fields, then the LDSToolsDrawerActivity
   * fields, then EventViewActivity's own external intents, following the class chain from base to
   * concrete type.
   */
  private EventViewActivity injectEventViewActivity(EventViewActivity instance) {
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
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // Drawer-level members start here. In this class only EventViewActivity and TemplesActivity
    // are injected through this layer.
    LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    // InternalIntents is requested a second time for the drawer level, after the base level's
    // injectInternalIntentsForBase. The two fields hold the same object only if the provider
    // returns the same one on each get().
    LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    // Built with a plain constructor on every injection, so each drawer activity gets its own
    // AsyncThumbnailUtil rather than one shared through a provider.
    LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(
        instance, new AsyncThumbnailUtil<>());
    // Hands over the edit-task provider unresolved, so the drawer level can fetch edit tasks after
    // injection instead of holding one fixed task.
    LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
        instance, editIndividualTaskProvider);
    LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
        instance, templeRecommendUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
    LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(
        instance, editProfileUtilProvider.get());
    // The external intents member belongs to EventViewActivity itself and is set only after both
    // inherited layers are in place.
    EventViewActivity_MembersInjector.injectExternalIntents(
        instance, externalIntentsProvider.get());
    return instance;
  }

  /**
   * Fragment injection with no drawer layer: the three base fields, then six event-view members
   * taken from provider fields and one from getAddressUtil().
   */
  private EventViewFragment injectEventViewFragment(EventViewFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalytics$ldstools_releaseProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    EventViewFragment_MembersInjector.injectExternalIntents(
        instance, externalIntentsProvider.get());
    EventViewFragment_MembersInjector.injectInternalIntents(
        instance, internalIntentsProvider.get());
    EventViewFragment_MembersInjector.injectEventManager(
        instance, calendarEventManagerProvider.get());
    EventViewFragment_MembersInjector.injectEventAssetManager(
        instance, calendarEventAssetManagerProvider.get());
    EventViewFragment_MembersInjector.injectCalendarManager(
        instance, calendarManagerProvider.get());
    EventViewFragment_MembersInjector.injectIndividualManager(
        instance, individualManagerProvider.get());
    // The address util value comes from calling getAddressUtil() at injection time, not from a
    // Provider field of this class.
    EventViewFragment_MembersInjector.injectAddressUtil(instance, getAddressUtil());
    return instance;
  }

  /**
   * Mirrors injectEventViewActivity for the base and drawer layers and differs only in the final
   * class-specific member, so changes to either inherited layer must be applied to both methods.
   */
  private TemplesActivity injectTemplesActivity(TemplesActivity instance) {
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
        instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
        instance, individualThumbnailsDownloadTaskProvider);
    LDSToolsActivity_MembersInjector.injectCc(
        instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
    LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
    LDSToolsActivity_MembersInjector.injectInputMethodManager(
        instance, provideInputMethodManager$ldstools_releaseProvider.get());
    // As in injectEventViewActivity, the drawer layer here also creates a fresh AsyncThumbnailUtil
    // and passes the edit-task provider unresolved.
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
    // TemplesActivity's own member, the temple details manager, is injected after every inherited
    // field is set.
    TemplesActivity_MembersInjector.injectTempleDetailsManager(
        instance, templeDetailsManagerProvider.get());
    return instance;
  }
}
