/*
 * Builds OrganizationListItemsViewModel instances for Dagger from seven providers, one per
 * constructor argument. The constructor and the static create method only store the providers.
 * Nothing is resolved until get(), which asks each provider for a value and passes the seven
 * values by position to the view model constructor. No mutable state is kept between calls, so one
 * factory can serve any number of requests.
 */
package org.valnoria.ldstools.ux.organization.listitem;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

/**
 * Dagger calls this Factory whenever an OrganizationListItemsViewModel is needed; the final fields
 * tie each factory to the providers it was built with.
 */
public final class OrganizationListItemsViewModel_Factory implements Factory<OrganizationListItemsViewModel> {
  private final Provider<OrganizationListItemViewManager> orgListManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<CallingManager> callingManagerProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  private final Provider<LdsUnitManager> ldsUnitManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Keeping providers rather than values defers every lookup to get(), so building the factory
   * never creates a dependency.
   */
  public OrganizationListItemsViewModel_Factory(
      Provider<OrganizationListItemViewManager> orgListManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<CallingManager> callingManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<LdsUnitManager> ldsUnitManagerProvider, Provider<CoroutineContextProvider> ccProvider) {
    this.orgListManagerProvider = orgListManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.callingManagerProvider = callingManagerProvider;
    this.organizationManagerProvider = organizationManagerProvider;
    this.ldsUnitManagerProvider = ldsUnitManagerProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public OrganizationListItemsViewModel get() {
    // Each call constructs a new view model and calls get() on all seven providers at that moment.
    // The argument order follows the constructor's parameter order, with the coroutine context
    // provider last.
    return new OrganizationListItemsViewModel(orgListManagerProvider.get(), individualManagerProvider.get(), householdManagerProvider.get(), callingManagerProvider.get(), organizationManagerProvider.get(), ldsUnitManagerProvider.get(), ccProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the Factory interface, so callers depend
   * only on get().
   */
  public static Factory<OrganizationListItemsViewModel> create(
      Provider<OrganizationListItemViewManager> orgListManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<CallingManager> callingManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<LdsUnitManager> ldsUnitManagerProvider, Provider<CoroutineContextProvider> ccProvider) {
    return new OrganizationListItemsViewModel_Factory(orgListManagerProvider, individualManagerProvider, householdManagerProvider, callingManagerProvider, organizationManagerProvider, ldsUnitManagerProvider, ccProvider);
  }
}
