/*
 * Supplies NewMapViewModel_AssistedFactory instances to Dagger as a Factory. It holds the five
 * dependency Providers it was built with, and get hands those Providers, not resolved values, to
 * newInstance, which wraps them in a new assisted factory. No dependency is resolved until that
 * factory's create runs. The static create builds this Factory from the same five Providers.
 */
package org.valnoria.ldstools.ux.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;

public final class NewMapViewModel_AssistedFactory_Factory implements Factory<NewMapViewModel_AssistedFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  public NewMapViewModel_AssistedFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<MapUtil> mapUtilProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
  }

  @Override
  public NewMapViewModel_AssistedFactory get() {
    // Each get call builds a new assisted factory, and the same Provider objects are shared by
    // every factory it returns.
    return newInstance(prefsProvider, userPrefsProvider, mapUtilProvider, householdRepositoryProvider, individualRepositoryProvider);
  }

  public static NewMapViewModel_AssistedFactory_Factory create(
      Provider<Prefs> prefsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<MapUtil> mapUtilProvider, Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider) {
    return new NewMapViewModel_AssistedFactory_Factory(prefsProvider, userPrefsProvider, mapUtilProvider, householdRepositoryProvider, individualRepositoryProvider);
  }

  /**
   * Constructs the assisted factory directly from Providers without a Factory instance; get uses
   * it, so both paths build the factory the same way.
   */
  public static NewMapViewModel_AssistedFactory newInstance(Provider<Prefs> prefs,
      Provider<UserPrefs> userPrefs, Provider<MapUtil> mapUtil,
      Provider<HouseholdRepository> householdRepository,
      Provider<IndividualRepository> individualRepository) {
    return new NewMapViewModel_AssistedFactory(prefs, userPrefs, mapUtil, householdRepository, individualRepository);
  }
}
