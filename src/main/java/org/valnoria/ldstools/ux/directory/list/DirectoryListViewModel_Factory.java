/*
 * Creates DirectoryListViewModel instances for Dagger from three providers:
 * GetDirectoryListUiStateUseCase, DirectoryUnitSelectionUseCase and the SavedStateHandle. The
 * constructor and create only store the providers and resolve nothing. Each get call resolves all
 * three providers and hands the results to newInstance, so every view model receives whatever
 * instances the providers return at that moment.
 */
package org.valnoria.ldstools.ux.directory.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.directory.DirectoryUnitSelectionUseCase;

public final class DirectoryListViewModel_Factory implements Factory<DirectoryListViewModel> {
  private final Provider<GetDirectoryListUiStateUseCase> getDirectoryListUiStateUseCaseProvider;

  private final Provider<DirectoryUnitSelectionUseCase> directoryUnitSelectionUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DirectoryListViewModel_Factory(
      Provider<GetDirectoryListUiStateUseCase> getDirectoryListUiStateUseCaseProvider,
      Provider<DirectoryUnitSelectionUseCase> directoryUnitSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getDirectoryListUiStateUseCaseProvider = getDirectoryListUiStateUseCaseProvider;
    this.directoryUnitSelectionUseCaseProvider = directoryUnitSelectionUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DirectoryListViewModel get() {
    // Providers are resolved left to right, so the UI state use case is obtained before the
    // selection use case and the saved state handle.
    return newInstance(getDirectoryListUiStateUseCaseProvider.get(), directoryUnitSelectionUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static DirectoryListViewModel_Factory create(
      Provider<GetDirectoryListUiStateUseCase> getDirectoryListUiStateUseCaseProvider,
      Provider<DirectoryUnitSelectionUseCase> directoryUnitSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DirectoryListViewModel_Factory(getDirectoryListUiStateUseCaseProvider, directoryUnitSelectionUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * This static entry point skips the providers, letting a caller that already holds the three
   * dependencies build a view model directly.
   */
  public static DirectoryListViewModel newInstance(
      GetDirectoryListUiStateUseCase getDirectoryListUiStateUseCase,
      DirectoryUnitSelectionUseCase directoryUnitSelectionUseCase,
      SavedStateHandle savedStateHandle) {
    return new DirectoryListViewModel(getDirectoryListUiStateUseCase, directoryUnitSelectionUseCase, savedStateHandle);
  }
}
