/*
 * Fills the injectable fields of an existing MembersWithoutCallingsActivity from a set of Provider
 * objects, one per dependency, held in final fields that are set once by the constructor or by
 * create. When injectMembers runs, it asks each provider for a value and writes the fields in
 * three stages. First come the fields declared on LDSToolsActivity, through that class's injector.
 * Next come those on LDSToolsDrawerActivity, through its injector, and last this activity's own
 * genderUtil and tabLayoutUtil, through the static methods at the bottom. Nothing is resolved
 * before injectMembers is called, and the same injector can be used again on another instance with
 * whatever the providers return at that time.
 */
package org.valnoria.ldstools.ux.members;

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
import org.valnoria.ldstools.util.GenderUtil;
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
 * Implements the MembersInjector contract for this one activity type: the caller owns the activity
 * instance, and this object only assigns its fields and never constructs the activity.
 */
public final class MembersWithoutCallingsActivity_MembersInjector
        implements MembersInjector<MembersWithoutCallingsActivity> {
    private final Provider<Bus> busProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

    private final Provider<SyncUtil> syncUtilForBaseProvider;

    private final Provider<UpdateUtil> updateUtilForBaseProvider;

    private final Provider<DatabaseManager> databaseManagerForBaseProvider;

    /**
     * One provider backs two fields: the base activity's field set by injectInternalIntentsForBase
     * and the drawer activity's field set by injectInternalIntents. get is called once for each,
     * so both fields hold the same object only if this provider returns the same instance on both
     * calls.
     */
    private final Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider;

    private final Provider<PlayServicesUtil> playServicesUtilProvider;

    private final Provider<LdsUnitManager> unitManagerProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<AsyncUtil<Void>> asyncUtilProvider;

    /**
     * Kept as a Provider and handed to the activity unresolved in injectMembers, so no
     * IndividualThumbnailsDownloadTask is obtained during injection; the activity can ask this
     * provider for one when it needs it.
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
     * Like the thumbnail task provider, this one is passed through unresolved, so
     * EditIndividualTask objects are obtained later through the provider instead of at injection
     * time.
     */
    private final Provider<EditIndividualTask> individualEditDataTaskProvider;

    private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

    private final Provider<StringUtil> stringUtilProvider;

    private final Provider<EditProfileUtil> editProfileUtilProvider;

    private final Provider<GenderUtil> genderUtilProvider;

    private final Provider<TabLayoutUtil> tabLayoutUtilProvider;

    /**
     * Only stores the providers; none is called and none is checked for null here. A null provider
     * therefore shows up as a NullPointerException when injectMembers calls get on it, or, for the
     * two providers passed through unresolved, it is handed on as it is.
     */
    public MembersWithoutCallingsActivity_MembersInjector(Provider<Bus> busProvider,
            Provider<Analytics> analyticsProvider,
            Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
            Provider<SyncUtil> syncUtilForBaseProvider,
            Provider<UpdateUtil> updateUtilForBaseProvider,
            Provider<DatabaseManager> databaseManagerForBaseProvider,
            Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
            Provider<PlayServicesUtil> playServicesUtilProvider,
            Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider,
            Provider<AsyncUtil<Void>> asyncUtilProvider,
            Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
            Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider,
            Provider<InputMethodManager> inputMethodManagerProvider,
            Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider,
            Provider<IndividualManager> individualManagerProvider,
            Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
            Provider<EditIndividualTask> individualEditDataTaskProvider,
            Provider<TempleRecommendUtil> templeRecommendUtilProvider,
            Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider,
            Provider<GenderUtil> genderUtilProvider, Provider<TabLayoutUtil> tabLayoutUtilProvider) {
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
        this.genderUtilProvider = genderUtilProvider;
        this.tabLayoutUtilProvider = tabLayoutUtilProvider;
    }

    /**
     * Static entry point with the same parameter list and order as the constructor. Every
     * parameter has a distinct Provider type, so passing the arguments in the wrong order fails to
     * compile instead of wiring the wrong dependency into a field.
     */
    public static MembersInjector<MembersWithoutCallingsActivity> create(
            Provider<Bus> busProvider, Provider<Analytics> analyticsProvider,
            Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
            Provider<SyncUtil> syncUtilForBaseProvider,
            Provider<UpdateUtil> updateUtilForBaseProvider,
            Provider<DatabaseManager> databaseManagerForBaseProvider,
            Provider<InternalIntents> internalIntentsAndInternalIntentsForBaseProvider,
            Provider<PlayServicesUtil> playServicesUtilProvider,
            Provider<LdsUnitManager> unitManagerProvider, Provider<Prefs> prefsProvider,
            Provider<AsyncUtil<Void>> asyncUtilProvider,
            Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
            Provider<CoroutineContextProvider> ccProvider, Provider<TipsUtil> tipsUtilProvider,
            Provider<InputMethodManager> inputMethodManagerProvider,
            Provider<DrawerMenu> drawerMenuProvider, Provider<PhotoUtil> photoUtilProvider,
            Provider<IndividualManager> individualManagerProvider,
            Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
            Provider<EditIndividualTask> individualEditDataTaskProvider,
            Provider<TempleRecommendUtil> templeRecommendUtilProvider,
            Provider<StringUtil> stringUtilProvider, Provider<EditProfileUtil> editProfileUtilProvider,
            Provider<GenderUtil> genderUtilProvider, Provider<TabLayoutUtil> tabLayoutUtilProvider) {
        return new MembersWithoutCallingsActivity_MembersInjector(busProvider, analyticsProvider, additionalSecurityUtilForBaseProvider, syncUtilForBaseProvider, updateUtilForBaseProvider, databaseManagerForBaseProvider, internalIntentsAndInternalIntentsForBaseProvider, playServicesUtilProvider, unitManagerProvider, prefsProvider, asyncUtilProvider, individualThumbnailsDownloadTaskProvider, ccProvider, tipsUtilProvider, inputMethodManagerProvider, drawerMenuProvider, photoUtilProvider, individualManagerProvider, asyncThumbnailUtilProvider, individualEditDataTaskProvider, templeRecommendUtilProvider, stringUtilProvider, editProfileUtilProvider, genderUtilProvider, tabLayoutUtilProvider);
    }

    /**
     * Sets base-class fields first, then drawer-class fields, then this class's own, so every
     * inherited field is already set before any field declared here. Every get call happens here
     * at injection time, so a provider that makes new objects makes one per injectMembers call,
     * and two for the shared InternalIntents provider.
     */
    @Override
    public void injectMembers(MembersWithoutCallingsActivity instance) {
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
        // Passes the Provider itself rather than provider.get(), so calling injectMembers does not
        // make a thumbnail download task.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectDrawerMenu(instance, drawerMenuProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
        // Second get on the shared InternalIntents provider; this fills the drawer activity's own
        // field, which is separate from the one filled by injectInternalIntentsForBase above.
        LDSToolsDrawerActivity_MembersInjector.injectInternalIntents(instance, internalIntentsAndInternalIntentsForBaseProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectIndividualEditDataTaskProvider(instance, individualEditDataTaskProvider);
        LDSToolsDrawerActivity_MembersInjector.injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
        LDSToolsDrawerActivity_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
        // Only these two fields are declared on MembersWithoutCallingsActivity itself; each call
        // above targets a field inherited from a parent class.
        injectGenderUtil(instance, genderUtilProvider.get());
        injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
    }

    /**
     * Public and static, in the same shape as the parent injectors' methods called above, so a
     * field can be set on an existing instance without building this injector. The direct
     * assignment to instance.genderUtil compiles only while that field is not private.
     */
    public static void injectGenderUtil(MembersWithoutCallingsActivity instance,
            GenderUtil genderUtil) {
        instance.genderUtil = genderUtil;
    }

    /**
     * Same pattern as injectGenderUtil: a plain field assignment with no null check, so passing
     * null leaves tabLayoutUtil null.
     */
    public static void injectTabLayoutUtil(MembersWithoutCallingsActivity instance,
            TabLayoutUtil tabLayoutUtil) {
        instance.tabLayoutUtil = tabLayoutUtil;
    }
}
