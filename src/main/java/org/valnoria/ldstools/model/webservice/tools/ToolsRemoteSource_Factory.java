/*
 * Supplies ToolsRemoteSource instances to Dagger, each wired to a ToolsService, NetworkUtil,
 * SyncPrefs, ToolsConfig and DevicePrefs. The five providers are captured at construction and left
 * unresolved; get() resolves them once per call, left to right, and passes the results by position
 * to newInstance, which invokes the constructor. Each get() thus yields a new ToolsRemoteSource,
 * and whether it shares dependencies with other objects depends on how those five providers are
 * bound.
 */
package org.valnoria.ldstools.model.webservice.tools;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.prefs.DevicePrefs;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.mobile.network.NetworkUtil;

public final class ToolsRemoteSource_Factory implements Factory<ToolsRemoteSource> {
  private final Provider<ToolsService> toolsServiceProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  /**
   * Fields are assigned in parameter order, and create() forwards its arguments in that same
   * order. Adding a dependency therefore means updating the fields, both parameter lists, get()
   * and newInstance together.
   */
  public ToolsRemoteSource_Factory(Provider<ToolsService> toolsServiceProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<SyncPrefs> syncPrefsProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<DevicePrefs> devicePrefsProvider) {
    this.toolsServiceProvider = toolsServiceProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.devicePrefsProvider = devicePrefsProvider;
  }

  @Override
  public ToolsRemoteSource get() {
    return newInstance(toolsServiceProvider.get(), networkUtilProvider.get(), syncPrefsProvider.get(), toolsConfigProvider.get(), devicePrefsProvider.get());
  }

  public static ToolsRemoteSource_Factory create(Provider<ToolsService> toolsServiceProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<SyncPrefs> syncPrefsProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<DevicePrefs> devicePrefsProvider) {
    return new ToolsRemoteSource_Factory(toolsServiceProvider, networkUtilProvider, syncPrefsProvider, toolsConfigProvider, devicePrefsProvider);
  }

  public static ToolsRemoteSource newInstance(ToolsService toolsService, NetworkUtil networkUtil,
      SyncPrefs syncPrefs, ToolsConfig toolsConfig, DevicePrefs devicePrefs) {
    return new ToolsRemoteSource(toolsService, networkUtil, syncPrefs, toolsConfig, devicePrefs);
  }
}
