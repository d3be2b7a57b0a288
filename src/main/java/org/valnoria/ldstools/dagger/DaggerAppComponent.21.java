/*
 * Fills the injectable members of several fragments and activities, using the Provider fields and
 * the module held in appModule. Each inject method takes a screen object that already exists,
 * writes its members through static calls on the matching _MembersInjector classes, and returns
 * the same object. The calls shared by many screens come first: the LDSToolsFragment or
 * LDSToolsActivity set, then the LDSToolsDrawerActivity set where a screen uses it, and last the
 * calls for that screen's own class. All methods read the same provider fields, so two screens
 * share an instance only when the provider behind it returns a shared one.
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
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.MissionaryProgressContactActivity;
import org.valnoria.ldstools.ui.activity.MissionaryProgressContactActivity_MembersInjector;
import org.valnoria.ldstools.ui.activity.MissionaryProgressFilterActivity;
import org.valnoria.ldstools.ui.activity.MissionaryProgressReportActivity;
import org.valnoria.ldstools.ui.fragment.EditContactInformationFragment;
import org.valnoria.ldstools.ui.fragment.EditContactInformationFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.EditPhotosFragment;
import org.valnoria.ldstools.ui.fragment.EditPhotosFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.HtvtHouseholdFilterFragment;
import org.valnoria.ldstools.ui.fragment.HtvtHouseholdFilterFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressFilterFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressFilterFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressReportFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressReportFragment_MembersInjector;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressTabFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressTabFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.DrawerMenu;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.HtvtFilterUtil;
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabFragment;
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;

import pocketbus.Bus;

/*
 * Generated component; these helpers inject dependencies into several screens and fragments.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Module read directly, and not through a provider, for the two async-util bindings. Because
     * its methods are called inside each inject method, every injection makes a fresh call, and
     * its result is null-checked there. It must be assigned before any inject method runs.
     */
    private AppModule appModule;

    /**
     * Each Provider field below must be non-null before an inject method reads it, since a null
     * field fails with a NullPointerException at its get call. Whether get returns one shared
     * object or a new one each time depends on how that provider was built, not on this class.
     */
    private Provider<Bus> provideBus$ldstools_releaseProvider;
    private Provider<Analytics> provideAnalytics$ldstools_releaseProvider;
    private Provider<CoroutineContextProvider> provideCoroutineContextProvider$ldstools_releaseProvider;
    private Provider<InputMethodManager> provideInputMethodManager$ldstools_releaseProvider;
    /**
     * Read by nearly every inject method below, and twice for each drawer activity: once for the
     * ForBase member and once for the drawer's own member. Those are two separate get calls, so
     * the two members hold the same object only if this provider returns a shared one.
     */
    private Provider<InternalIntents> internalIntentsProvider;
    private Provider<Prefs> prefsProvider;
    private Provider<EditProfileUtil> editProfileUtilProvider;
    private Provider<IndividualManager> individualManagerProvider;
    private Provider<LdsUnitManager> ldsUnitManagerProvider;
    private Provider<StringUtil> stringUtilProvider;
    private Provider<PhotoUtil> photoUtilProvider;
    /**
     * Not resolved here. EditPhotosFragment gets this Provider itself, so it can call get whenever
     * it needs an ImageDownloadTask, once per call.
     */
    private Provider<ImageDownloadTask> imageDownloadTaskProvider;
    private Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;
    private Provider<SyncUtil> syncUtilProvider;
    private Provider<UpdateUtil> updateUtilProvider;
    private Provider<DatabaseManager> databaseManagerProvider;
    private Provider<PlayServicesUtil> playServicesUtilProvider;
    /**
     * Passed as a Provider, not an instance, to every activity that gets the LDSToolsActivity set,
     * so each of them can get download tasks on demand.
     */
    private Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;
    private Provider<TipsUtil> tipsUtilProvider;
    private Provider<DrawerMenu> drawerMenuProvider;
    /**
     * Handed as a Provider to the drawer activities, and it lands in their
     * injectIndividualEditDataTaskProvider member, so each edit can ask for its own task.
     */
    private Provider<EditIndividualTask> editIndividualTaskProvider;
    private Provider<TempleRecommendUtil> templeRecommendUtilProvider;
    private Provider<Application> provideApplication$ldstools_releaseProvider;
    private Provider<ExternalIntents> externalIntentsProvider;
    private Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider;
    private Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider;
    private Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider;
    private Provider<DateUtil> dateUtilProvider;
    private Provider<HtvtFilterUtil> htvtFilterUtilProvider;
    private Provider<MissionaryProgressFilterUtil> missionaryProgressFilterUtilProvider;
    /**
     * Read only by HomeAndVisitingTeachingTabFragment among these methods. The fragment keeps the
     * factory rather than any model instance.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Three common fragment members (bus, analytics, coroutine context) plus one filter util, four
     * writes in all. The object passed in is the one returned, so a caller can inject and keep
     * using it in one expression.
     */
    private HtvtHouseholdFilterFragment injectHtvtHouseholdFilterFragment(HtvtHouseholdFilterFragment fragment) {
        LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
        // Cc takes the CoroutineContextProvider instance. Each fragment method here writes it as
        // its third common member.
        LDSToolsFragment_MembersInjector.injectCc(fragment,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        // Takes an HtvtFilterUtil, while the two MissionaryProgress filter screens below get a
        // MissionaryProgressFilterUtil through a member of the same name.
        HtvtHouseholdFilterFragment_MembersInjector.injectFilterUtil(fragment, htvtFilterUtilProvider.get());
        return fragment;
    }

    /**
     * Same three common fragment members, then internal intents and the view-model factory, five
     * writes in all.
     */
    private HomeAndVisitingTeachingTabFragment injectHomeAndVisitingTeachingTabFragment(HomeAndVisitingTeachingTabFragment fragment) {
        LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(fragment,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        HomeAndVisitingTeachingTabFragment_MembersInjector.injectInternalIntents(fragment,
                internalIntentsProvider.get());
        // The factory is stored and not used here. Any view models come from it later, inside the
        // fragment.
        HomeAndVisitingTeachingTabFragment_MembersInjector.injectViewModelFactory(fragment,
                viewModelFactoryProvider.get());
        return fragment;
    }

    /**
     * Three common members plus five of its own, eight writes in all. The individual and unit
     * managers come from the same providers the activities use, so sharing them follows those
     * providers.
     */
    private EditContactInformationFragment injectEditContactInformationFragment(EditContactInformationFragment fragment) {
        LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(fragment,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        // From here on, each call writes a member declared for this fragment, and each takes a
        // fresh get from its provider.
        EditContactInformationFragment_MembersInjector.injectEditProfileUtil(fragment, editProfileUtilProvider.get());
        EditContactInformationFragment_MembersInjector.injectPrefs(fragment, prefsProvider.get());
        EditContactInformationFragment_MembersInjector.injectIndividualManager(fragment,
                individualManagerProvider.get());
        EditContactInformationFragment_MembersInjector.injectInternalIntents(fragment, internalIntentsProvider.get());
        EditContactInformationFragment_MembersInjector.injectUnitManager(fragment, ldsUnitManagerProvider.get());
        return fragment;
    }

    /**
     * Three common members plus eight of its own, eleven writes. Two of them are not plain
     * instances: a Provider for download tasks, and a value from the module that is checked for
     * null.
     */
    private EditPhotosFragment injectEditPhotosFragment(EditPhotosFragment fragment) {
        LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(fragment,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        EditPhotosFragment_MembersInjector.injectEditProfileUtil(fragment, editProfileUtilProvider.get());
        EditPhotosFragment_MembersInjector.injectPrefs(fragment, prefsProvider.get());
        EditPhotosFragment_MembersInjector.injectIndividualManager(fragment, individualManagerProvider.get());
        EditPhotosFragment_MembersInjector.injectInternalIntents(fragment, internalIntentsProvider.get());
        EditPhotosFragment_MembersInjector.injectStringUtil(fragment, stringUtilProvider.get());
        EditPhotosFragment_MembersInjector.injectPhotoUtil(fragment, photoUtilProvider.get());
        // The Provider field is passed unchanged, with no get call, so no ImageDownloadTask is
        // created during injection.
        EditPhotosFragment_MembersInjector.injectImageDownloadTaskProvider(fragment, imageDownloadTaskProvider);
        // The module method is called directly. Preconditions.checkNotNull throws a
        // NullPointerException with the given message if it returns null, so injection stops at
        // this member instead of leaving it null.
        EditPhotosFragment_MembersInjector.injectAsyncUtilBoolean(fragment,
                Preconditions.checkNotNull(appModule.provideAsyncUtilBoolean$ldstools_release(),
                "Cannot return null from a non-@Nullable @Provides method"));
        return fragment;
    }

    /**
     * Writes fifteen LDSToolsActivity members and then nine LDSToolsDrawerActivity members,
     * twenty-four in all. MissionaryProgressContactActivity repeats this same sequence and then
     * adds its own members.
     */
    private MissionaryProgressReportActivity injectMissionaryProgressReportActivity(MissionaryProgressReportActivity activity) {
        LDSToolsActivity_MembersInjector.injectBus(activity, provideBus$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(activity, provideAnalytics$ldstools_releaseProvider.get());
        // The ForBase members sit beside same-typed members set later by other injectors, such as
        // InternalIntents for the drawer. Each write fills its own member.
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(activity,
                additionalSecurityUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(activity, syncUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(activity, updateUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(activity, databaseManagerProvider.get());
        // The first of two InternalIntents writes for this activity. The second comes from
        // LDSToolsDrawerActivity_MembersInjector below and makes its own get call.
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(activity, internalIntentsProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(activity, playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
        // Checks the Void-typed async util from the module for null, in the same way as the
        // Boolean one in EditPhotosFragment. A null result throws here, with the given message.
        LDSToolsActivity_MembersInjector.injectAsyncUtil(activity,
                Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
                "Cannot return null from a non-@Nullable @Provides method"));
        // The thumbnails task is supplied as a Provider, so the activity creates tasks when it
        // needs them, not at injection.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(activity,
                individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(activity,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(activity, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(activity,
                provideInputMethodManager$ldstools_releaseProvider.get());
        // Start of the drawer member set. It is written after the LDSToolsActivity set, and
        // MissionaryProgressFilterActivity skips it.
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(activity, drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(activity, photoUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(activity, internalIntentsProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(activity, individualManagerProvider.get());
        // Built with new on each injection, not taken from a field, so every drawer activity holds
        // its own AsyncThumbnailUtil and none shares one with another screen.
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(activity, new AsyncThumbnailUtil<>());
        // The EditIndividualTask provider goes in under the member name
        // IndividualEditDataTaskProvider.
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(activity,
                editIndividualTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(activity, templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(activity, stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(activity, editProfileUtilProvider.get());
        return activity;
    }

    /**
     * Three common members plus four of its own, seven writes. Its filter util comes from the same
     * provider as MissionaryProgressFilterFragment's, so both share a MissionaryProgressFilterUtil
     * only if that provider returns a shared one.
     */
    private MissionaryProgressReportFragment injectMissionaryProgressReportFragment(MissionaryProgressReportFragment fragment) {
        LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(fragment,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        MissionaryProgressReportFragment_MembersInjector.injectPrefs(fragment, prefsProvider.get());
        MissionaryProgressReportFragment_MembersInjector.injectInternalIntents(fragment, internalIntentsProvider.get());
        MissionaryProgressReportFragment_MembersInjector.injectIndividualManager(fragment,
                individualManagerProvider.get());
        // Filter state set in the filter screens reaches this report only if
        // missionaryProgressFilterUtilProvider hands both screens the same object.
        MissionaryProgressReportFragment_MembersInjector.injectFilterUtil(fragment,
                missionaryProgressFilterUtilProvider.get());
        return fragment;
    }

    /**
     * Writes the twenty-four LDSToolsActivity and drawer members, then seven of its own,
     * thirty-one writes in all, the most of any method here.
     */
    private MissionaryProgressContactActivity injectMissionaryProgressContactActivity(MissionaryProgressContactActivity activity) {
        LDSToolsActivity_MembersInjector.injectBus(activity, provideBus$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(activity, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(activity,
                additionalSecurityUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(activity, syncUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(activity, updateUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(activity, databaseManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(activity, internalIntentsProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(activity, playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
        LDSToolsActivity_MembersInjector.injectAsyncUtil(activity,
                Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
                "Cannot return null from a non-@Nullable @Provides method"));
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(activity,
                individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(activity,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(activity, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(activity,
                provideInputMethodManager$ldstools_releaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(activity, drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(activity, photoUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(activity, internalIntentsProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(activity, individualManagerProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(activity, new AsyncThumbnailUtil<>());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(activity,
                editIndividualTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(activity, templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(activity, stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(activity, editProfileUtilProvider.get());
        // Prefs and the unit manager are written again here for this class's own members, each
        // from a new get call, after the LDSToolsActivity versions above.
        MissionaryProgressContactActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
        MissionaryProgressContactActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
        MissionaryProgressContactActivity_MembersInjector.injectMissionaryProgressContactManager(activity,
                missionaryProgressContactManagerProvider.get());
        MissionaryProgressContactActivity_MembersInjector.injectExternalIntents(activity, externalIntentsProvider.get());
        // Gets the Application from the provider field rather than from the activity itself.
        MissionaryProgressContactActivity_MembersInjector.injectApplication(activity,
                provideApplication$ldstools_releaseProvider.get());
        MissionaryProgressContactActivity_MembersInjector.injectMissionaryProgressEmailManager(activity,
                missionaryProgressEmailManagerProvider.get());
        MissionaryProgressContactActivity_MembersInjector.injectMissionaryProgressPhoneManager(activity,
                missionaryProgressPhoneManagerProvider.get());
        return activity;
    }

    /**
     * Three common members and five of its own. Three of them come from this component's
     * getEmailUtil, getPhoneNumberUtil and getAddressUtil methods, not from provider fields.
     */
    private MissionaryProgressTabFragment injectMissionaryProgressTabFragment(MissionaryProgressTabFragment fragment) {
        LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(fragment,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        // Each getter is called once per injection, and the fragment keeps whatever that call
        // returns.
        MissionaryProgressTabFragment_MembersInjector.injectEmailUtil(fragment, getEmailUtil());
        MissionaryProgressTabFragment_MembersInjector.injectPhoneNumberUtil(fragment, getPhoneNumberUtil());
        MissionaryProgressTabFragment_MembersInjector.injectAddressUtil(fragment, getAddressUtil());
        // DateUtil and internal intents come from provider fields, like the other fragments'
        // members.
        MissionaryProgressTabFragment_MembersInjector.injectDateUtil(fragment, dateUtilProvider.get());
        MissionaryProgressTabFragment_MembersInjector.injectInternalIntents(fragment, internalIntentsProvider.get());
        return fragment;
    }

    /**
     * Writes only the fifteen LDSToolsActivity members, with no drawer or class-specific calls, so
     * this activity gets no DrawerMenu or AsyncThumbnailUtil from here.
     */
    private MissionaryProgressFilterActivity injectMissionaryProgressFilterActivity(MissionaryProgressFilterActivity activity) {
        LDSToolsActivity_MembersInjector.injectBus(activity, provideBus$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(activity, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(activity,
                additionalSecurityUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(activity, syncUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(activity, updateUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(activity, databaseManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(activity, internalIntentsProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(activity, playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(activity, ldsUnitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(activity, prefsProvider.get());
        LDSToolsActivity_MembersInjector.injectAsyncUtil(activity,
                Preconditions.checkNotNull(appModule.provideAsyncUtilVoid$ldstools_release(),
                "Cannot return null from a non-@Nullable @Provides method"));
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(activity,
                individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(activity,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(activity, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(activity,
                provideInputMethodManager$ldstools_releaseProvider.get());
        return activity;
    }

    /**
     * Three common members plus the MissionaryProgressFilterUtil, four writes. It mirrors the HTVT
     * filter fragment above but reads a different util provider.
     */
    private MissionaryProgressFilterFragment injectMissionaryProgressFilterFragment(MissionaryProgressFilterFragment fragment) {
        LDSToolsFragment_MembersInjector.injectBus(fragment, provideBus$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(fragment, provideAnalytics$ldstools_releaseProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(fragment,
                provideCoroutineContextProvider$ldstools_releaseProvider.get());
        // Reads the same provider as MissionaryProgressReportFragment's filter member, so what the
        // two screens share depends on that provider's scope.
        MissionaryProgressFilterFragment_MembersInjector.injectFilterUtil(fragment,
                missionaryProgressFilterUtilProvider.get());
        return fragment;
    }
}
