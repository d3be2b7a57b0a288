/*
 * Creates CustomListsViewModel instances for Dagger from a single GetCustomListsUiStateUseCase
 * provider. The provider is stored at construction and resolved inside get on each call, so every
 * ViewModel receives whatever the provider returns at that moment. newInstance builds one directly
 * from an already-resolved use case.
 */
package org.valnoria.ldstools.ux.customlist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomListsViewModel_Factory implements Factory<CustomListsViewModel> {
  private final Provider<GetCustomListsUiStateUseCase> getCustomListsUiStateUseCaseProvider;

  public CustomListsViewModel_Factory(
      Provider<GetCustomListsUiStateUseCase> getCustomListsUiStateUseCaseProvider) {
    this.getCustomListsUiStateUseCaseProvider = getCustomListsUiStateUseCaseProvider;
  }

  @Override
  public CustomListsViewModel get() {
    return newInstance(getCustomListsUiStateUseCaseProvider.get());
  }

  public static CustomListsViewModel_Factory create(
      Provider<GetCustomListsUiStateUseCase> getCustomListsUiStateUseCaseProvider) {
    return new CustomListsViewModel_Factory(getCustomListsUiStateUseCaseProvider);
  }

  public static CustomListsViewModel newInstance(
      GetCustomListsUiStateUseCase getCustomListsUiStateUseCase) {
    return new CustomListsViewModel(getCustomListsUiStateUseCase);
  }
}
