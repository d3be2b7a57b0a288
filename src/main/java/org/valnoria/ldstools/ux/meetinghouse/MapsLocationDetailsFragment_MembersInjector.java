/*
 * Fills six dependency fields of a MapsLocationDetailsFragment from Dagger Provider objects held
 * since construction. injectMembers calls get() on each provider every time it runs. It hands the
 * first three values to ToolsFragment_MembersInjector's static helpers and assigns the last three
 * through this class's own static setters. Those setters write fields visible within this package,
 * so other code here can inject a single value without building the whole injector.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.MapUtil;

public final class MapsLocationDetailsFragment_MembersInjector
        implements MembersInjector<MapsLocationDetailsFragment> {
    /**
     * One provider per injected field; none is queried until injectMembers runs, so whether a
     * value is shared or new is decided by the provider.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;
    private final Provider<InternalIntents> baseInternalIntentsProvider;
    private final Provider<ExternalIntents> externalIntentsProvider;
    private final Provider<MapUtil> mapUtilProvider;
    private final Provider<DateUtil> dateUtilProvider;

    public MapsLocationDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
            Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
            Provider<InternalIntents> baseInternalIntentsProvider,
            Provider<ExternalIntents> externalIntentsProvider,
            Provider<MapUtil> mapUtilProvider,
            Provider<DateUtil> dateUtilProvider) {
        this.analyticsProvider = analyticsProvider;
        this.baseSecurityManagerProvider = baseSecurityManagerProvider;
        this.baseInternalIntentsProvider = baseInternalIntentsProvider;
        this.externalIntentsProvider = externalIntentsProvider;
        this.mapUtilProvider = mapUtilProvider;
        this.dateUtilProvider = dateUtilProvider;
    }

    /**
     * Static entry point that does the same as the constructor but returns the result typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<MapsLocationDetailsFragment> create(Provider<Analytics> analyticsProvider,
            Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
            Provider<InternalIntents> baseInternalIntentsProvider,
            Provider<ExternalIntents> externalIntentsProvider,
            Provider<MapUtil> mapUtilProvider,
            Provider<DateUtil> dateUtilProvider) {
        return new MapsLocationDetailsFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, externalIntentsProvider, mapUtilProvider, dateUtilProvider);
    }

    /**
     * The three ToolsFragment fields are set before this fragment's own; no step reads another's
     * result, so if a provider throws partway, the later fields are left unset.
     */
    @Override
    public void injectMembers(MapsLocationDetailsFragment instance) {
        ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
        ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
        injectExternalIntents(instance, externalIntentsProvider.get());
        injectMapUtil(instance, mapUtilProvider.get());
        injectDateUtil(instance, dateUtilProvider.get());
    }

    /**
     * Plain field assignment with no null check, so passing null leaves externalIntents null.
     */
    public static void injectExternalIntents(MapsLocationDetailsFragment instance,
            ExternalIntents externalIntents) {
        instance.externalIntents = externalIntents;
    }

    /**
     * Same direct assignment as injectExternalIntents, applied to mapUtil.
     */
    public static void injectMapUtil(MapsLocationDetailsFragment instance, MapUtil mapUtil) {
        instance.mapUtil = mapUtil;
    }

    /**
     * Same direct assignment, applied to dateUtil.
     */
    public static void injectDateUtil(MapsLocationDetailsFragment instance, DateUtil dateUtil) {
        instance.dateUtil = dateUtil;
    }
}
