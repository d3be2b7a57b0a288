/*
 * Builds MinisteringAssignedUseCase objects from a single MinisteringRepository provider. create
 * wraps the provider, and each get call fetches one repository from it and passes it through
 * newInstance to the constructor.
 */
package org.valnoria.ldstools.ux.ministering.assigned;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

public final class MinisteringAssignedUseCase_Factory implements Factory<MinisteringAssignedUseCase> {
  private final Provider<MinisteringRepository> ministeringRepositoryProvider;

  public MinisteringAssignedUseCase_Factory(
      Provider<MinisteringRepository> ministeringRepositoryProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
  }

  /**
   * Makes a new use case on every call, while the repository it receives is whatever the provider
   * returns at that moment.
   */
  @Override
  public MinisteringAssignedUseCase get() {
    return newInstance(ministeringRepositoryProvider.get());
  }

  public static MinisteringAssignedUseCase_Factory create(
      Provider<MinisteringRepository> ministeringRepositoryProvider) {
    return new MinisteringAssignedUseCase_Factory(ministeringRepositoryProvider);
  }

  public static MinisteringAssignedUseCase newInstance(
      MinisteringRepository ministeringRepository) {
    return new MinisteringAssignedUseCase(ministeringRepository);
  }
}
