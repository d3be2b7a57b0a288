/*
 * Supplies ToolsConfig objects to Dagger from five providers: the Application, ConfigService,
 * EncryptUtil, DevicePrefs and a kotlinx Json instance. The constructor and create only store the
 * providers, so nothing is built until get() runs. get() then reads each provider once and passes
 * the values to newInstance, which calls the ToolsConfig constructor directly.
 */
package org.valnoria.ldstools.model.config;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldstools.model.prefs.DevicePrefs;
import org.valnoria.ldstools.model.webservice.config.ConfigService;
import org.valnoria.mobile.util.EncryptUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToolsConfig_Factory implements Factory<ToolsConfig> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  private final Provider<Json> jsonProvider;

  public ToolsConfig_Factory(Provider<Application> applicationProvider,
      Provider<ConfigService> configServiceProvider, Provider<EncryptUtil> encryptUtilProvider,
      Provider<DevicePrefs> devicePrefsProvider, Provider<Json> jsonProvider) {
    this.applicationProvider = applicationProvider;
    this.configServiceProvider = configServiceProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.devicePrefsProvider = devicePrefsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ToolsConfig get() {
    // Providers are read left to right in constructor order. Every call yields a new ToolsConfig,
    // while each provider's scope decides whether the dependencies are shared.
    return newInstance(applicationProvider.get(), configServiceProvider.get(), encryptUtilProvider.get(), devicePrefsProvider.get(), jsonProvider.get());
  }

  public static ToolsConfig_Factory create(Provider<Application> applicationProvider,
      Provider<ConfigService> configServiceProvider, Provider<EncryptUtil> encryptUtilProvider,
      Provider<DevicePrefs> devicePrefsProvider, Provider<Json> jsonProvider) {
    return new ToolsConfig_Factory(applicationProvider, configServiceProvider, encryptUtilProvider, devicePrefsProvider, jsonProvider);
  }

  // The Application arrives here as the parameter named context and goes to ToolsConfig unchanged;
  // callers holding all five values can skip the providers.
  public static ToolsConfig newInstance(Application context, ConfigService configService,
      EncryptUtil encryptUtil, DevicePrefs devicePrefs, Json json) {
    return new ToolsConfig(context, configService, encryptUtil, devicePrefs, json);
  }
}
