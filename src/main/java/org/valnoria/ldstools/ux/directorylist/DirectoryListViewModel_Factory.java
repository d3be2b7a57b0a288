/*
 * Builds DirectoryListViewModel instances for Dagger from seven held providers. Each get call
 * resolves every provider once and passes the results to the view model constructor, so each call
 * yields a new view model. Whether its dependencies are shared depends on how each provider was
 * bound.
 */
package org.valnoria.ldstools.ux.directorylist;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.GeneralSearchManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class DirectoryListViewModel_Factory implements Factory<DirectoryListViewModel> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<GeneralSearchManager> searchManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called, so building the factory is
   * cheap even if a dependency is costly.
   */
  public DirectoryListViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<GeneralSearchManager> searchManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.ccProvider = ccProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Arguments are resolved left to right in the constructor's parameter order. A provider that
   * throws stops the build, and no view model is returned.
   */
  @Override
  public DirectoryListViewModel get() {
    return new DirectoryListViewModel(
        ccProvider.get(), 
        individualManagerProvider.get(), 
        householdManagerProvider.get(), 
        prefsProvider.get(), 
        unitManagerProvider.get(), 
        searchManagerProvider.get(), 
        analyticsProvider.get());
  }

  /**
   * Returns the factory as the Factory interface, with the same result as calling the constructor.
   * There is no null check, so a null provider only surfaces as a NullPointerException on the
   * first get.
   */
  public static Factory<DirectoryListViewModel> create(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<GeneralSearchManager> searchManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new DirectoryListViewModel_Factory(
        ccProvider, 
        individualManagerProvider, 
        householdManagerProvider, 
        prefsProvider, 
        unitManagerProvider, 
        searchManagerProvider, 
        analyticsProvider);
  }
}
