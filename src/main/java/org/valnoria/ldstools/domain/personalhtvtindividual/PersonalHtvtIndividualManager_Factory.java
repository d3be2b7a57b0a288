/*
 * Creates PersonalHtvtIndividualManager instances for Dagger, wiring each one to a database
 * manager looked up through a stored provider.
 */
package org.valnoria.ldstools.domain.personalhtvtindividual;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class PersonalHtvtIndividualManager_Factory implements Factory<PersonalHtvtIndividualManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public PersonalHtvtIndividualManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public PersonalHtvtIndividualManager get() {
    // A distinct manager is built on every invocation, and the provider is asked again each time
    // instead of a cached database manager being reused.
    return new PersonalHtvtIndividualManager(databaseManagerProvider.get());
  }

  public static Factory<PersonalHtvtIndividualManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new PersonalHtvtIndividualManager_Factory(databaseManagerProvider);
  }
}
