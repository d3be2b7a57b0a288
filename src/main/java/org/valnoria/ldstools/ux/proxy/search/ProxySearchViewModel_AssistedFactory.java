/*
 * Builds ProxySearchViewModel instances on demand for a map-based view model factory, keeping
 * providers for the application, repository, sync preferences and network utility.
 */
package org.valnoria.ldstools.ux.proxy.search;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository;
import org.valnoria.mobile.network.NetworkUtil;

public final class ProxySearchViewModel_AssistedFactory implements ViewModelAssistedFactory<ProxySearchViewModel> {
  /**
   * The view model receives the Application object from this provider, not an activity or fragment
   * context.
   */
  private final Provider<Application> application;

  private final Provider<AdditionalUnitRepository> additionalUnitRepository;

  private final Provider<SyncPrefs> syncPrefs;

  private final Provider<NetworkUtil> networkUtil;

  @Inject
  ProxySearchViewModel_AssistedFactory(Provider<Application> application,
      Provider<AdditionalUnitRepository> additionalUnitRepository, Provider<SyncPrefs> syncPrefs,
      Provider<NetworkUtil> networkUtil) {
    this.application = application;
    this.additionalUnitRepository = additionalUnitRepository;
    this.syncPrefs = syncPrefs;
    this.networkUtil = networkUtil;
  }

  // The saved state handle is not used by this view model
  @Override
  public ProxySearchViewModel create(SavedStateHandle savedStateHandle) {
    // Resolves all four providers at each call and passes them by position, so this argument order
    // has to track ProxySearchViewModel's constructor; each call yields a new view model.
    return new ProxySearchViewModel(application.get(), additionalUnitRepository.get(), syncPrefs.get(), networkUtil.get());
  }
}
