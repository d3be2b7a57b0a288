/*
 * Builds LDSToolsConfig for Dagger by constructor injection: five dependencies are looked up from
 * providers and passed straight to the LDSToolsConfig constructor, so no field injection step
 * follows.
 */
package org.valnoria.ldstools.webservice.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.LdsNetworkUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class LDSToolsConfig_Factory implements Factory<LDSToolsConfig> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<PrefsConfig> prefsConfigProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Only keeps the five providers; a binding that cannot be built is detected when get() runs, not
   * here.
   */
  public LDSToolsConfig_Factory(Provider<Prefs> prefsProvider,
      Provider<PrefsConfig> prefsConfigProvider, Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    this.prefsProvider = prefsProvider;
    this.prefsConfigProvider = prefsConfigProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public LDSToolsConfig get() {
    // Each call looks up all five dependencies and builds a new LDSToolsConfig; the arguments must
    // stay in the constructor's parameter order, and if any provider throws, no object is created.
    return new LDSToolsConfig(prefsProvider.get(), prefsConfigProvider.get(), networkUtilProvider.get(), gsonConverterFactoryProvider.get(), ccProvider.get());
  }

  /**
   * Same as the constructor, but typed as Factory<LDSToolsConfig>.
   */
  public static Factory<LDSToolsConfig> create(Provider<Prefs> prefsProvider,
      Provider<PrefsConfig> prefsConfigProvider, Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    return new LDSToolsConfig_Factory(prefsProvider, prefsConfigProvider, networkUtilProvider, gsonConverterFactoryProvider, ccProvider);
  }
}
