/*
 * Builds IndividualContactViewModel instances. Each get call reads the four providers stored at
 * construction once and passes the values, in constructor order, to a new view model; the factory
 * caches nothing.
 */
package org.valnoria.ldstools.ux.individual.contact;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

/**
 * Unlike the two other view model factories here, it takes no Application provider. The view model
 * receives only cc and three managers.
 */
public final class IndividualContactViewModel_Factory implements Factory<IndividualContactViewModel> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<CustomListManager> customListManagerProvider;

  public IndividualContactViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<CustomListManager> customListManagerProvider) {
    this.ccProvider = ccProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.customListManagerProvider = customListManagerProvider;
  }

  @Override
  public IndividualContactViewModel get() {
    // Creates a new view model on every call, even when the providers return shared managers.
    return new IndividualContactViewModel(ccProvider.get(), individualManagerProvider.get(), householdManagerProvider.get(), customListManagerProvider.get());
  }

  public static Factory<IndividualContactViewModel> create(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<CustomListManager> customListManagerProvider) {
    // Same parameter order as the constructor, returned as Factory so callers depend only on get.
    return new IndividualContactViewModel_Factory(ccProvider, individualManagerProvider, householdManagerProvider, customListManagerProvider);
  }
}
