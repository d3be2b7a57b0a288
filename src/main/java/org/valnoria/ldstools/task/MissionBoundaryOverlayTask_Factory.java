/*
 * Supplies MissionBoundaryOverlayTask instances by constructor injection. It holds one provider
 * for each of the six constructor arguments and reads all six on every get(), so each call returns
 * a new task built from whatever the providers return at that moment. No instance is cached. The
 * static create method wraps the same providers in a new factory.
 */
package org.valnoria.ldstools.task;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.ldstools.webservice.map.LDSMapsStreamingService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MissionBoundaryOverlayTask_Factory implements Factory<MissionBoundaryOverlayTask> {
  private final Provider<Application> applicationProvider;

  private final Provider<LDSMapsService> ldsMapsServiceProvider;

  private final Provider<LDSMapsStreamingService> ldsMapsStreamingServiceProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  // Providers are stored as given; none is read until get() is called.
  public MissionBoundaryOverlayTask_Factory(Provider<Application> applicationProvider,
      Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<LDSMapsStreamingService> ldsMapsStreamingServiceProvider,
      Provider<MapUtil> mapUtilProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.ldsMapsServiceProvider = ldsMapsServiceProvider;
    this.ldsMapsStreamingServiceProvider = ldsMapsStreamingServiceProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
  }

  @Override
  public MissionBoundaryOverlayTask get() {
    // Argument order must match the task's constructor: application, maps service, streaming
    // service, map util, photo util, webservice util. Adding or reordering constructor parameters
    // means updating this call and the provider fields.
    return new MissionBoundaryOverlayTask(applicationProvider.get(), ldsMapsServiceProvider.get(), ldsMapsStreamingServiceProvider.get(), mapUtilProvider.get(), photoUtilProvider.get(), webserviceUtilProvider.get());
  }

  // Static entry point equivalent to the constructor with the same six providers.
  public static Factory<MissionBoundaryOverlayTask> create(
      Provider<Application> applicationProvider,
      Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<LDSMapsStreamingService> ldsMapsStreamingServiceProvider,
      Provider<MapUtil> mapUtilProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new MissionBoundaryOverlayTask_Factory(applicationProvider, ldsMapsServiceProvider, ldsMapsStreamingServiceProvider, mapUtilProvider, photoUtilProvider, webserviceUtilProvider);
  }
}
