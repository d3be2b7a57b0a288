/*
 * Supplies DropPinOnMapViewModel_AssistedFactory instances to Dagger as a Factory. It keeps the
 * eight dependency Providers given at construction, and get passes them unresolved to newInstance,
 * which builds a new assisted factory around them. None of the dependencies is obtained until that
 * factory's create is called. The static create builds this Factory from the same eight Providers.
 */
package org.valnoria.ldstools.ux.map.droppin;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.maps.MapsRepository;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.mobile.network.NetworkUtil;

public final class DropPinOnMapViewModel_AssistedFactory_Factory implements Factory<DropPinOnMapViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<MapsRepository> mapsRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public DropPinOnMapViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<Application> applicationProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<MapUtil> mapUtilProvider, Provider<MapsRepository> mapsRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    // Fields are only assigned here and nothing is resolved or checked, so a null Provider would
    // only fail later, when a factory built by get has its create called.
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.applicationProvider = applicationProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.mapsRepositoryProvider = mapsRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public DropPinOnMapViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call, each holding references to this Factory's
    // Provider objects.
    return newInstance(analyticsProvider, prefsProvider, applicationProvider, networkUtilProvider, ldsToolsServicesProvider, mapUtilProvider, mapsRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Static entry point for building the Factory; it only forwards its eight Providers to the
   * public constructor in the same order.
   */
  public static DropPinOnMapViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<Application> applicationProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider, Provider<MapUtil> mapUtilProvider,
      Provider<MapsRepository> mapsRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new DropPinOnMapViewModel_AssistedFactory_Factory(analyticsProvider, prefsProvider, applicationProvider, networkUtilProvider, ldsToolsServicesProvider, mapUtilProvider, mapsRepositoryProvider, toolsConfigProvider);
  }

  /**
   * Builds the assisted factory straight from Providers without a Factory instance; get uses it,
   * so both paths construct the factory the same way.
   */
  public static DropPinOnMapViewModel_AssistedFactory newInstance(
      Provider<Analytics> analytics, Provider<Prefs> prefs, Provider<Application> application,
      Provider<NetworkUtil> networkUtil, Provider<LDSToolsServices> ldsToolsServices,
      Provider<MapUtil> mapUtil, Provider<MapsRepository> mapsRepository,
      Provider<ToolsConfig> toolsConfig) {
    return new DropPinOnMapViewModel_AssistedFactory(analytics, prefs, application, networkUtil, ldsToolsServices, mapUtil, mapsRepository, toolsConfig);
  }
}
