/*
 * Creates MissionaryRemoteSource instances for Dagger from providers of ToolsService, NetworkUtil
 * and DevicePrefs. The providers stay untouched until get(), which resolves each once per call in
 * that order and passes the results to newInstance. newInstance just calls the constructor, so
 * each get() produces a separate MissionaryRemoteSource.
 */
package org.valnoria.ldstools.model.webservice.tools;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.DevicePrefs;
import org.valnoria.mobile.network.NetworkUtil;

public final class MissionaryRemoteSource_Factory implements Factory<MissionaryRemoteSource> {
  private final Provider<ToolsService> toolsServiceProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  public MissionaryRemoteSource_Factory(Provider<ToolsService> toolsServiceProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<DevicePrefs> devicePrefsProvider) {
    this.toolsServiceProvider = toolsServiceProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.devicePrefsProvider = devicePrefsProvider;
  }

  @Override
  public MissionaryRemoteSource get() {
    // If the MissionaryRemoteSource constructor gains or loses a parameter, this line, the
    // constructor here, create() and newInstance() must all change together.
    return newInstance(toolsServiceProvider.get(), networkUtilProvider.get(), devicePrefsProvider.get());
  }

  public static MissionaryRemoteSource_Factory create(Provider<ToolsService> toolsServiceProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<DevicePrefs> devicePrefsProvider) {
    return new MissionaryRemoteSource_Factory(toolsServiceProvider, networkUtilProvider, devicePrefsProvider);
  }

  public static MissionaryRemoteSource newInstance(ToolsService toolsService,
      NetworkUtil networkUtil, DevicePrefs devicePrefs) {
    return new MissionaryRemoteSource(toolsService, networkUtil, devicePrefs);
  }
}
