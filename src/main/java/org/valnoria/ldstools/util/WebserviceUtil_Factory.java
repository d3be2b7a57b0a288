/*
 * Builds WebserviceUtil objects for Dagger. On each get call it resolves the LDSToolsServices and
 * LdsNetworkUtil providers and passes both to the WebserviceUtil constructor, returning a new
 * object each time; create and the constructor only store the two providers.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class WebserviceUtil_Factory implements Factory<WebserviceUtil> {
  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  public WebserviceUtil_Factory(Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<LdsNetworkUtil> networkUtilProvider) {
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public WebserviceUtil get() {
    return new WebserviceUtil(ldsToolsServicesProvider.get(), networkUtilProvider.get());
  }

  /**
   * Does the same as the constructor; neither provider is resolved until get is called.
   */
  public static Factory<WebserviceUtil> create(Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<LdsNetworkUtil> networkUtilProvider) {
    return new WebserviceUtil_Factory(ldsToolsServicesProvider, networkUtilProvider);
  }
}
