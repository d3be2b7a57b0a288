/*
 * Builds CustomListSelectionViewModel instances for Hilt's ViewModel support. It joins two
 * repository providers with a per-call SavedStateHandle.
 */
package org.valnoria.ldstools.ux.customlist.selection;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.list.ListRepository;

public final class CustomListSelectionViewModel_AssistedFactory implements ViewModelAssistedFactory<CustomListSelectionViewModel> {
  /**
   * Providers are kept so the repositories are resolved only when create is called.
   */
  private final Provider<IndividualRepository> individualRepository;

  private final Provider<ListRepository> listRepository;

  @Inject
  CustomListSelectionViewModel_AssistedFactory(Provider<IndividualRepository> individualRepository,
      Provider<ListRepository> listRepository) {
    this.individualRepository = individualRepository;
    this.listRepository = listRepository;
  }

  @Override
  public CustomListSelectionViewModel create(SavedStateHandle savedStateHandle) {
    return new CustomListSelectionViewModel(individualRepository.get(), listRepository.get(), savedStateHandle);
  }
}
