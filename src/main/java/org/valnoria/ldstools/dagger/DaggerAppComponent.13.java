/*
 * Fills the injectable fields of the custom list screens, the calendar screens and the calendar
 * sync object. Each private inject method takes an instance that already exists, calls generated
 * MembersInjector static methods with values pulled from the Provider fields or from appModule,
 * and returns that same instance. Injection runs from the most general class down: the shared
 * fragment or activity base members first, then the drawer-activity members where they apply, then
 * the concrete class's own members. Every Provider field and appModule is dereferenced without a
 * null check, so all of them must be assigned before any inject method is called.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.individualcustomlistitem.IndividualCustomListItemManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.task.LoadCustomListFromNfcTask;
import org.valnoria.ldstools.ui.activity.CalendarActivity;
import org.valnoria.ldstools.ui.activity.CalendarActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.CustomListEditActivity;
import org.valnoria.ldstools.ui.activity.CustomListSelectionActivity;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.fragment.CalendarAgendaViewFragment;
import org.valnoria.ldstools.ui.fragment.CalendarAgendaViewFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.CustomListEditFragment;
import org.valnoria.ldstools.ui.fragment.CustomListEditFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.CustomListFragment;
import org.valnoria.ldstools.ui.fragment.CustomListFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.CustomListSelectionFragment;
import org.valnoria.ldstools.ui.fragment.CustomListSelectionFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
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
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync_MembersInjector;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

/**
 * Generated component that injects members into the app's custom list and
 * calendar screens, along with the calendar sync.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each Provider field is shared by every inject method that needs that type. Calling get() on
     * it yields the value for one injection, so whether two screens receive the same object
     * depends on how that provider was built, not on this class.
     */
    private Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

    private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

    /**
     * Unlike the Provider fields, the module is called directly for the async utility at each
     * injection. Its result is null-checked at every call site, so the module must be set before
     * any inject method runs.
     */
    private AppModule appModule;

    private Provider<CalendarColorManager> calendarColorManagerProvider;

    private Provider<CalendarEventAssetManager> calendarEventAssetManagerProvider;

    private Provider<CalendarEventManager> calendarEventManagerProvider;

    private Provider<CalendarManager> calendarManagerProvider;

    private Provider<ColorsUtil> colorsUtilProvider;

    private Provider<CustomListItemManager> customListItemManagerProvider;

    private Provider<CustomListItemViewManager> customListItemViewManagerProvider;

    private Provider<CustomListManager> customListManagerProvider;

    private Provider<DatabaseManager> databaseManagerProvider;

    private Provider<DrawerMenu> drawerMenuProvider;

    /**
     * This handle is passed to the drawer activity as the Provider itself, never resolved here.
     * The activity can therefore create edit tasks later, as many as it needs.
     */
    private Provider<EditIndividualTask> editIndividualTaskProvider;

    private Provider<EditProfileUtil> editProfileUtilProvider;

    private Provider<ExternalIntents> externalIntentsProvider;

    /**
     * Used only when filling LDSCalendarSync, which receives the resolved service.
     */
    private Provider<LDSCalendarService> getCalendarServiceProvider;

    private Provider<IndividualCustomListItemManager>
            individualCustomListItemManagerProvider;

    private Provider<IndividualManager> individualManagerProvider;

    /**
     * Passed whole to every activity base injection instead of a single resolved task. Each
     * activity can then create download tasks on demand.
     */
    private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

    private Provider<InternalIntents> internalIntentsProvider;

    private Provider<LDSToolsConfig> lDSToolsConfigProvider;

    private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

    private Provider<LdsUiUtil> ldsUiUtilProvider;

    private Provider<LdsUnitManager> ldsUnitManagerProvider;

    /**
     * Handed to CustomListFragment as a Provider, so the fragment can obtain a task at the moment
     * it reads a list from NFC rather than at injection time.
     */
    private Provider<LoadCustomListFromNfcTask> loadCustomListFromNfcTaskProvider;

    private Provider<PhotoUtil> photoUtilProvider;

    private Provider<PlayServicesUtil> playServicesUtilProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;

    private Provider<Application> provideApplication$ldstools_releaseProvider;

    private Provider<Bus> provideBus$ldstools_releaseProvider;

    private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;

    private Provider<Gson> provideGson$ldstools_releaseProvider;

    private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;

    private Provider<StringUtil> stringUtilProvider;

    private Provider<SyncUtil> syncUtilProvider;

    private Provider<TempleRecommendUtil> templeRecommendUtilProvider;

    private Provider<TipsUtil> tipsUtilProvider;

    private Provider<UpdateUtil> updateUtilProvider;

    private Provider<WebserviceUtil> webserviceUtilProvider;

    /**
     * Fills a CustomListFragment and returns the same object so callers can chain the result. The
     * bus, analytics and coroutine context go in through the common fragment injector before the
     * list-specific members. Every value except the NFC task provider is resolved at this moment.
     */
    private CustomListFragment injectCustomListFragment(
            CustomListFragment instance) {
        // These three base fragment members come first, in this order, in every fragment injector
        // in this component. Keeping that order means members a subclass relies on from its base
        // are already present when later assignments run.
        LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());

        CustomListFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
        // The list sync is not held in a field. It comes from a call to getLDSCustomListSync on
        // this component, made once per injection, so each of the three custom list fragments gets
        // its value through the same method.
        CustomListFragment_MembersInjector.injectCustomListServices(instance, getLDSCustomListSync());
        CustomListFragment_MembersInjector.injectCustomListManager(instance, customListManagerProvider.get());
        CustomListFragment_MembersInjector.injectCustomListItemViewManager(
                instance, customListItemViewManagerProvider.get());
        // The Provider is injected rather than get(), so no NFC task is built until the fragment
        // asks for one.
        CustomListFragment_MembersInjector.injectLoadCustomListFromNfcTaskProvider(instance, loadCustomListFromNfcTaskProvider);
        // checkNotNull turns a null return from the module into a NullPointerException carrying
        // the given message, at injection time rather than on first use. The module method is
        // invoked on each injection, so one instance per screen unless the module itself caches.
        CustomListFragment_MembersInjector.injectAsyncUtilVoid(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        CustomListFragment_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
        CustomListFragment_MembersInjector.injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
        CustomListFragment_MembersInjector.injectGson(instance, provideGson$ldstools_releaseProvider.get());
        return instance;
    }

    /**
     * Fills a CustomListEditFragment. After the three base fragment members, it adds the list,
     * list item and item view managers, the individual manager, the UI utility and the
     * application. Unlike CustomListFragment, it receives no intents, NFC task provider, menu
     * utility or Gson.
     */
    private CustomListEditFragment injectCustomListEditFragment(
            CustomListEditFragment instance) {
        LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
        // Same getLDSCustomListSync call as the other custom list fragments, evaluated again for
        // this instance.
        CustomListEditFragment_MembersInjector.injectCustomListServices(instance, getLDSCustomListSync());
        CustomListEditFragment_MembersInjector.injectCustomListManager(instance, customListManagerProvider.get());
        CustomListEditFragment_MembersInjector.injectCustomListItemManager(instance, customListItemManagerProvider.get());
        CustomListEditFragment_MembersInjector.injectCustomListItemViewManager(instance, customListItemViewManagerProvider.get());
        CustomListEditFragment_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
        CustomListEditFragment_MembersInjector.injectUiUtil(instance, ldsUiUtilProvider.get());
        CustomListEditFragment_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
        return instance;
    }

    /**
     * Fills a CustomListEditActivity with only the fourteen base activity members. There are no
     * drawer or edit-activity specific injections, so anything this activity needs beyond the base
     * must come from elsewhere.
     */
    private CustomListEditActivity injectCustomListEditActivity(
            CustomListEditActivity instance) {
        LDSToolsActivity_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
        // The ForBase members are assigned first. The activity base keeps security, sync, update,
        // database and intents references under these names.
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(instance, ldsUnitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
        // Same null check as in the fragment injectors. A null async utility from the module
        // aborts injection of this activity with a NullPointerException, leaving later members
        // such as the coroutine context and tips utility unset.
        LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        // Provider is passed so the activity base can start a fresh thumbnail download task each
        // time instead of reusing one.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
        // The input method manager is the last base member. Any new base activity member should be
        // appended to the same sequence in all three activity injectors, or one activity will miss
        // it.
        LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
        return instance;
    }

    /**
     * Identical sequence to the edit activity: fourteen base members and nothing else. The two
     * methods differ only in the parameter type.
     */
    private CustomListSelectionActivity injectCustomListSelectionActivity(
            CustomListSelectionActivity instance) {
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
        return instance;
    }

    /**
     * Fills a CustomListSelectionFragment. It needs the individual-to-list-item manager in
     * addition to the list and item managers, which the other list fragments do not receive.
     */
    private CustomListSelectionFragment injectCustomListSelectionFragment(
            CustomListSelectionFragment instance) {
        LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());

        CustomListSelectionFragment_MembersInjector.injectCustomListManager(instance, customListManagerProvider.get());
        CustomListSelectionFragment_MembersInjector.injectCustomListItemManager(instance, customListItemManagerProvider.get());
        CustomListSelectionFragment_MembersInjector.injectIndividualCustomListItemManager(instance, individualCustomListItemManagerProvider.get());
        // Again obtained through getLDSCustomListSync, so a change to how list sync is built
        // affects this fragment, the list fragment and the edit fragment together.
        CustomListSelectionFragment_MembersInjector.injectCustomListServices(instance, getLDSCustomListSync());
        CustomListSelectionFragment_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
        CustomListSelectionFragment_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
        return instance;
    }

    /**
     * Fills a CalendarActivity across three layers. First the fourteen base activity members, then
     * nine drawer-activity members, then the calendar's own external intents. It is the only
     * injector here that reaches the drawer layer.
     */
    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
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
        // Same module call and null check as the other activities. Failure here stops before any
        // drawer member is set.
        LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManager$ldstools_releaseProvider.get());
        // Drawer members start only after every base member is in place, matching the class
        // hierarchy from base to drawer to calendar.
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
        // Internal intents are injected twice for this activity: once under the base name and once
        // for the drawer layer. Both values come from separate get() calls on the same Provider.
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
        // A new AsyncThumbnailUtil is constructed on every injection, so each CalendarActivity
        // instance has its own rather than sharing one.
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, new AsyncThumbnailUtil<>());
        // The edit task Provider is injected as a handle, like the thumbnail and NFC task
        // providers, so tasks are created by the activity when needed.
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, editIndividualTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
        // The only member specific to CalendarActivity. It is set last, after both inherited
        // layers.
        CalendarActivity_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
        return instance;
    }

    /**
     * Fills a CalendarAgendaViewFragment. After the base fragment members it gets intents, the
     * calendar sync, colors utility, config, application, and the calendar and calendar event
     * managers.
     */
    private CalendarAgendaViewFragment injectCalendarAgendaViewFragment(
            CalendarAgendaViewFragment instance) {
        LDSToolsFragment_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(instance, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(instance, provideCoroutineContextProvider$ldstools_releaseProvider.get());
        CalendarAgendaViewFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
        // The calendar sync is obtained by calling getLDSCalendarSync on this component at each
        // injection, not from a Provider field.
        CalendarAgendaViewFragment_MembersInjector.injectCalendarSync(instance, getLDSCalendarSync());
        CalendarAgendaViewFragment_MembersInjector.injectColorsUtil(instance, colorsUtilProvider.get());
        CalendarAgendaViewFragment_MembersInjector.injectLdsToolsConfig(instance, lDSToolsConfigProvider.get());
        CalendarAgendaViewFragment_MembersInjector.injectApplication(instance, provideApplication$ldstools_releaseProvider.get());
        CalendarAgendaViewFragment_MembersInjector.injectCalendarManager(instance, calendarManagerProvider.get());
        CalendarAgendaViewFragment_MembersInjector.injectCalendarEventManager(instance, calendarEventManagerProvider.get());
        return instance;
    }

    /**
     * Fills an LDSCalendarSync with eleven members. It has no base-class injections, so prefs and
     * bus are set through its own injector. The calendar, event, asset and color managers are all
     * supplied here, and the same instance is returned.
     */
    private LDSCalendarSync injectLDSCalendarSync(LDSCalendarSync instance) {
        LDSCalendarSync_MembersInjector.injectPrefs(instance, prefsProvider.get());
        LDSCalendarSync_MembersInjector.injectBus(instance, provideBus$ldstools_releaseProvider.get());
        // The calendar service Provider field is read only in this method.
        LDSCalendarSync_MembersInjector.injectCalendarService(instance, getCalendarServiceProvider.get());
        // Same module call and null check used by the list fragment and the activities. A null
        // result stops injection before the managers, network utility, config and webservice
        // utility are assigned.
        LDSCalendarSync_MembersInjector.injectAsyncUtilVoid(instance, Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method"));
        LDSCalendarSync_MembersInjector.injectCalendarManager(instance, calendarManagerProvider.get());
        LDSCalendarSync_MembersInjector.injectCalendarEventManager(instance, calendarEventManagerProvider.get());
        LDSCalendarSync_MembersInjector.injectCalendarEventAssetManager(instance, calendarEventAssetManagerProvider.get());
        LDSCalendarSync_MembersInjector.injectCalendarColorManager(instance, calendarColorManagerProvider.get());
        // The network utility, config and webservice utility are injected last, after all four
        // calendar managers.
        LDSCalendarSync_MembersInjector.injectNetworkUtil(instance, ldsNetworkUtilProvider.get());
        LDSCalendarSync_MembersInjector.injectLdsToolsConfig(instance, lDSToolsConfigProvider.get());
        LDSCalendarSync_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
        return instance;
    }
}
