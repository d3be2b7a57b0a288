/*
 * Fills the injectable fields of a TempleRecommendStatusActivity from a fixed set of Dagger
 * providers. The providers arrive in a fixed order through the constructor or the static create
 * factory and are kept unchanged, so one injector can serve any number of activity instances. Each
 * injectMembers call gets values from the providers at that moment. It passes them to the static
 * inject methods of LDSToolsActivity_MembersInjector and then
 * LDSToolsDrawerActivity_MembersInjector, and finally sets the one field this activity adds,
 * tabLayoutUtil. Two providers are passed along as providers rather than values, so the activity
 * can call get() on them later.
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

import pocketbus.Bus;

/**
 * Holds Provider references rather than resolved objects, so nothing is built until injectMembers
 * runs. Whether two activities share an instance depends on each provider's binding, not on this
 * class.
 */
public final class TempleRecommendStatusActivity_MembersInjector
        implements MembersInjector<TempleRecommendStatusActivity> {
    private final Provider<Bus> busProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

    private final Provider<SyncUtil> syncUtilForBaseProvider;

    private final Provider<UpdateUtil> updateUtilForBaseProvider;

    private final Provider<DatabaseManager> databaseManagerForBaseProvider;

    /**
     * One provider feeds two fields, the base activity's internal-intents field and the drawer
     * activity's; injectMembers calls get() on it once for each.
     */
    private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

    private final Provider<PlayServicesUtil> playServicesUtilProvider;

    private final Provider<LdsUnitManager> unitManagerProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<AsyncUtil<Void>> asyncUtilProvider;

    /**
     * Given to the activity whole rather than resolved, so the activity can call get() later
     * instead of receiving one object at injection time.
     */
    private final Provider<IndividualThumbnailsDownloadTask>
            individualThumbnailsDownloadTaskProvider;

    private final Provider<CoroutineContextProvider> ccProvider;

    private final Provider<TipsUtil> tipsUtilProvider;

    private final Provider<InputMethodManager> inputMethodManagerProvider;

    private final Provider<DrawerMenu> drawerMenuProvider;

    private final Provider<PhotoUtil> photoUtilProvider;

    private final Provider<IndividualManager> individualManagerProvider;

    private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

    /**
     * Like the thumbnails task provider, this is passed along whole, so no EditIndividualTask is
     * obtained during injection.
     */
    private final Provider<EditIndividualTask> individualEditDataTaskProvider;

    private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

    private final Provider<StringUtil> stringUtilProvider;

    private final Provider<EditProfileUtil> editProfileUtilProvider;

    private final Provider<TabLayoutUtil> tabLayoutUtilProvider;

    /**
     * Stores the providers without null checks. A null provider whose get() is called in
     * injectMembers fails there with a NullPointerException, not here. Parameters are matched by
     * position and must line up with both create and the field assignments below.
     */
    public TempleRecommendStatusActivity_MembersInjector(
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
            Provider<IndividualThumbnailsDownloadTask>
                    individualThumbnailsDownloadTaskProvider,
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
            Provider<TabLayoutUtil> tabLayoutUtilProvider) {
        // These are plain assignments and no provider is called, so constructing the injector
        // creates none of the injected objects.
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.additionalSecurityUtilForBaseProvider = additionalSecurityUtilForBaseProvider;
        this.syncUtilForBaseProvider = syncUtilForBaseProvider;
        this.updateUtilForBaseProvider = updateUtilForBaseProvider;
        this.databaseManagerForBaseProvider = databaseManagerForBaseProvider;
        this.internalIntentsAndInternalIntentsForBaseProvider =
                internalIntentsAndInternalIntentsForBaseProvider;
        this.playServicesUtilProvider = playServicesUtilProvider;
        this.unitManagerProvider = unitManagerProvider;
        this.prefsProvider = prefsProvider;
        this.asyncUtilProvider = asyncUtilProvider;
        this.individualThumbnailsDownloadTaskProvider =
                individualThumbnailsDownloadTaskProvider;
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
    }

    /**
     * Static factory with the same parameter list as the constructor, forwarding every argument in
     * the same order. Adding a provider means changing this signature, the constructor and the new
     * call below together, or a value would reach the wrong field.
     */
    public static MembersInjector<TempleRecommendStatusActivity> create(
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
            Provider<IndividualThumbnailsDownloadTask>
                    individualThumbnailsDownloadTaskProvider,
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
            Provider<TabLayoutUtil> tabLayoutUtilProvider) {
        return new TempleRecommendStatusActivity_MembersInjector(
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
                tabLayoutUtilProvider);
    }

    /**
     * Resolves providers in class-hierarchy order: base-activity fields first, then
     * drawer-activity fields, then this activity's own field. Every call makes fresh get() calls,
     * so injecting the same activity twice may replace fields with different objects if the
     * bindings are unscoped.
     */
    @Override
    public void injectMembers(TempleRecommendStatusActivity instance) {
        // Each get() runs at this point. A provider that throws ends injection here and leaves
        // every later field, including the drawer and tab layout ones, unset.
        LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(
                instance, additionalSecurityUtilForBaseProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider
                .get());
        // get() is called here and again for the drawer's internal-intents field. Both fields hold
        // the same object only if that provider returns a shared instance; with an unscoped
        // binding, the two calls yield two distinct InternalIntents objects.
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(
                instance, internalIntentsAndInternalIntentsForBaseProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
        LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
        // The provider itself is passed with no get(), so no download task is created during
        // injection.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(
                instance, individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
        // From here on, the fields belong to the drawer activity layer and go through its
        // injector's static methods.
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(
                instance, internalIntentsAndInternalIntentsForBaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
        // Again the provider is forwarded untouched, and the activity obtains edit tasks from it
        // later.
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(
                instance, individualEditDataTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(
                instance, templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
        // This is the only field set through this class's own helper rather than a parent
        // injector.
        injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
    }

    /**
     * Static, so it can be called with any TabLayoutUtil without building an injector. It assigns
     * the field directly, so tabLayoutUtil must stay visible to this package for this class to
     * compile.
     */
    public static void injectTabLayoutUtil(TempleRecommendStatusActivity instance, TabLayoutUtil tabLayoutUtil) {
        instance.tabLayoutUtil = tabLayoutUtil;
    }
}
