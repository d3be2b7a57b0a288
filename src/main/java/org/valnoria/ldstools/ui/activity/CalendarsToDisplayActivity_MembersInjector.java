/*
 * Sets up a CalendarsToDisplayActivity's injected dependencies under Dagger's MembersInjector
 * contract. The constructor or the static create method receives fifteen providers and keeps them
 * in final fields. injectMembers later draws on them and hands every value to a static setter on
 * LDSToolsActivity_MembersInjector instead of assigning anything itself. Since the injector only
 * reads its own final fields, the same instance can fill many activities one after another.
 */
package org.valnoria.ldstools.ui.activity;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

/**
 * Takes CalendarsToDisplayActivity as its type argument, which is the only activity type
 * injectMembers will take. The values it sets all reach the activity through the base activity's
 * setters.
 */
public final class CalendarsToDisplayActivity_MembersInjector
        implements MembersInjector<CalendarsToDisplayActivity> {
    /**
     * Bus provider. As with the other fields, it is assigned once in the constructor and only read
     * in injectMembers.
     */
    private final Provider<Bus> busProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider;

    private final Provider<SyncUtil> syncUtilForBaseProvider;

    private final Provider<UpdateUtil> updateUtilForBaseProvider;

    private final Provider<DatabaseManager> databaseManagerForBaseProvider;

    private final Provider<InternalIntents> internalIntentsForBaseProvider;

    private final Provider<PlayServicesUtil> playServicesUtilProvider;

    private final Provider<LdsUnitManager> unitManagerProvider;

    private final Provider<Prefs> prefsProvider;

    /**
     * The Void type argument has to agree with the one the base setter declares, otherwise the
     * call in injectMembers does not compile.
     */
    private final Provider<AsyncUtil<Void>> asyncUtilProvider;

    /**
     * Kept and passed on without calling get(), unlike the other providers.
     */
    private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

    private final Provider<CoroutineContextProvider> ccProvider;

    private final Provider<TipsUtil> tipsUtilProvider;

    private final Provider<InputMethodManager> inputMethodManagerProvider;

    /**
     * Saves references only and calls no provider, so constructing the injector builds no
     * dependency yet. Each parameter has its own type, so passing an argument in the wrong slot is
     * a compile error.
     */
    public CalendarsToDisplayActivity_MembersInjector(Provider<Bus> busProvider,
                                                      Provider<Analytics> analyticsProvider,
                                                      Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
                                                      Provider<SyncUtil> syncUtilForBaseProvider,
                                                      Provider<UpdateUtil> updateUtilForBaseProvider,
                                                      Provider<DatabaseManager> databaseManagerForBaseProvider,
                                                      Provider<InternalIntents> internalIntentsForBaseProvider,
                                                      Provider<PlayServicesUtil> playServicesUtilProvider,
                                                      Provider<LdsUnitManager> unitManagerProvider,
                                                      Provider<Prefs> prefsProvider,
                                                      Provider<AsyncUtil<Void>> asyncUtilProvider,
                                                      Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
                                                      Provider<CoroutineContextProvider> ccProvider,
                                                      Provider<TipsUtil> tipsUtilProvider,
                                                      Provider<InputMethodManager> inputMethodManagerProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.additionalSecurityUtilForBaseProvider = additionalSecurityUtilForBaseProvider;
        this.syncUtilForBaseProvider = syncUtilForBaseProvider;
        this.updateUtilForBaseProvider = updateUtilForBaseProvider;
        this.databaseManagerForBaseProvider = databaseManagerForBaseProvider;
        this.internalIntentsForBaseProvider = internalIntentsForBaseProvider;
        this.playServicesUtilProvider = playServicesUtilProvider;
        this.unitManagerProvider = unitManagerProvider;
        this.prefsProvider = prefsProvider;
        this.asyncUtilProvider = asyncUtilProvider;
        this.individualThumbnailsDownloadTaskProvider = individualThumbnailsDownloadTaskProvider;
        this.ccProvider = ccProvider;
        this.tipsUtilProvider = tipsUtilProvider;
        this.inputMethodManagerProvider = inputMethodManagerProvider;
    }

    /**
     * Factory that forwards all fifteen providers, unchanged and in the same order, to the
     * constructor. Both parameter lists need the same edit whenever a dependency changes.
     */
    public static MembersInjector<CalendarsToDisplayActivity> create(Provider<Bus> busProvider,
                                                                     Provider<Analytics> analyticsProvider,
                                                                     Provider<AdditionalSecurityUtil> additionalSecurityUtilForBaseProvider,
                                                                     Provider<SyncUtil> syncUtilForBaseProvider,
                                                                     Provider<UpdateUtil> updateUtilForBaseProvider,
                                                                     Provider<DatabaseManager> databaseManagerForBaseProvider,
                                                                     Provider<InternalIntents> internalIntentsForBaseProvider,
                                                                     Provider<PlayServicesUtil> playServicesUtilProvider,
                                                                     Provider<LdsUnitManager> unitManagerProvider,
                                                                     Provider<Prefs> prefsProvider,
                                                                     Provider<AsyncUtil<Void>> asyncUtilProvider,
                                                                     Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider,
                                                                     Provider<CoroutineContextProvider> ccProvider,
                                                                     Provider<TipsUtil> tipsUtilProvider,
                                                                     Provider<InputMethodManager> inputMethodManagerProvider) {
        return new CalendarsToDisplayActivity_MembersInjector(busProvider,
                analyticsProvider,
                additionalSecurityUtilForBaseProvider,
                syncUtilForBaseProvider,
                updateUtilForBaseProvider,
                databaseManagerForBaseProvider,
                internalIntentsForBaseProvider,
                playServicesUtilProvider,
                unitManagerProvider,
                prefsProvider,
                asyncUtilProvider,
                individualThumbnailsDownloadTaskProvider,
                ccProvider,
                tipsUtilProvider,
                inputMethodManagerProvider);
    }

    /**
     * Calls get() on fourteen providers at the time of injection and passes each result to the
     * matching base setter, in the order written. Whether objects are shared between activities
     * depends on each provider's binding, not on this code. An exception from any get() stops the
     * sequence, leaving the later fields unset.
     */
    @Override
    public void injectMembers(CalendarsToDisplayActivity instance) {
        LDSToolsActivity_MembersInjector.injectBus(instance, busProvider.get());
        LDSToolsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        LDSToolsActivity_MembersInjector.injectAdditionalSecurityUtilForBase(instance, additionalSecurityUtilForBaseProvider.get());
        LDSToolsActivity_MembersInjector.injectSyncUtilForBase(instance, syncUtilForBaseProvider.get());
        LDSToolsActivity_MembersInjector.injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
        LDSToolsActivity_MembersInjector.injectDatabaseManagerForBase(instance, databaseManagerForBaseProvider.get());
        LDSToolsActivity_MembersInjector.injectInternalIntentsForBase(instance, internalIntentsForBaseProvider.get());
        LDSToolsActivity_MembersInjector.injectPlayServicesUtil(instance, playServicesUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
        LDSToolsActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
        LDSToolsActivity_MembersInjector.injectAsyncUtil(instance, asyncUtilProvider.get());
        // Hands the activity the provider rather than a resolved task. The activity can then ask
        // for a task at the point of use instead of holding one made at injection time.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    }
}
