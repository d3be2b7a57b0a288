/*
 * Builds a BackdropViewModel for the Hilt ViewModel machinery from four Providers, resolving each
 * of them only when create is called, so each view model gets whatever instance its Provider
 * supplies at that moment.
 */
package org.valnoria.ldstools.ux.main;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

public final class BackdropViewModel_AssistedFactory implements ViewModelAssistedFactory<BackdropViewModel> {
  private final Provider<Application> application;

  private final Provider<UnitRepository> unitRepository;

  private final Provider<PhotoRepository> photoRepository;

  private final Provider<UserPrefs> userPrefs;

  @Inject
  BackdropViewModel_AssistedFactory(Provider<Application> application,
      Provider<UnitRepository> unitRepository, Provider<PhotoRepository> photoRepository,
      Provider<UserPrefs> userPrefs) {
    this.application = application;
    this.unitRepository = unitRepository;
    this.photoRepository = photoRepository;
    this.userPrefs = userPrefs;
  }

  @Override
  public BackdropViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is ignored; BackdropViewModel receives only the application, the unit
    // and photo repositories, and user preferences, in its constructor's parameter order.
    return new BackdropViewModel(application.get(), unitRepository.get(), photoRepository.get(), userPrefs.get());
  }
}
