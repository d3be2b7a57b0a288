/*
 * Builds a MembersMovedInViewModel on demand from seven providers held in final fields. The
 * constructor or create stores them, and each get call asks every provider for a current value and
 * passes the results to the view model's constructor. No instance is cached here, so each get
 * returns a new view model.
 */
package org.valnoria.ldstools.ux.members.movedin;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class MembersMovedInViewModel_Factory implements Factory<MembersMovedInViewModel> {
    private final Provider<Prefs> prefsProvider;

    private final Provider<MembersMovedInViewManager> membersMovedInViewManagerProvider;

    private final Provider<LdsUnitManager> unitManagerProvider;

    private final Provider<DateUtil> dateUtilProvider;

    private final Provider<IndividualManager> individualManagerProvider;

    private final Provider<HouseholdManager> householdManagerProvider;

    private final Provider<CoroutineContextProvider> ccProvider;

    /**
     * Stores the providers without calling any of them, so no dependency is resolved until get
     * runs; null is not checked here and would fail only when get calls that provider.
     */
    public MembersMovedInViewModel_Factory(Provider<Prefs> prefsProvider,
            Provider<MembersMovedInViewManager> membersMovedInViewManagerProvider,
            Provider<LdsUnitManager> unitManagerProvider, Provider<DateUtil> dateUtilProvider,
            Provider<IndividualManager> individualManagerProvider,
            Provider<HouseholdManager> householdManagerProvider,
            Provider<CoroutineContextProvider> ccProvider) {
        this.prefsProvider = prefsProvider;
        this.membersMovedInViewManagerProvider = membersMovedInViewManagerProvider;
        this.unitManagerProvider = unitManagerProvider;
        this.dateUtilProvider = dateUtilProvider;
        this.individualManagerProvider = individualManagerProvider;
        this.householdManagerProvider = householdManagerProvider;
        this.ccProvider = ccProvider;
    }

    @Override
    public MembersMovedInViewModel get() {
        // Argument order must match the MembersMovedInViewModel constructor: prefs, moved-in view
        // manager, unit manager, date util, individual manager, household manager, then coroutine
        // context provider. Every provider is asked again on each call, so two get calls yield two
        // separate view models.
        return new MembersMovedInViewModel(prefsProvider.get(), membersMovedInViewManagerProvider.get(), unitManagerProvider.get(), dateUtilProvider.get(), individualManagerProvider.get(), householdManagerProvider.get(), ccProvider.get());
    }

    /**
     * Static alternative to the constructor with identical parameters in the same order; it
     * returns the Factory interface type, so callers depend only on get.
     */
    public static Factory<MembersMovedInViewModel> create(Provider<Prefs> prefsProvider,
            Provider<MembersMovedInViewManager> membersMovedInViewManagerProvider,
            Provider<LdsUnitManager> unitManagerProvider, Provider<DateUtil> dateUtilProvider,
            Provider<IndividualManager> individualManagerProvider,
            Provider<HouseholdManager> householdManagerProvider,
            Provider<CoroutineContextProvider> ccProvider) {
        return new MembersMovedInViewModel_Factory(prefsProvider, membersMovedInViewManagerProvider, unitManagerProvider, dateUtilProvider, individualManagerProvider, householdManagerProvider, ccProvider);
    }
}
