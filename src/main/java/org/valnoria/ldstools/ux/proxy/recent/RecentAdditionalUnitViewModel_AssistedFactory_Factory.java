/*
 * Produces RecentAdditionalUnitViewModel_AssistedFactory objects for the dependency graph. get
 * passes the two stored providers, not their values, to newInstance. The repository and
 * preferences are therefore resolved later by the assisted factory's create, not here.
 */
package org.valnoria.ldstools.ux.proxy.recent;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.AdditionalUnitRepository;
import org.valnoria.ldstools.prefs.Prefs;

public final class RecentAdditionalUnitViewModel_AssistedFactory_Factory implements Factory<RecentAdditionalUnitViewModel_AssistedFactory> {
  private final Provider<AdditionalUnitRepository> additionalUnitRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public RecentAdditionalUnitViewModel_AssistedFactory_Factory(
      Provider<AdditionalUnitRepository> additionalUnitRepositoryProvider,
      Provider<Prefs> prefsProvider) {
    this.additionalUnitRepositoryProvider = additionalUnitRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RecentAdditionalUnitViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory; keeping or reusing one is left to the caller.
    return newInstance(additionalUnitRepositoryProvider, prefsProvider);
  }

  public static RecentAdditionalUnitViewModel_AssistedFactory_Factory create(
      Provider<AdditionalUnitRepository> additionalUnitRepositoryProvider,
      Provider<Prefs> prefsProvider) {
    // Static shortcut to the constructor, with the repository provider first and the preferences
    // provider second.
    return new RecentAdditionalUnitViewModel_AssistedFactory_Factory(additionalUnitRepositoryProvider, prefsProvider);
  }

  public static RecentAdditionalUnitViewModel_AssistedFactory newInstance(
      Provider<AdditionalUnitRepository> additionalUnitRepository, Provider<Prefs> prefs) {
    // Static, so a caller that already holds the providers can build the assisted factory without
    // a Factory wrapper.
    return new RecentAdditionalUnitViewModel_AssistedFactory(additionalUnitRepository, prefs);
  }
}
