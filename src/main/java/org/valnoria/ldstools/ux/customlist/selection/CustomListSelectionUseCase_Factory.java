/*
 * Builds CustomListSelectionUseCase objects for Dagger from a list repository provider and an
 * individual repository provider. Neither provider is queried until get runs.
 */
package org.valnoria.ldstools.ux.customlist.selection;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.list.ListRepository;

public final class CustomListSelectionUseCase_Factory implements Factory<CustomListSelectionUseCase> {
  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  public CustomListSelectionUseCase_Factory(Provider<ListRepository> listRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider) {
    this.listRepositoryProvider = listRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
  }

  @Override
  public CustomListSelectionUseCase get() {
    // Each call fetches both repositories from their providers again; sharing across use cases
    // depends on the providers' scoping, not on this factory.
    return newInstance(listRepositoryProvider.get(), individualRepositoryProvider.get());
  }

  public static CustomListSelectionUseCase_Factory create(
      Provider<ListRepository> listRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider) {
    return new CustomListSelectionUseCase_Factory(listRepositoryProvider, individualRepositoryProvider);
  }

  /**
   * Constructs the use case from already resolved repositories; get delegates here so both paths
   * build it the same way.
   */
  public static CustomListSelectionUseCase newInstance(ListRepository listRepository,
      IndividualRepository individualRepository) {
    return new CustomListSelectionUseCase(listRepository, individualRepository);
  }
}
