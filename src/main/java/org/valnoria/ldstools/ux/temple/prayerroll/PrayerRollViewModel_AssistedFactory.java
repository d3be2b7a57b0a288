/*
 * Creates PrayerRollViewModel instances by combining an injected TempleRepository with a
 * SavedStateHandle that the caller passes in at creation time.
 */
package org.valnoria.ldstools.ux.temple.prayerroll;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.temple.TempleRepository;

public final class PrayerRollViewModel_AssistedFactory implements ViewModelAssistedFactory<PrayerRollViewModel> {
  private final Provider<TempleRepository> templeRepository;

  @Inject
  PrayerRollViewModel_AssistedFactory(Provider<TempleRepository> templeRepository) {
    this.templeRepository = templeRepository;
  }

  @Override
  public PrayerRollViewModel create(SavedStateHandle arg0) {
    return new PrayerRollViewModel(templeRepository.get(), arg0);
  }
}
