/*
 * Dagger Factory that produces CustomListSelectionViewModel_AssistedFactory objects. It stores the
 * individual and list repository providers and passes them unresolved into each new assisted
 * factory. Through the static create and newInstance methods, callers can get the factory or its
 * product without an instance.
 */
package org.valnoria.ldstools.ux.customlist.selection;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.list.ListRepository;

public final class CustomListSelectionViewModel_AssistedFactory_Factory implements Factory<CustomListSelectionViewModel_AssistedFactory> {
  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  public CustomListSelectionViewModel_AssistedFactory_Factory(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
  }

  /**
   * Each call builds a new assisted factory, since no instance is kept.
   */
  @Override
  public CustomListSelectionViewModel_AssistedFactory get() {
    return newInstance(individualRepositoryProvider, listRepositoryProvider);
  }

  public static CustomListSelectionViewModel_AssistedFactory_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider) {
    return new CustomListSelectionViewModel_AssistedFactory_Factory(individualRepositoryProvider, listRepositoryProvider);
  }

  /**
   * Used by get and callable directly. The parameter order (individual, list) must match the
   * assisted factory's constructor.
   */
  public static CustomListSelectionViewModel_AssistedFactory newInstance(
      Provider<IndividualRepository> individualRepository,
      Provider<ListRepository> listRepository) {
    return new CustomListSelectionViewModel_AssistedFactory(individualRepository, listRepository);
  }
}
