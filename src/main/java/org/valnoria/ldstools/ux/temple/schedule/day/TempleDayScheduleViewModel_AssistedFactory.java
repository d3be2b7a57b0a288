/*
 * Builds TempleDayScheduleViewModel instances from an injected TempleRepository and the
 * SavedStateHandle passed to create.
 */
package org.valnoria.ldstools.ux.temple.schedule.day;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.temple.TempleRepository;

public final class TempleDayScheduleViewModel_AssistedFactory implements ViewModelAssistedFactory<TempleDayScheduleViewModel> {
  private final Provider<TempleRepository> templeRepository;

  @Inject
  TempleDayScheduleViewModel_AssistedFactory(Provider<TempleRepository> templeRepository) {
    this.templeRepository = templeRepository;
  }

  @Override
  public TempleDayScheduleViewModel create(SavedStateHandle arg0) {
    // The repository Provider is asked on each call, so building this factory only stores the
    // Provider and does not fetch a repository.
    return new TempleDayScheduleViewModel(templeRepository.get(), arg0);
  }
}
