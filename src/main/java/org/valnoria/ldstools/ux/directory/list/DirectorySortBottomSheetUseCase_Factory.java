/*
 * Builds DirectorySortBottomSheetUseCase objects for Dagger. Each get call resolves the stored
 * DirectoryRepository provider and passes the result to the constructor through newInstance.
 */
package org.valnoria.ldstools.ux.directory.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;

public final class DirectorySortBottomSheetUseCase_Factory implements Factory<DirectorySortBottomSheetUseCase> {
  /**
   * This is kept as a provider, so the repository is looked up when get runs, not when the factory
   * is created.
   */
  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  public DirectorySortBottomSheetUseCase_Factory(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
  }

  @Override
  public DirectorySortBottomSheetUseCase get() {
    return newInstance(directoryRepositoryProvider.get());
  }

  public static DirectorySortBottomSheetUseCase_Factory create(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    return new DirectorySortBottomSheetUseCase_Factory(directoryRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository bypass the provider.
   */
  public static DirectorySortBottomSheetUseCase newInstance(
      DirectoryRepository directoryRepository) {
    return new DirectorySortBottomSheetUseCase(directoryRepository);
  }
}
