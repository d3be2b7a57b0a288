/*
 * Builds DirectoryFilterBottomSheetUseCase objects for Dagger. The factory holds only a provider
 * for the directory repository, and get resolves it on each call before passing it to the
 * constructor through newInstance.
 */
package org.valnoria.ldstools.ux.directory.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;

public final class DirectoryFilterBottomSheetUseCase_Factory implements Factory<DirectoryFilterBottomSheetUseCase> {
  /**
   * This is kept as a provider rather than a resolved repository, so the repository is looked up
   * only when get runs, and again on every call.
   */
  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  public DirectoryFilterBottomSheetUseCase_Factory(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
  }

  @Override
  public DirectoryFilterBottomSheetUseCase get() {
    return newInstance(directoryRepositoryProvider.get());
  }

  public static DirectoryFilterBottomSheetUseCase_Factory create(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    return new DirectoryFilterBottomSheetUseCase_Factory(directoryRepositoryProvider);
  }

  public static DirectoryFilterBottomSheetUseCase newInstance(
      DirectoryRepository directoryRepository) {
    return new DirectoryFilterBottomSheetUseCase(directoryRepository);
  }
}
