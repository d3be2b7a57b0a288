/*
 * Supplies OrganizationMemberListViewModel instances for Dagger from nine providers, for the
 * members view, individuals, class rolls, classes, class types, organizations, units, households
 * and coroutine contexts. The providers are captured at construction and only queried inside
 * get(), which builds a new view model from one value per provider. The factory holds no other
 * state, so it can be reused for every request.
 */
package org.valnoria.ldstools.ux.organization.memberlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.domain.unitclass.UnitClassManager;
import org.valnoria.ldstools.domain.unitclassroll.UnitClassRollManager;
import org.valnoria.ldstools.domain.unitclasstype.UnitClassTypeManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

/**
 * Implementing Factory lets Dagger use this class to obtain the view model; all nine fields are
 * final and set once by the constructor.
 */
public final class OrganizationMemberListViewModel_Factory implements Factory<OrganizationMemberListViewModel> {
  private final Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<UnitClassRollManager> unitClassRollManagerProvider;

  private final Provider<UnitClassManager> unitClassManagerProvider;

  private final Provider<UnitClassTypeManager> unitClassTypeManagerProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  private final Provider<LdsUnitManager> ldsUnitManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Nothing is fetched here: each provider is kept as is, so a failure while creating a dependency
   * shows up on the first get() and not when the factory is built.
   */
  public OrganizationMemberListViewModel_Factory(
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<UnitClassRollManager> unitClassRollManagerProvider,
      Provider<UnitClassManager> unitClassManagerProvider,
      Provider<UnitClassTypeManager> unitClassTypeManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<LdsUnitManager> ldsUnitManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    this.organizationMembersViewManagerProvider = organizationMembersViewManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.unitClassRollManagerProvider = unitClassRollManagerProvider;
    this.unitClassManagerProvider = unitClassManagerProvider;
    this.unitClassTypeManagerProvider = unitClassTypeManagerProvider;
    this.organizationManagerProvider = organizationManagerProvider;
    this.ldsUnitManagerProvider = ldsUnitManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public OrganizationMemberListViewModel get() {
    // Values are obtained left to right in the constructor's parameter order. If the third
    // provider throws, the first two have already been asked and no view model is returned. Each
    // successful call yields a new view model.
    return new OrganizationMemberListViewModel(organizationMembersViewManagerProvider.get(), individualManagerProvider.get(), unitClassRollManagerProvider.get(), unitClassManagerProvider.get(), unitClassTypeManagerProvider.get(), organizationManagerProvider.get(), ldsUnitManagerProvider.get(), householdManagerProvider.get(), ccProvider.get());
  }

  /**
   * Entry point that passes the nine providers unchanged to the constructor and returns the result
   * as a plain Factory.
   */
  public static Factory<OrganizationMemberListViewModel> create(
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<UnitClassRollManager> unitClassRollManagerProvider,
      Provider<UnitClassManager> unitClassManagerProvider,
      Provider<UnitClassTypeManager> unitClassTypeManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<LdsUnitManager> ldsUnitManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    return new OrganizationMemberListViewModel_Factory(organizationMembersViewManagerProvider, individualManagerProvider, unitClassRollManagerProvider, unitClassManagerProvider, unitClassTypeManagerProvider, organizationManagerProvider, ldsUnitManagerProvider, householdManagerProvider, ccProvider);
  }
}
