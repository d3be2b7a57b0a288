/*
 * Assembles the OauthConfiguration from an EncryptUtil and the app's ToolsConfig through
 * WebServiceCoreModule.provideOauthConfiguration. It is the first link in this package's
 * authentication chain: its output type is the input the AuthenticationManager factory needs, and
 * that manager feeds both OkHttpClient factories. Each get() resolves both providers anew and
 * delegates. Any caching comes from scoping outside this class.
 */
package org.valnoria.ldstools.webservice.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.config.OauthConfiguration;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.mobile.util.EncryptUtil;

public final class WebServiceCoreModule_ProvideOauthConfigurationFactory implements Factory<OauthConfiguration> {
  private final WebServiceCoreModule module;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public WebServiceCoreModule_ProvideOauthConfigurationFactory(WebServiceCoreModule module,
      Provider<EncryptUtil> encryptUtilProvider, Provider<ToolsConfig> toolsConfigProvider) {
    this.module = module;
    this.encryptUtilProvider = encryptUtilProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public OauthConfiguration get() {
    // The EncryptUtil provider is called before the ToolsConfig provider, following Java's
    // left-to-right argument evaluation.
    return provideOauthConfiguration(module, encryptUtilProvider.get(), toolsConfigProvider.get());
  }

  public static WebServiceCoreModule_ProvideOauthConfigurationFactory create(
      WebServiceCoreModule module, Provider<EncryptUtil> encryptUtilProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new WebServiceCoreModule_ProvideOauthConfigurationFactory(module, encryptUtilProvider, toolsConfigProvider);
  }

  public static OauthConfiguration provideOauthConfiguration(WebServiceCoreModule module,
      EncryptUtil encryptUtil, ToolsConfig toolsConfig) {
    // A null configuration from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOauthConfiguration(encryptUtil, toolsConfig));
  }
}
