/*
 * Builds an OrdinancesReadyDeepLinkUtil whenever it is asked for one. It uses two injected
 * providers, one for ToolsConfig and one for Analytics. The constructor only stores them, and they
 * are resolved inside get().
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;

public final class OrdinancesReadyDeepLinkUtil_Factory implements Provider<OrdinancesReadyDeepLinkUtil> {
  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private final javax.inject.Provider<Analytics> analyticsProvider;

  public OrdinancesReadyDeepLinkUtil_Factory(javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    this.toolsConfigProvider = toolsConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final OrdinancesReadyDeepLinkUtil get() {
    // Every call builds a new util and asks both providers for their values again.
    return new OrdinancesReadyDeepLinkUtil(toolsConfigProvider.get(), analyticsProvider.get());
  }
}
