/*
 * Builds CustomListEditUseCase objects for Dagger from three providers: a list repository, an
 * individual repository and a directory repository. The providers are stored at construction and
 * only queried when get runs.
 */
package org.valnoria.ldstools.ux.customlist.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.list.ListRepository;

public final class CustomListEditUseCase_Factory implements Factory<CustomListEditUseCase> {
  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  public CustomListEditUseCase_Factory(Provider<ListRepository> listRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    this.listRepositoryProvider = listRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.directoryRepositoryProvider = directoryRepositoryProvider;
  }

  @Override
  public CustomListEditUseCase get() {
    // Every call asks each provider afresh, so whether the three repositories are shared or new
    // depends on the providers' own scoping, not on this factory. The values are passed in the
    // order the use case constructor declares them.
    return newInstance(listRepositoryProvider.get(), individualRepositoryProvider.get(), directoryRepositoryProvider.get());
  }

  /**
   * Static wiring entry point; it only stores the providers, so no repository is requested until
   * get is called.
   */
  public static CustomListEditUseCase_Factory create(
      Provider<ListRepository> listRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    return new CustomListEditUseCase_Factory(listRepositoryProvider, individualRepositoryProvider, directoryRepositoryProvider);
  }

  /**
   * Builds the use case from values that are already resolved, without going through providers;
   * get delegates here so both paths construct it identically.
   */
  public static CustomListEditUseCase newInstance(ListRepository listRepository,
      IndividualRepository individualRepository, DirectoryRepository directoryRepository) {
    return new CustomListEditUseCase(listRepository, individualRepository, directoryRepository);
  }
}
