/*
 * Fills the dependency fields of a CalendarSubscriptionsActivity through Dagger's MembersInjector
 * contract. Fifteen providers are handed in once, through the constructor or the static create
 * factory, and kept in final fields. Each later call to injectMembers pulls values from them and
 * passes each one to a static setter on LDSToolsActivity_MembersInjector rather than writing any
 * field here. The injector only reads its own final fields, so one instance can fill any number of
 * activities.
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
 * Bound to the concrete activity type, which is the only type injectMembers accepts. Every value
 * it sets goes through the base activity's setters.
 */
public final class CalendarSubscriptionsActivity_MembersInjector
        implements MembersInjector<CalendarSubscriptionsActivity> {
    /**
     * Supplies the event bus. Like every provider field here, it is assigned once in the
     * constructor and only read in injectMembers.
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
     * The Void type argument must agree with the one the base setter declares, or the call in
     * injectMembers will not compile.
     */
    private final Provider<AsyncUtil<Void>> asyncUtilProvider;

    /**
     * Unlike the other fields, this provider is handed on as is rather than resolved; see
     * injectMembers.
     */
    private final Provider<IndividualThumbnailsDownloadTask> individualThumbnailsDownloadTaskProvider;

    private final Provider<CoroutineContextProvider> ccProvider;

    private final Provider<TipsUtil> tipsUtilProvider;

    private final Provider<InputMethodManager> inputMethodManagerProvider;

    /**
     * Only stores references and calls no provider, so building the injector does not create any
     * dependency yet. Every parameter type is distinct, so an argument passed in the wrong
     * position fails to compile.
     */
    public CalendarSubscriptionsActivity_MembersInjector(Provider<Bus> busProvider,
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
     * Static factory that returns the injector through its interface type. It forwards the fifteen
     * providers unchanged to the constructor, so both signatures must be edited together when a
     * dependency is added or removed.
     */
    public static MembersInjector<CalendarSubscriptionsActivity> create(Provider<Bus> busProvider,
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
        return new CalendarSubscriptionsActivity_MembersInjector(busProvider,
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
     * Resolves fourteen providers with get() at the moment of the call and writes each result into
     * the activity through the base setters, in the order written. A value is fetched on every
     * call, so whether two activities share an object depends on how each provider is bound. If
     * any get() throws, the setters after it are not reached and the activity is left partly
     * filled.
     */
    @Override
    public void injectMembers(CalendarSubscriptionsActivity instance) {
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
        // The provider object itself is passed, not a task. This lets the activity fetch a task
        // whenever it needs one instead of holding a single instance created during injection.
        LDSToolsActivity_MembersInjector.injectIndividualThumbnailsDownloadTaskProvider(instance, individualThumbnailsDownloadTaskProvider);
        LDSToolsActivity_MembersInjector.injectCc(instance, ccProvider.get());
        LDSToolsActivity_MembersInjector.injectTipsUtil(instance, tipsUtilProvider.get());
        LDSToolsActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    }
}
