/*
 * Assembles OrganizationListItemViewManager objects from three dependencies, the database manager,
 * the Android Application and the unit manager, each resolved through its own provider when an
 * instance is requested. The factory stores only the providers, so none of these objects has to
 * exist when the factory itself is built.
 */
package org.valnoria.ldstools.domain.organizationlistitemview;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;

public final class OrganizationListItemViewManager_Factory implements Factory<OrganizationListItemViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  public OrganizationListItemViewManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Application> applicationProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.applicationProvider = applicationProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public OrganizationListItemViewManager get() {
    // All three providers are queried in constructor-parameter order on every call, so each new
    // manager receives dependencies resolved at that moment rather than captured earlier.
    return new OrganizationListItemViewManager(
        databaseManagerProvider.get(),
        applicationProvider.get(),
        unitManagerProvider.get());
  }

  public static Factory<OrganizationListItemViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Application> applicationProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    // The same three providers are forwarded unchanged and in the same order to the constructor,
    // so create behaves exactly like calling it directly.
    return new OrganizationListItemViewManager_Factory(
        databaseManagerProvider, applicationProvider, unitManagerProvider);
  }
}
