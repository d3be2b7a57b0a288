/*
 * Creates TempleScheduleViewModel instances from an injected TempleRepository, an injected
 * Analytics and a caller-supplied SavedStateHandle.
 */
package org.valnoria.ldstools.ux.temple.schedule;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.temple.TempleRepository;

public final class TempleScheduleViewModel_AssistedFactory implements ViewModelAssistedFactory<TempleScheduleViewModel> {
  private final Provider<TempleRepository> templeRepository;

  private final Provider<Analytics> analytics;

  @Inject
  TempleScheduleViewModel_AssistedFactory(Provider<TempleRepository> templeRepository,
      Provider<Analytics> analytics) {
    this.templeRepository = templeRepository;
    this.analytics = analytics;
  }

  @Override
  public TempleScheduleViewModel create(SavedStateHandle arg0) {
    // Both Providers are resolved here on every create call, and the arguments go in the order the
    // view model constructor takes them: repository, analytics, then the state handle.
    return new TempleScheduleViewModel(templeRepository.get(), analytics.get(), arg0);
  }
}
