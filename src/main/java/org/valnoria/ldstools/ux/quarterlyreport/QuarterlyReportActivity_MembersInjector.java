/*
 * Fills the injectable fields of a QuarterlyReportActivity from twenty-five javax.inject
 * providers. create or the constructor stores the providers without resolving any of them.
 * injectMembers then resolves them in a fixed order. Fields handled by the LDSToolsActivity helper
 * are set first, then those handled by the drawer-activity helper, and finally this class's own
 * tabLayoutUtil and viewModelFactory through the two static injectors. Two of the fields receive
 * the provider itself rather than an instance.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

import android.arch.lifecycle.ViewModelProvider;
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
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TabLayoutUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class QuarterlyReportActivity_MembersInjector implements MembersInjector<QuarterlyReportActivity> {

    /**
     * Every field holds a provider, not a value, so nothing is created until injectMembers runs.
     * Each get() may return a fresh or a shared object, depending on how the binding is scoped.
     */
    private final Provider<Bus> busProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;
    private final Provider<SyncUtil> syncUtilForBaseProvider;
    private final Provider<UpdateUtil> updateUtilForBaseProvider;
    private final Provider<DatabaseManager> databaseManagerForBaseProvider;
    /**
     * This one provider feeds two different fields, one through the base-activity helper and one
     * through the drawer helper; see injectMembers.
     */
    private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;
    private final Provider<PlayServicesUtil> playServicesUtilProvider;
    private final Provider<LdsUnitManager> unitManagerProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<AsyncUtil<Void>> asyncUtilProvider;
    /**
     * Stored and later handed over as a Provider, unlike most others, so the activity can obtain
     * task instances itself when it needs them.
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
     * Like the thumbnails task provider, this one is handed to the activity unresolved.
     */
    private final Provider<EditIndividualTask> individualEditDataTaskProvider;
    private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;
    private final Provider<StringUtil> stringUtilProvider;
    private final Provider<EditProfileUtil> editProfileUtilProvider;
    private final Provider<TabLayoutUtil> tabLayoutUtilProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * The arguments only need to be assigned here and are not checked. A null provider surfaces
     * later as a NullPointerException in injectMembers, at the first get() or inject call that
     * uses it.
     */
    public QuarterlyReportActivity_MembersInjector(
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
            Provider<TabLayoutUtil> tabLayoutUtilProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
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
        this.tabLayoutUtilProvider = tabLayoutUtilProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Takes the same twenty-five providers in the same order as the constructor and returns the
     * instance typed as MembersInjector. Callers that go through create are shielded from changes
     * to the constructor.
     */
    public static MembersInjector<QuarterlyReportActivity> create(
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
            Provider<TabLayoutUtil> tabLayoutUtilProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        // The argument order here must match the constructor's parameter order exactly. Every
        // parameter has a distinct generic type, so a swap would fail to compile rather than
        // misroute a dependency.
        return new QuarterlyReportActivity_MembersInjector(
                busProvider,
                analyticsProvider,
                additionalSecurityUtilForBaseProvider,
                syncUtilForBaseProvider,
                updateUtilForBaseProvider,
                databaseManagerForBaseProvider,
                internalIntentsAndInternalIntentsForBaseProvider,
                playServicesUtilProvider,
                unitManagerProvider,
                prefsProvider,
                asyncUtilProvider,
                individualThumbnailsDownloadTaskProvider,
                ccProvider,
                tipsUtilProvider,
                inputMethodManagerProvider,
                drawerMenuProvider,
                photoUtilProvider,
                individualManagerProvider,
                asyncThumbnailUtilProvider,
                individualEditDataTaskProvider,
                templeRecommendUtilProvider,
                stringUtilProvider,
                editProfileUtilProvider,
                tabLayoutUtilProvider,
                viewModelFactoryProvider);
    }

    /**
     * Each call resolves every provider again, so injecting the same activity twice can leave it
     * holding different objects for unscoped bindings. The order of the calls decides which fields
     * are already set if a provider's get() throws midway: the ones before it are filled, the ones
     * after are left untouched.
     */
    @Override
    public void injectMembers(QuarterlyReportActivity instance) {
        // Fields reached through LDSToolsActivity_MembersInjector are filled first, from bus
        // through inputMethodManager.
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
        // The provider itself is passed, without get(), so no IndividualThumbnailsDownloadTask is
        // created during injection.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
        // From here on, fields reached through LDSToolsDrawerActivity_MembersInjector are filled,
        // from drawerMenu through editProfileUtil.
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
        // Last, the activity's own two fields are set through this class's static injectors rather
        // than a parent helper.
        injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so tabLayoutUtil must stay non-private and visible within this
     * package for this to compile.
     */
    public static void injectTabLayoutUtil(QuarterlyReportActivity instance, TabLayoutUtil tabLayoutUtil) {
        instance.tabLayoutUtil = tabLayoutUtil;
    }

    /**
     * Like injectTabLayoutUtil, this writes straight to the activity field; the activity
     * presumably uses this factory to obtain its view models, so it needs to be set before any are
     * requested.
     */
    public static void injectViewModelFactory(QuarterlyReportActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
