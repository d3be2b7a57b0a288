/*
 * Supplies MapsResultsListViewModel_AssistedFactory objects to the dependency graph. create wraps
 * a repository provider in this factory, and each get call passes that same provider, still
 * unresolved, to newInstance, which builds a fresh assisted factory.
 */
package org.valnoria.ldstools.ux.meetinghouse.result;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.maps.MapsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapsResultsListViewModel_AssistedFactory_Factory implements Factory<MapsResultsListViewModel_AssistedFactory> {
  private final Provider<MapsRepository> mapsRepositoryProvider;

  public MapsResultsListViewModel_AssistedFactory_Factory(
      Provider<MapsRepository> mapsRepositoryProvider) {
    this.mapsRepositoryProvider = mapsRepositoryProvider;
  }

  // Returns a new assisted factory on every call; nothing is cached here.
  @Override
  public MapsResultsListViewModel_AssistedFactory get() {
    return newInstance(mapsRepositoryProvider);
  }

  public static MapsResultsListViewModel_AssistedFactory_Factory create(
      Provider<MapsRepository> mapsRepositoryProvider) {
    return new MapsResultsListViewModel_AssistedFactory_Factory(mapsRepositoryProvider);
  }

  // Hands over the provider itself rather than its value, so no repository is fetched until a view
  // model is created.
  public static MapsResultsListViewModel_AssistedFactory newInstance(
      Provider<MapsRepository> mapsRepository) {
    return new MapsResultsListViewModel_AssistedFactory(mapsRepository);
  }
}
