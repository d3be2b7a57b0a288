/*
 * Builds HtvtReportListViewModel instances from ten Provider objects that are held from
 * construction onward. The constructor, or the static create that only forwards to it, stores the
 * providers. Each call to get asks every provider for one value and passes the ten values in a
 * fixed order to the view model constructor. The factory caches nothing, so every get yields a new
 * view model. Whether the injected managers are shared or freshly made depends on how each
 * Provider was bound.
 */
package org.valnoria.ldstools.ux.htvt.reportlist;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager;
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

/**
 * Implements Dagger's Factory, so callers only see a get that returns a ready view model. The
 * class holds no state besides its final provider fields, so one instance can serve any number of
 * get calls.
 */
public final class HtvtReportListViewModel_Factory implements Factory<HtvtReportListViewModel> {
  /**
   * Kept as a Provider rather than a resolved value so that the lookup waits until get runs; the
   * same holds for every provider field below.
   */
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider;

  private final Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider;

  private final Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider;

  private final Provider<HtvtDistrictManager> htvtDistrictManagerProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  /**
   * Stores the providers without null checks, so a null provider is only noticed as a
   * NullPointerException when get dereferences it.
   */
  public HtvtReportListViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<Application> applicationProvider,
      Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider,
      Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider,
      Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider,
      Provider<HtvtDistrictManager> htvtDistrictManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider) {
    this.ccProvider = ccProvider;
    this.applicationProvider = applicationProvider;
    this.htvtAssignmentViewManagerProvider = htvtAssignmentViewManagerProvider;
    this.htvtHouseholdManagerProvider = htvtHouseholdManagerProvider;
    this.htvtAssignmentManagerProvider = htvtAssignmentManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.htvtCompanionshipManagerProvider = htvtCompanionshipManagerProvider;
    this.htvtDistrictManagerProvider = htvtDistrictManagerProvider;
    this.organizationManagerProvider = organizationManagerProvider;
  }

  @Override
  public HtvtReportListViewModel get() {
    // Provider values are fetched left to right in the view model constructor's parameter order.
    // Every parameter here has a different type, so swapping two of them against that constructor
    // shows up as a compile error rather than a silent mix-up.
    return new HtvtReportListViewModel(ccProvider.get(), applicationProvider.get(), htvtAssignmentViewManagerProvider.get(), htvtHouseholdManagerProvider.get(), htvtAssignmentManagerProvider.get(), individualManagerProvider.get(), householdManagerProvider.get(), htvtCompanionshipManagerProvider.get(), htvtDistrictManagerProvider.get(), organizationManagerProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor. It returns the instance
   * typed as the Factory interface, so callers need not name the concrete class.
   */
  public static Factory<HtvtReportListViewModel> create(
      Provider<CoroutineContextProvider> ccProvider, Provider<Application> applicationProvider,
      Provider<HtvtAssignmentViewManager> htvtAssignmentViewManagerProvider,
      Provider<HtvtHouseholdManager> htvtHouseholdManagerProvider,
      Provider<HtvtAssignmentManager> htvtAssignmentManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<HtvtCompanionshipManager> htvtCompanionshipManagerProvider,
      Provider<HtvtDistrictManager> htvtDistrictManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider) {
    return new HtvtReportListViewModel_Factory(ccProvider, applicationProvider, htvtAssignmentViewManagerProvider, htvtHouseholdManagerProvider, htvtAssignmentManagerProvider, individualManagerProvider, householdManagerProvider, htvtCompanionshipManagerProvider, htvtDistrictManagerProvider, organizationManagerProvider);
  }
}
