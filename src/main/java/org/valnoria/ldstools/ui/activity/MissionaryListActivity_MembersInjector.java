/*
 * Fills the injected fields of a MissionaryListActivity from 25 javax.inject Providers through
 * Dagger's MembersInjector interface. The constructor and the equivalent static create factory
 * only capture the providers. Nothing is resolved until injectMembers runs, which asks each
 * provider for its value and hands that value to a setter. The setters are called in a fixed
 * sequence: LDSToolsActivity_MembersInjector's static helpers first, then
 * LDSToolsDrawerActivity_MembersInjector's, then the two static methods here for this activity's
 * own fields. The injector holds nothing but its final provider references, so one instance can
 * inject any number of activities.
 */
package org.valnoria.ldstools.ui.activity;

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
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class MissionaryListActivity_MembersInjector implements MembersInjector<MissionaryListActivity> {

    /**
     * Each provider field is assigned once in the constructor and only read after that. None is
     * null-checked, so a null provider shows up as a NullPointerException on the first
     * injectMembers call, not when the injector is built.
     */
    private final Provider<Bus> busProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;
    private final Provider<SyncUtil> syncUtilForBaseProvider;
    private final Provider<UpdateUtil> updateUtilForBaseProvider;
    private final Provider<DatabaseManager> databaseManagerForBaseProvider;
    /**
     * This provider feeds two targets. injectMembers calls get() on it twice, once for the
     * base-class field and once for the drawer field. Whether both fields end up holding the same
     * InternalIntents object depends on how that binding is scoped.
     */
    private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;
    private final Provider<PlayServicesUtil> playServicesUtilProvider;
    private final Provider<LdsUnitManager> unitManagerProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<AsyncUtil<Void>> asyncUtilProvider;
    /**
     * The activity receives this provider as is, not a resolved value, so it can obtain task
     * instances whenever it needs them instead of getting one fixed task at injection time.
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
     * Like the thumbnails download task provider, this one is handed over unresolved rather than
     * through get().
     */
    private final Provider<EditIndividualTask> individualEditDataTaskProvider;
    private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;
    private final Provider<StringUtil> stringUtilProvider;
    private final Provider<EditProfileUtil> editProfileUtilProvider;
    private final Provider<TabLayoutUtil> tabLayoutUtilProvider;
    private final Provider<LdsNetworkUtil> networkUtilProvider;

    /**
     * The constructor only stores references and calls no provider, so building the injector never
     * triggers creation of any dependency.
     */
    public MissionaryListActivity_MembersInjector(Provider<Bus> busProvider, Provider<Analytics> analyticsProvider, Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider, Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider, Provider<DatabaseManager> databaseManagerForBaseProvider, Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider, Provider<PlayServicesUtil> playServicesUtilProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> asyncUtilProvider, Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider, Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider, Provider<EditIndividualTask> individualEditDataTaskProvider, Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider, Provider<TabLayoutUtil> tabLayoutUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider) {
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
        this.networkUtilProvider = networkUtilProvider;
    }

    /**
     * Forwards to the constructor in the same order. All 25 parameters have distinct Provider
     * types, and Provider is invariant in its type argument, so passing two of them in swapped
     * positions fails to compile rather than silently mis-wiring a field.
     */
    public static MembersInjector<MissionaryListActivity> create(Provider<Bus> busProvider, Provider<Analytics> analyticsProvider, Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider, Provider<SyncUtil> syncUtilForBaseProvider, Provider<UpdateUtil> updateUtilForBaseProvider, Provider<DatabaseManager> databaseManagerForBaseProvider, Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider, Provider<PlayServicesUtil> playServicesUtilProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> asyncUtilProvider, Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider, Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider, Provider<EditIndividualTask> individualEditDataTaskProvider, Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider, Provider<TabLayoutUtil> tabLayoutUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider) {
        return new MissionaryListActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, tabLayoutUtilProvider, networkUtilProvider);
    }

    /**
     * Each call resolves one provider and passes the result straight on, so every dependency is
     * obtained at injection time. Injecting the same activity twice calls every get() again.
     */
    @Override
    public void injectMembers(MissionaryListActivity instance) {
        // The first block covers the members handled by LDSToolsActivity_MembersInjector, the same
        // 15 that the map activity's injector fills.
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
        // Unlike its neighbours, this call passes the provider itself rather than provider.get(),
        // so no IndividualThumbnailsDownloadTask is created during injection.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
        // The second block goes through LDSToolsDrawerActivity_MembersInjector's helpers.
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
        // This is the second get() on the shared InternalIntents provider, this time for the
        // drawer-level field.
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
        // Passed unresolved for the same reason as the thumbnails task provider, so no
        // EditIndividualTask is built here.
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
        // The activity's own two fields are written last, using the static helpers below rather
        // than another class's.
        injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
        injectNetworkUtil(instance, networkUtilProvider.get());
    }

    /**
     * This helper is public and static so an already-resolved value can be set without building
     * this injector. Because it assigns the field directly, tabLayoutUtil must not be private in
     * MissionaryListActivity.
     */
    public static void injectTabLayoutUtil(MissionaryListActivity instance, TabLayoutUtil tabLayoutUtil) {
        instance.tabLayoutUtil = tabLayoutUtil;
    }

    /**
     * Follows the same direct-assignment rule as injectTabLayoutUtil, so networkUtil also has to
     * stay accessible from this package.
     */
    public static void injectNetworkUtil(MissionaryListActivity instance, LdsNetworkUtil networkUtil) {
        instance.networkUtil = networkUtil;
    }
}
