/*
 * Builds HtvtHouseholdListViewModel instances on demand as a Dagger Factory. The constructor or
 * create stores twelve providers: a coroutine context provider, nine domain managers, a string
 * utility and a filter utility. No dependency is resolved until get() runs. Each get() call asks
 * every provider for a value and passes the twelve results to the view model's constructor. So
 * every call produces a new view model whose dependencies are as shared or as fresh as their
 * providers make them.
 */
package org.valnoria.ldstools.ux.htvt.householdlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager;
import org.valnoria.ldstools.domain.htvthouseholdview.HtvtHouseholdViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.util.HtvtFilterUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class HtvtHouseholdListViewModel_Factory implements Factory<HtvtHouseholdListViewModel> {
  /**
   * The twelve provider fields are listed in the same order as the view model constructor's
   * parameters, and that order is reused in the constructor, in get() and in create.
   */
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

  private final Provider<HtvtHouseholdViewManager> htvtHouseholdViewManagerProvider;

  private final Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider;

  private final Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider;

  private final Provider<HtvtDistrictManager> htvtDistrictManagerProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<HtvtFilterUtil> filterUtilProvider;

  /**
   * Only records the providers. Nothing is requested from them here, so building this factory is
   * cheap even when the dependencies are costly.
   */
  public HtvtHouseholdListViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider,
      Provider<HtvtHouseholdViewManager> htvtHouseholdViewManagerProvider,
      Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider,
      Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider,
      Provider<HtvtDistrictManager> htvtDistrictManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<StringUtil> stringUtilProvider, Provider<HtvtFilterUtil> filterUtilProvider) {
    this.ccProvider = ccProvider;
    this.htvtAssignmentViewManagerProvider = htvtAssignmentViewManagerProvider;
    this.htvtHouseholdViewManagerProvider = htvtHouseholdViewManagerProvider;
    this.htvtHouseholdManagerProvider = htvtHouseholdManagerProvider;
    this.htvtAssignmentManagerProvider = htvtAssignmentManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.htvtCompanionshipManagerProvider = htvtCompanionshipManagerProvider;
    this.htvtDistrictManagerProvider = htvtDistrictManagerProvider;
    this.organizationManagerProvider = organizationManagerProvider;
    this.stringUtilProvider = stringUtilProvider;
    this.filterUtilProvider = filterUtilProvider;
  }

  /**
   * Each call constructs a new view model rather than caching one. Keeping a single instance
   * across configuration changes is therefore left to whatever ViewModelProvider.Factory calls
   * this.
   */
  @Override
  public HtvtHouseholdListViewModel get() {
    // The arguments are matched to the constructor by position. All twelve parameter types differ,
    // so a swapped or missing argument fails to compile instead of wiring the wrong dependency.
    // The providers are called from left to right, and a provider that throws aborts construction
    // before the view model exists.
    return new HtvtHouseholdListViewModel(ccProvider.get(), htvtAssignmentViewManagerProvider.get(), htvtHouseholdViewManagerProvider.get(), htvtHouseholdManagerProvider.get(), htvtAssignmentManagerProvider.get(), individualManagerProvider.get(), householdManagerProvider.get(), htvtCompanionshipManagerProvider.get(), htvtDistrictManagerProvider.get(), organizationManagerProvider.get(), stringUtilProvider.get(), filterUtilProvider.get());
  }

  /**
   * Takes the twelve providers in the constructor's order and hands back the instance typed as the
   * Factory interface.
   */
  public static Factory<HtvtHouseholdListViewModel> create(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider,
      Provider<HtvtHouseholdViewManager> htvtHouseholdViewManagerProvider,
      Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider,
      Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider,
      Provider<HtvtDistrictManager> htvtDistrictManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<StringUtil> stringUtilProvider, Provider<HtvtFilterUtil> filterUtilProvider) {
    // Builds a new factory each time it is called; no instance is shared between callers.
    return new HtvtHouseholdListViewModel_Factory(ccProvider, htvtAssignmentViewManagerProvider, htvtHouseholdViewManagerProvider, htvtHouseholdManagerProvider, htvtAssignmentManagerProvider, individualManagerProvider, householdManagerProvider, htvtCompanionshipManagerProvider, htvtDistrictManagerProvider, organizationManagerProvider, stringUtilProvider, filterUtilProvider);
  }
}
