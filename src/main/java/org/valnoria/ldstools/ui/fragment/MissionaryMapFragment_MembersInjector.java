/*
 * Fills a MissionaryMapFragment's eleven dependency fields from providers. The constructor, or
 * create, only stores the providers. injectMembers resolves each provider once and writes the bus,
 * analytics and coroutine context through LDSToolsFragment_MembersInjector's static setters. It
 * then writes the eight fields specific to this fragment in the order they are declared here. The
 * static setters assign straight into the fragment's fields, so those fields cannot be private,
 * and each setter can be used alone to replace one dependency.
 */
package org.valnoria.ldstools.ui.fragment;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.MissionBoundaryOverlayTask;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class MissionaryMapFragment_MembersInjector implements MembersInjector<MissionaryMapFragment> {

    private final Provider<Bus> busProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<CoroutineContextProvider> ccProvider;

    /**
     * Resolved with get() during injection, so the fragment holds one overlay task value rather
     * than a provider it could call again later.
     */
    private final Provider<MissionBoundaryOverlayTask> boundaryTaskProvider;

    /**
     * The binding key includes the type argument, so only a binding for AsyncUtil<Long> satisfies
     * this provider; an AsyncUtil of another type would not.
     */
    private final Provider<AsyncUtil<Long>> asyncUtilLongProvider;

    private final Provider<MissionaryManager> missionaryManagerProvider;

    private final Provider<InternalIntents> internalIntentsProvider;

    private final Provider<MapUtil> mapUtilProvider;

    private final Provider<MapMenuViewUtil> mapMenuViewUtilProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Saves the providers only; none is called until injectMembers.
     */
    public MissionaryMapFragment_MembersInjector(Provider<Bus> busProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<MissionBoundaryOverlayTask> boundaryTaskProvider,
            Provider<AsyncUtil<Long>> asyncUtilLongProvider,
            Provider<MissionaryManager> missionaryManagerProvider,
            Provider<InternalIntents> internalIntentsProvider,
            Provider<MapUtil> mapUtilProvider,
            Provider<MapMenuViewUtil> mapMenuViewUtilProvider,
            Provider<Prefs> prefsProvider,
            Provider<Application> applicationProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.ccProvider = ccProvider;
        this.boundaryTaskProvider = boundaryTaskProvider;
        this.asyncUtilLongProvider = asyncUtilLongProvider;
        this.missionaryManagerProvider = missionaryManagerProvider;
        this.internalIntentsProvider = internalIntentsProvider;
        this.mapUtilProvider = mapUtilProvider;
        this.mapMenuViewUtilProvider = mapMenuViewUtilProvider;
        this.prefsProvider = prefsProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Factory taking the providers in exactly the constructor's order and returning the
     * MembersInjector interface.
     */
    public static MembersInjector<MissionaryMapFragment> create(
            Provider<Bus> busProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<MissionBoundaryOverlayTask> boundaryTaskProvider,
            Provider<AsyncUtil<Long>> asyncUtilLongProvider,
            Provider<MissionaryManager> missionaryManagerProvider,
            Provider<InternalIntents> internalIntentsProvider,
            Provider<MapUtil> mapUtilProvider,
            Provider<MapMenuViewUtil> mapMenuViewUtilProvider,
            Provider<Prefs> prefsProvider,
            Provider<Application> applicationProvider) {
        return new MissionaryMapFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, boundaryTaskProvider, asyncUtilLongProvider, missionaryManagerProvider, internalIntentsProvider, mapUtilProvider, mapMenuViewUtilProvider, prefsProvider, applicationProvider);
    }

    @Override
    public void injectMembers(MissionaryMapFragment instance) {
        // The base fragment's three fields are set before any map-specific field.
        LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
        // Each get() from here on runs on every injectMembers call. A provider that throws stops
        // injection part way, leaving the fields after it unset.
        injectBoundaryTask(instance, boundaryTaskProvider.get());
        injectAsyncUtilLong(instance, asyncUtilLongProvider.get());
        injectMissionaryManager(instance, missionaryManagerProvider.get());
        injectInternalIntents(instance, internalIntentsProvider.get());
        injectMapUtil(instance, mapUtilProvider.get());
        injectMapMenuViewUtil(instance, mapMenuViewUtilProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    public static void injectBoundaryTask(MissionaryMapFragment instance,
            MissionBoundaryOverlayTask boundaryTask) {
        instance.boundaryTask = boundaryTask;
    }

    /**
     * Direct assignment; the parameter type matches the fragment's AsyncUtil<Long> field exactly.
     */
    public static void injectAsyncUtilLong(MissionaryMapFragment instance,
            AsyncUtil<Long> asyncUtilLong) {
        instance.asyncUtilLong = asyncUtilLong;
    }

    public static void injectMissionaryManager(MissionaryMapFragment instance,
            MissionaryManager missionaryManager) {
        instance.missionaryManager = missionaryManager;
    }

    public static void injectInternalIntents(MissionaryMapFragment instance,
            InternalIntents internalIntents) {
        instance.internalIntents = internalIntents;
    }

    public static void injectMapUtil(MissionaryMapFragment instance, MapUtil mapUtil) {
        instance.mapUtil = mapUtil;
    }

    public static void injectMapMenuViewUtil(MissionaryMapFragment instance,
            MapMenuViewUtil mapMenuViewUtil) {
        instance.mapMenuViewUtil = mapMenuViewUtil;
    }

    /**
     * No null check; calling it again replaces the previous Prefs.
     */
    public static void injectPrefs(MissionaryMapFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    /**
     * Plain write of the Application into the fragment; it is the last field injectMembers sets.
     */
    public static void injectApplication(MissionaryMapFragment instance, Application application) {
        instance.application = application;
    }
}
