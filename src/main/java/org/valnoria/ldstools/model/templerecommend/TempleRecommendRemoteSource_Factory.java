/*
 * Supplies TempleRecommendRemoteSource objects to Dagger, built from a ToolsService, a NetworkUtil
 * and a device preference data source. get resolves the three stored providers and hands the
 * results to newInstance, which calls the remote source's constructor, so every get returns a new
 * instance.
 */
package org.valnoria.ldstools.model.templerecommend;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.webservice.tools.ToolsService;
import org.valnoria.mobile.network.NetworkUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TempleRecommendRemoteSource_Factory implements Factory<TempleRecommendRemoteSource> {
  // The same three providers are read on every get, and this class caches none of the values they
  // return.
  private final Provider<ToolsService> toolsServiceProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  public TempleRecommendRemoteSource_Factory(Provider<ToolsService> toolsServiceProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider) {
    this.toolsServiceProvider = toolsServiceProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
  }

  @Override
  public TempleRecommendRemoteSource get() {
    // Providers are invoked left to right in constructor order, and nothing here checks what they
    // return for null.
    return newInstance(toolsServiceProvider.get(), networkUtilProvider.get(), devicePreferenceDataSourceProvider.get());
  }

  public static TempleRecommendRemoteSource_Factory create(Provider<ToolsService> toolsServiceProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider) {
    return new TempleRecommendRemoteSource_Factory(toolsServiceProvider, networkUtilProvider, devicePreferenceDataSourceProvider);
  }

  // Builds a remote source from ready values, without going through the providers.
  public static TempleRecommendRemoteSource newInstance(ToolsService toolsService,
      NetworkUtil networkUtil, DevicePreferenceDataSource devicePreferenceDataSource) {
    return new TempleRecommendRemoteSource(toolsService, networkUtil, devicePreferenceDataSource);
  }
}
