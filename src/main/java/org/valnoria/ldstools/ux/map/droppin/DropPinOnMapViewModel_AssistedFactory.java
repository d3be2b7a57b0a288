/*
 * Builds a DropPinOnMapViewModel on demand for the androidx Hilt ViewModel machinery. The injected
 * constructor stores eight dependency Providers, and create resolves all of them at call time and
 * passes the results to the view model's constructor in declaration order.
 */
package org.valnoria.ldstools.ux.map.droppin;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.maps.MapsRepository;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.mobile.network.NetworkUtil;

public final class DropPinOnMapViewModel_AssistedFactory implements ViewModelAssistedFactory<DropPinOnMapViewModel> {
  private final Provider<Analytics> analytics;

  private final Provider<Prefs> prefs;

  private final Provider<Application> application;

  private final Provider<NetworkUtil> networkUtil;

  private final Provider<LDSToolsServices> ldsToolsServices;

  private final Provider<MapUtil> mapUtil;

  private final Provider<MapsRepository> mapsRepository;

  private final Provider<ToolsConfig> toolsConfig;

  /**
   * Marked for injection so Dagger can build this class itself; each Provider is stored
   * unresolved.
   */
  @Inject
  DropPinOnMapViewModel_AssistedFactory(Provider<Analytics> analytics, Provider<Prefs> prefs,
      Provider<Application> application, Provider<NetworkUtil> networkUtil,
      Provider<LDSToolsServices> ldsToolsServices, Provider<MapUtil> mapUtil,
      Provider<MapsRepository> mapsRepository, Provider<ToolsConfig> toolsConfig) {
    this.analytics = analytics;
    this.prefs = prefs;
    this.application = application;
    this.networkUtil = networkUtil;
    this.ldsToolsServices = ldsToolsServices;
    this.mapUtil = mapUtil;
    this.mapsRepository = mapsRepository;
    this.toolsConfig = toolsConfig;
  }

  @Override
  public DropPinOnMapViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle parameter satisfies ViewModelAssistedFactory but is not passed on, so
    // this view model receives no saved state; the eight resolved values must line up with the
    // view model constructor's parameter order.
    return new DropPinOnMapViewModel(analytics.get(), prefs.get(), application.get(), networkUtil.get(), ldsToolsServices.get(), mapUtil.get(), mapsRepository.get(), toolsConfig.get());
  }
}
