/*
 * Populates a MembershipInfoTabFragment's dependencies from seven providers. injectMembers first
 * sets the base fragment's bus, analytics and coroutine context through
 * LDSToolsFragment_MembersInjector, then the fragment's own fields. The view-unit-leader task is
 * handed over as the Provider itself rather than a resolved value. The fragment therefore decides
 * when, and how often, to obtain a task.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.task.ViewUnitLeaderTask;
import org.valnoria.ldstools.util.MembershipInfoUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class MembershipInfoTabFragment_MembersInjector implements MembersInjector<MembershipInfoTabFragment> {

    private final Provider<Bus> busProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<CoroutineContextProvider> ccProvider;

    private final Provider<InternalIntents> internalIntentsProvider;

    /**
     * Passed on unresolved; injectMembers never calls get() on this provider.
     */
    private final Provider<ViewUnitLeaderTask> viewUnitLeaderTaskProvider;

    private final Provider<LdsPinPrefs> ldsPinPrefsProvider;

    private final Provider<MembershipInfoUtil> membershipInfoUtilProvider;

    /**
     * Only stores the providers; no value is requested at construction.
     */
    public MembershipInfoTabFragment_MembersInjector(Provider<Bus> busProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<InternalIntents> internalIntentsProvider,
            Provider<ViewUnitLeaderTask> viewUnitLeaderTaskProvider,
            Provider<LdsPinPrefs> ldsPinPrefsProvider,
            Provider<MembershipInfoUtil> membershipInfoUtilProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.ccProvider = ccProvider;
        this.internalIntentsProvider = internalIntentsProvider;
        this.viewUnitLeaderTaskProvider = viewUnitLeaderTaskProvider;
        this.ldsPinPrefsProvider = ldsPinPrefsProvider;
        this.membershipInfoUtilProvider = membershipInfoUtilProvider;
    }

    /**
     * Factory with the same parameter order as the constructor, returned as the MembersInjector
     * interface.
     */
    public static MembersInjector<MembershipInfoTabFragment> create(
            Provider<Bus> busProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<InternalIntents> internalIntentsProvider,
            Provider<ViewUnitLeaderTask> viewUnitLeaderTaskProvider,
            Provider<LdsPinPrefs> ldsPinPrefsProvider,
            Provider<MembershipInfoUtil> membershipInfoUtilProvider) {
        return new MembershipInfoTabFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, viewUnitLeaderTaskProvider, ldsPinPrefsProvider, membershipInfoUtilProvider);
    }

    @Override
    public void injectMembers(MembershipInfoTabFragment instance) {
        // Base-type fields come first, then the fields this fragment declares, the same order the
        // sibling injectors use.
        LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
        LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
        injectInternalIntents(instance, internalIntentsProvider.get());
        // Passes the provider object, not the result of get(). Each later get() made by the
        // fragment goes back to this provider, which may or may not build a new task depending on
        // its binding. No task is created just because injection ran.
        injectViewUnitLeaderTaskProvider(instance, viewUnitLeaderTaskProvider);
        injectLdsPinPrefs(instance, ldsPinPrefsProvider.get());
        injectMembershipInfoUtil(instance, membershipInfoUtilProvider.get());
    }

    public static void injectInternalIntents(MembershipInfoTabFragment instance,
            InternalIntents internalIntents) {
        instance.internalIntents = internalIntents;
    }

    /**
     * The target field holds a Provider, so code in the fragment must call get() before it can use
     * a task.
     */
    public static void injectViewUnitLeaderTaskProvider(MembershipInfoTabFragment instance,
            Provider<ViewUnitLeaderTask> viewUnitLeaderTaskProvider) {
        instance.viewUnitLeaderTaskProvider = viewUnitLeaderTaskProvider;
    }

    /**
     * Direct assignment with no null check; a second call overwrites the earlier value.
     */
    public static void injectLdsPinPrefs(MembershipInfoTabFragment instance,
            LdsPinPrefs ldsPinPrefs) {
        instance.ldsPinPrefs = ldsPinPrefs;
    }

    public static void injectMembershipInfoUtil(MembershipInfoTabFragment instance,
            MembershipInfoUtil membershipInfoUtil) {
        instance.membershipInfoUtil = membershipInfoUtil;
    }
}
