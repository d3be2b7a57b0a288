/*
 * Fills the injected fields of a LocateReferralOnMapActivity from twenty-eight providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers works in three fixed groups: first the LDSToolsActivity_MembersInjector
 * methods, then the LDSToolsDrawerActivity_MembersInjector methods, then this class's own static
 * methods for the five activity fields. Most fields get a value fetched with get() at that moment.
 * Two fields get the provider itself, so the activity can ask for values later.
 */
package org.valnoria.ldstools.ux.missionary.referral.map;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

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
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class LocateReferralOnMapActivity_MembersInjector implements MembersInjector<LocateReferralOnMapActivity> {
    /**
     * Supplies the Bus, which is the first value injected.
     */
    private final Provider<Bus> busProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;
    private final Provider<SyncUtil> syncUtilForBaseProvider;
    private final Provider<UpdateUtil> updateUtilForBaseProvider;
    private final Provider<DatabaseManager> databaseManagerForBaseProvider;
    /**
     * One provider serves two fields. injectInternalIntentsForBase and the drawer injector's
     * injectInternalIntents each call get() on it separately. The two fields therefore hold the
     * same object only if the binding returns the same instance on each call.
     */
    private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;
    private final Provider<PlayServicesUtil> playServicesUtilProvider;
    private final Provider<LdsUnitManager> unitManagerProvider;
    private final Provider<Prefs> prefsProvider;
    /**
     * The type argument Void is part of the Dagger key, so only an AsyncUtil<Void> binding can
     * satisfy this provider.
     */
    private final Provider<AsyncUtil<Void>> asyncUtilProvider;
    /**
     * This provider is handed to the activity as is and is never resolved during injection.
     */
    private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;
    /**
     * Supplies the CoroutineContextProvider that the base injector stores through injectCc.
     */
    private final Provider<CoroutineContextProvider> ccProvider;
    private final Provider<TipsUtil> tipsUtilProvider;
    /**
     * Supplies the platform InputMethodManager, injected through the base-activity group.
     */
    private final Provider<InputMethodManager> inputMethodManagerProvider;
    /**
     * This provider and the ones after it, up to editProfileUtilProvider, feed the drawer-activity
     * group.
     */
    private final Provider<DrawerMenu> drawerMenuProvider;
    private final Provider<PhotoUtil> photoUtilProvider;
    private final Provider<IndividualManager> individualManagerProvider;
    /**
     * The type argument Boolean is part of the Dagger key, just as Void is for asyncUtilProvider.
     */
    private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;
    /**
     * Like individualThumbnailsDownloadTaskProvider, this provider is passed through without
     * calling get().
     */
    private final Provider<EditIndividualTask> individualEditDataTaskProvider;
    private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;
    private final Provider<StringUtil> stringUtilProvider;
    private final Provider<EditProfileUtil> editProfileUtilProvider;
    /**
     * This provider and the four after it feed fields that this class assigns itself.
     */
    private final Provider<LocateReferralOnMapPresenter> presenterProvider;
    private final Provider<MapMenuViewUtil> mapMenuViewUtilProvider;
    private final Provider<LdsUiUtil> uiUtilProvider;
    private final Provider<Application> appProvider;
    private final Provider<FileUtil> fileUtilProvider;

    /**
     * No two of the twenty-eight Provider parameters share a type. Passing arguments in the wrong
     * order therefore fails to compile instead of silently swapping dependencies.
     */
    public LocateReferralOnMapActivity_MembersInjector(Provider<Bus> busProvider, Provider<Analytics> analyticsProvider, Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider, Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider, Provider<DatabaseManager> databaseManagerForBaseProvider, Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider, Provider<PlayServicesUtil> playServicesUtilProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> asyncUtilProvider, Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider, Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider, Provider<EditIndividualTask> individualEditDataTaskProvider, Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider, Provider<LocateReferralOnMapPresenter> presenterProvider, Provider<MapMenuViewUtil> mapMenuViewUtilProvider, Provider<LdsUiUtil> uiUtilProvider, Provider<Application> appProvider, Provider<FileUtil> fileUtilProvider) {
        // This constructor only assigns fields. No provider is called, so building the injector
        // creates none of the dependencies.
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
        this.presenterProvider = presenterProvider;
        this.mapMenuViewUtilProvider = mapMenuViewUtilProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.appProvider = appProvider;
        this.fileUtilProvider = fileUtilProvider;
    }

    /**
     * This is a static equivalent of the constructor, typed as MembersInjector. It takes the
     * parameters in the same order and passes them straight through.
     */
    public static MembersInjector<LocateReferralOnMapActivity> create(Provider<Bus> busProvider, Provider<Analytics> analyticsProvider, Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider, Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider, Provider<DatabaseManager> databaseManagerForBaseProvider, Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider, Provider<PlayServicesUtil> playServicesUtilProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> asyncUtilProvider, Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider, Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider, Provider<EditIndividualTask> individualEditDataTaskProvider, Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider, Provider<LocateReferralOnMapPresenter> presenterProvider, Provider<MapMenuViewUtil> mapMenuViewUtilProvider, Provider<LdsUiUtil> uiUtilProvider, Provider<Application> appProvider, Provider<FileUtil> fileUtilProvider) {
        return new LocateReferralOnMapActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, presenterProvider, mapMenuViewUtilProvider, uiUtilProvider, appProvider, fileUtilProvider);
    }

    /**
     * Field order is fixed: base-activity fields first, then drawer-activity fields, then this
     * activity's own. Each get() here runs at injection time, so any provider that fails throws
     * out of injectMembers. Fields assigned before the failure stay set, and later fields stay
     * unassigned.
     */
    public void injectMembers(LocateReferralOnMapActivity instance) {
        // Base-activity group, starting with the Bus.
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
        // The provider itself is passed instead of get(), so no IndividualThumbnailsDownloadTask
        // is created during injection. The activity gets one only when it calls the provider. If
        // the binding is unscoped, each call can return a separate task.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
        // Drawer-activity group, handled by that class's injector.
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
        // This is the second use of internalIntentsAndInternalIntentsForBaseProvider, fetched
        // again with its own get() call.
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
        // As with the thumbnails task, the provider object is handed over so that
        // EditIndividualTask instances are created on demand rather than now.
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
        // The activity's own fields come last, through the static methods below.
        injectPresenter(instance, presenterProvider.get());
        injectMapMenuViewUtil(instance, mapMenuViewUtilProvider.get());
        injectUiUtil(instance, uiUtilProvider.get());
        injectApp(instance, appProvider.get());
        injectFileUtil(instance, fileUtilProvider.get());
    }

    /**
     * Static, so the presenter can be set without an injector instance. The assignment below
     * reaches the field directly, so that field must be visible from this package.
     */
    public static void injectPresenter(LocateReferralOnMapActivity instance,
            LocateReferralOnMapPresenter presenter) {
        // The value is stored as given, with no null check.
        instance.presenter = presenter;
    }

    public static void injectMapMenuViewUtil(LocateReferralOnMapActivity instance,
            MapMenuViewUtil mapMenuViewUtil) {
        // Direct field assignment, with the same visibility requirement as presenter.
        instance.mapMenuViewUtil = mapMenuViewUtil;
    }

    public static void injectUiUtil(LocateReferralOnMapActivity instance, LdsUiUtil uiUtil) {
        // Stores the LdsUiUtil as given.
        instance.uiUtil = uiUtil;
    }

    public static void injectApp(LocateReferralOnMapActivity instance, Application app) {
        // Stores the Application as given.
        instance.app = app;
    }

    public static void injectFileUtil(LocateReferralOnMapActivity instance, FileUtil fileUtil) {
        // Stores the FileUtil as given. This is the last of the five activity fields.
        instance.fileUtil = fileUtil;
    }
}
