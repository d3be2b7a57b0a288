/*
 * Injects a MissionaryProgressFilterFragment. The bus, analytics and coroutine context go through
 * LDSToolsFragment_MembersInjector's shared setters. The one fragment-specific dependency, the
 * progress filter utility, is then written by injectFilterUtil. Each injectMembers call resolves
 * all four providers once.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class MissionaryProgressFilterFragment_MembersInjector implements MembersInjector<MissionaryProgressFilterFragment> {

    private final Provider<Bus> busProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<CoroutineContextProvider> ccProvider;

    private final Provider<MissionaryProgressFilterUtil> filterUtilProvider;

    /**
     * Only stores the providers; nothing is resolved here.
     */
    public MissionaryProgressFilterFragment_MembersInjector(Provider<Bus> busProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<MissionaryProgressFilterUtil> filterUtilProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.ccProvider = ccProvider;
        this.filterUtilProvider = filterUtilProvider;
    }

    public static MembersInjector<MissionaryProgressFilterFragment> create(
            Provider<Bus> busProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<MissionaryProgressFilterUtil> filterUtilProvider) {
        return new MissionaryProgressFilterFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, filterUtilProvider);
    }

    @Override
    public void injectMembers(MissionaryProgressFilterFragment instance) {
        // Base-type fields are set first, so filterUtil is always written last.
        LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
        injectFilterUtil(instance, filterUtilProvider.get());
    }

    /**
     * Direct assignment with no null check; a repeated call replaces the earlier utility.
     */
    public static void injectFilterUtil(MissionaryProgressFilterFragment instance,
            MissionaryProgressFilterUtil filterUtil) {
        instance.filterUtil = filterUtil;
    }
}
