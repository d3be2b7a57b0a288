/*
 * Dagger Factory that yields CustomListEditViewModel_AssistedFactory objects. It keeps the three
 * repository providers and hands the providers themselves, not resolved repositories, to each new
 * assisted factory. This defers repository lookup until a ViewModel is actually created. The
 * static create and newInstance methods let callers build the factory, or its product, without
 * holding an instance.
 */
package org.valnoria.ldstools.ux.customlist.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.list.ListRepository;

public final class CustomListEditViewModel_AssistedFactory_Factory implements Factory<CustomListEditViewModel_AssistedFactory> {
  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  public CustomListEditViewModel_AssistedFactory_Factory(
      Provider<ListRepository> listRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    this.listRepositoryProvider = listRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.directoryRepositoryProvider = directoryRepositoryProvider;
  }

  /**
   * Each call returns a new assisted factory, because nothing is cached here.
   */
  @Override
  public CustomListEditViewModel_AssistedFactory get() {
    return newInstance(listRepositoryProvider, individualRepositoryProvider, directoryRepositoryProvider);
  }

  public static CustomListEditViewModel_AssistedFactory_Factory create(
      Provider<ListRepository> listRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    return new CustomListEditViewModel_AssistedFactory_Factory(listRepositoryProvider, individualRepositoryProvider, directoryRepositoryProvider);
  }

  /**
   * Used by get and also callable directly. The parameter order (list, individual, directory) must
   * match the assisted factory's constructor.
   */
  public static CustomListEditViewModel_AssistedFactory newInstance(
      Provider<ListRepository> listRepository, Provider<IndividualRepository> individualRepository,
      Provider<DirectoryRepository> directoryRepository) {
    return new CustomListEditViewModel_AssistedFactory(listRepository, individualRepository, directoryRepository);
  }
}
