/*
 * Builds OrganizationListViewModel instances by constructor injection. The nine providers are
 * stored when the factory is created and are resolved only inside get(), which constructs a
 * brand-new view model on every call.
 */
package org.valnoria.ldstools.ux.organization;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.domain.unitclass.UnitClassManager;
import org.valnoria.ldstools.domain.unitclassroll.UnitClassRollManager;
import org.valnoria.ldstools.domain.unitclasstype.UnitClassTypeManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

/**
 * Unlike a members injector, it never modifies an existing object; the view model receives all
 * nine dependencies through its constructor, so they are present from the moment it exists.
 */
public final class OrganizationListViewModel_Factory
    implements Factory<OrganizationListViewModel> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<UnitClassRollManager> unitClassRollManagerProvider;

  private final Provider<UnitClassManager> unitClassManagerProvider;

  private final Provider<UnitClassTypeManager> unitClassTypeManagerProvider;

  private final Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Keeps providers rather than values so that each get() can pull them again. There are no null
   * checks, so a null provider throws only when get() reaches it.
   */
  public OrganizationListViewModel_Factory(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<UnitClassRollManager> unitClassRollManagerProvider,
      Provider<UnitClassManager> unitClassManagerProvider,
      Provider<UnitClassTypeManager> unitClassTypeManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.ccProvider = ccProvider;
    this.organizationManagerProvider = organizationManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.unitClassRollManagerProvider = unitClassRollManagerProvider;
    this.unitClassManagerProvider = unitClassManagerProvider;
    this.unitClassTypeManagerProvider = unitClassTypeManagerProvider;
    this.organizationMembersViewManagerProvider = organizationMembersViewManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves the providers in declaration order and passes them positionally, so this order must
   * match OrganizationListViewModel's constructor. A provider whose get() throws aborts creation
   * and no view model is returned. Two calls always yield two distinct view model objects, even
   * when the providers hand back shared dependencies.
   */
  @Override
  public OrganizationListViewModel get() {
    return new OrganizationListViewModel(
        ccProvider.get(),
        organizationManagerProvider.get(),
        leaderReportManagerProvider.get(),
        unitClassRollManagerProvider.get(),
        unitClassManagerProvider.get(),
        unitClassTypeManagerProvider.get(),
        organizationMembersViewManagerProvider.get(),
        unitManagerProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Acts as a static shortcut for the constructor and returns the Factory interface type, so
   * callers depend only on get(); the arguments are passed through in the same order.
   */
  public static Factory<OrganizationListViewModel> create(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<UnitClassRollManager> unitClassRollManagerProvider,
      Provider<UnitClassManager> unitClassManagerProvider,
      Provider<UnitClassTypeManager> unitClassTypeManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new OrganizationListViewModel_Factory(ccProvider, organizationManagerProvider, leaderReportManagerProvider, unitClassRollManagerProvider, unitClassManagerProvider, unitClassTypeManagerProvider, organizationMembersViewManagerProvider, unitManagerProvider, analyticsProvider);
  }
}
