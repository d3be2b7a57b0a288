/*
 * Builds CustomListEditViewModel instances for Hilt's ViewModel support. It combines three
 * injected repository providers with a SavedStateHandle that is supplied on each create call.
 */
package org.valnoria.ldstools.ux.customlist.edit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.list.ListRepository;

public final class CustomListEditViewModel_AssistedFactory implements ViewModelAssistedFactory<CustomListEditViewModel> {
  /**
   * Providers are stored instead of repositories, so each repository is resolved only when create
   * runs.
   */
  private final Provider<ListRepository> listRepository;

  private final Provider<IndividualRepository> individualRepository;

  private final Provider<DirectoryRepository> directoryRepository;

  @Inject
  CustomListEditViewModel_AssistedFactory(Provider<ListRepository> listRepository,
      Provider<IndividualRepository> individualRepository,
      Provider<DirectoryRepository> directoryRepository) {
    this.listRepository = listRepository;
    this.individualRepository = individualRepository;
    this.directoryRepository = directoryRepository;
  }

  @Override
  public CustomListEditViewModel create(SavedStateHandle savedStateHandle) {
    return new CustomListEditViewModel(listRepository.get(), individualRepository.get(), directoryRepository.get(), savedStateHandle);
  }
}
