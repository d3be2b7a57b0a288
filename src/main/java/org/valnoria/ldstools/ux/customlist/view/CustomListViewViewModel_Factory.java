/*
 * Supplies CustomListViewViewModel objects for Dagger from three providers: a
 * GetCustomListViewUiStateUseCase, a SavedStateHandle and an ActionableListItemsMenuUtil. The
 * providers are stored at construction and resolved only in get, which hands the values to
 * newInstance.
 */
package org.valnoria.ldstools.ux.customlist.view;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;

public final class CustomListViewViewModel_Factory implements Factory<CustomListViewViewModel> {
  /**
   * Its use case comes from the same package, so that use case's own factory below feeds this
   * provider.
   */
  private final Provider<GetCustomListViewUiStateUseCase> getCustomListViewUiStateUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  public CustomListViewViewModel_Factory(
      Provider<GetCustomListViewUiStateUseCase> getCustomListViewUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    this.getCustomListViewUiStateUseCaseProvider = getCustomListViewUiStateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
  }

  @Override
  public CustomListViewViewModel get() {
    // Each call resolves all three providers again and builds a fresh view model; whether the use
    // case or menu util objects are shared depends on the providers' scoping.
    return newInstance(getCustomListViewUiStateUseCaseProvider.get(), savedStateHandleProvider.get(), actionableListItemsMenuUtilProvider.get());
  }

  /**
   * Static wiring entry point; it only keeps the providers, so nothing is resolved until get is
   * called.
   */
  public static CustomListViewViewModel_Factory create(
      Provider<GetCustomListViewUiStateUseCase> getCustomListViewUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    return new CustomListViewViewModel_Factory(getCustomListViewUiStateUseCaseProvider, savedStateHandleProvider, actionableListItemsMenuUtilProvider);
  }

  /**
   * Builds the view model from already resolved values; get routes through here so the constructor
   * is called in exactly one place. The argument order must match the view model constructor.
   */
  public static CustomListViewViewModel newInstance(
      GetCustomListViewUiStateUseCase getCustomListViewUiStateUseCase, SavedStateHandle savedStateHandle,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    return new CustomListViewViewModel(getCustomListViewUiStateUseCase, savedStateHandle, actionableListItemsMenuUtil);
  }
}
