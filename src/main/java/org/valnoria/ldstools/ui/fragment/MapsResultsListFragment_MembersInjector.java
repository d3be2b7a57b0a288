/*
 * Fills the dependency fields of a MapsResultsListFragment from ten Dagger providers. The
 * constructor, or the create factory, only stores the providers. Each injectMembers call asks
 * every provider for a value once and writes it into the fragment. It sets the bus, analytics and
 * coroutine context through LDSToolsFragment_MembersInjector's shared static setters first, then
 * the seven fields this fragment adds. The static setters assign fields directly, so those fields
 * cannot be private, and each setter can be called alone to set a single field.
 */
package org.valnoria.ldstools.ui.fragment;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class MapsResultsListFragment_MembersInjector implements MembersInjector<MapsResultsListFragment> {

    /**
     * Providers are kept instead of values, so each injection pulls whatever the provider supplies
     * at that moment; these fields are final and set only by the constructor.
     */
    private final Provider<Bus> busProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<CoroutineContextProvider> ccProvider;

    private final Provider<InternalIntents> internalIntentsProvider;

    private final Provider<LdsNetworkUtil> networkUtilProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<LDSMapsService> ldsMapsServiceProvider;

    private final Provider<MapUtil> mapUtilProvider;

    private final Provider<WebserviceUtil> webserviceUtilProvider;

    /**
     * Only saves the providers and calls none of them, so no dependency is requested until
     * injectMembers runs.
     */
    public MapsResultsListFragment_MembersInjector(Provider<Bus> busProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<InternalIntents> internalIntentsProvider,
            Provider<LdsNetworkUtil> networkUtilProvider,
            Provider<Application> applicationProvider,
            Provider<Prefs> prefsProvider,
            Provider<LDSMapsService> ldsMapsServiceProvider,
            Provider<MapUtil> mapUtilProvider,
            Provider<WebserviceUtil> webserviceUtilProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.ccProvider = ccProvider;
        this.internalIntentsProvider = internalIntentsProvider;
        this.networkUtilProvider = networkUtilProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.ldsMapsServiceProvider = ldsMapsServiceProvider;
        this.mapUtilProvider = mapUtilProvider;
        this.webserviceUtilProvider = webserviceUtilProvider;
    }

    /**
     * Returns the injector under the MembersInjector interface type; it adds no checks and passes
     * the ten providers in the same order as the constructor.
     */
    public static MembersInjector<MapsResultsListFragment> create(Provider<Bus> busProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<InternalIntents> internalIntentsProvider,
            Provider<LdsNetworkUtil> networkUtilProvider,
            Provider<Application> applicationProvider,
            Provider<Prefs> prefsProvider,
            Provider<LDSMapsService> ldsMapsServiceProvider,
            Provider<MapUtil> mapUtilProvider,
            Provider<WebserviceUtil> webserviceUtilProvider) {
        return new MapsResultsListFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, networkUtilProvider, applicationProvider, prefsProvider, ldsMapsServiceProvider, mapUtilProvider, webserviceUtilProvider);
    }

    @Override
    public void injectMembers(MapsResultsListFragment instance) {
        // The three fields of the shared base fragment type are written first through its
        // injector's setters, so they are already in place when the fragment-specific fields below
        // are set.
        LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
        // Every get() here runs once per injectMembers call, so injecting two fragments asks each
        // provider twice; whether both fragments receive the same object depends on how that
        // binding is scoped.
        injectInternalIntents(instance, internalIntentsProvider.get());
        // If any get() throws, the fields written before it stay set and the ones after it are
        // left untouched.
        injectNetworkUtil(instance, networkUtilProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectLdsMapsService(instance, ldsMapsServiceProvider.get());
        injectMapUtil(instance, mapUtilProvider.get());
        injectWebserviceUtil(instance, webserviceUtilProvider.get());
    }

    /**
     * Plain field write with no null check; a null argument leaves the fragment's field null.
     */
    public static void injectInternalIntents(MapsResultsListFragment instance,
            InternalIntents internalIntents) {
        instance.internalIntents = internalIntents;
    }

    public static void injectNetworkUtil(MapsResultsListFragment instance,
            LdsNetworkUtil networkUtil) {
        instance.networkUtil = networkUtil;
    }

    /**
     * Like the other setters, calling it again on an already injected fragment simply replaces the
     * earlier value.
     */
    public static void injectApplication(MapsResultsListFragment instance, Application application) {
        instance.application = application;
    }

    public static void injectPrefs(MapsResultsListFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectLdsMapsService(MapsResultsListFragment instance,
            LDSMapsService ldsMapsService) {
        instance.ldsMapsService = ldsMapsService;
    }

    public static void injectMapUtil(MapsResultsListFragment instance, MapUtil mapUtil) {
        instance.mapUtil = mapUtil;
    }

    public static void injectWebserviceUtil(MapsResultsListFragment instance,
            WebserviceUtil webserviceUtil) {
        instance.webserviceUtil = webserviceUtil;
    }
}
