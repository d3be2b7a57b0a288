/*
 * Supplies MapTypePrefViewModel_AssistedFactory instances to Dagger as a Factory and holds three
 * dependency Providers. get passes them unresolved to newInstance, which wraps them in a new
 * assisted factory, and the static create builds this Factory from the same Providers.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.prefs.Prefs;

public final class MapTypePrefViewModel_AssistedFactory_Factory implements Factory<MapTypePrefViewModel_AssistedFactory> {
  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Prefs> prefsProvider;

  public MapTypePrefViewModel_AssistedFactory_Factory(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Prefs> prefsProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MapTypePrefViewModel_AssistedFactory get() {
    // Each call yields a separate assisted factory, and all of them share the same three Provider
    // objects.
    return newInstance(individualRepositoryProvider, userPrefsProvider, prefsProvider);
  }

  public static MapTypePrefViewModel_AssistedFactory_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Prefs> prefsProvider) {
    return new MapTypePrefViewModel_AssistedFactory_Factory(individualRepositoryProvider, userPrefsProvider, prefsProvider);
  }

  /**
   * Constructs the assisted factory directly from Providers, in the order its constructor expects:
   * individual repository, user prefs, prefs.
   */
  public static MapTypePrefViewModel_AssistedFactory newInstance(
      Provider<IndividualRepository> individualRepository, Provider<UserPrefs> userPrefs,
      Provider<Prefs> prefs) {
    return new MapTypePrefViewModel_AssistedFactory(individualRepository, userPrefs, prefs);
  }
}
