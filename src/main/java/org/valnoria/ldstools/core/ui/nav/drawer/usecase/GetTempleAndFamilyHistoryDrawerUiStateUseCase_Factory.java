/*
 * Assembles a GetTempleAndFamilyHistoryDrawerUiStateUseCase from four providers: the temple
 * repository, ToolsConfig, Analytics and an OrdinancesReadyDeepLinkUtil. The constructor only
 * keeps the providers. Each get() resolves all four and passes them straight into a new use case.
 * The deep-link util comes through its own provider, so how it is built is decided where that
 * provider is wired.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTempleRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.data.OrdinancesReadyDeepLinkUtil;

public final class GetTempleAndFamilyHistoryDrawerUiStateUseCase_Factory implements Provider<GetTempleAndFamilyHistoryDrawerUiStateUseCase> {
  private final javax.inject.Provider<DrawerTempleRepository> templeRepositoryProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private final javax.inject.Provider<Analytics> analyticsProvider;

  private final javax.inject.Provider<OrdinancesReadyDeepLinkUtil> ordinancesReadyDeepLinkUtilProvider;

  public GetTempleAndFamilyHistoryDrawerUiStateUseCase_Factory(
      javax.inject.Provider<DrawerTempleRepository> templeRepositoryProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider, javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<OrdinancesReadyDeepLinkUtil> ordinancesReadyDeepLinkUtilProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.ordinancesReadyDeepLinkUtilProvider = ordinancesReadyDeepLinkUtilProvider;
  }

  @Override
  public final GetTempleAndFamilyHistoryDrawerUiStateUseCase get() {
    // Java evaluates these calls left to right, in the order the use case constructor declares
    // them: repository, config, analytics, then the deep-link util. If a provider throws, the use
    // case is never constructed.
    return new GetTempleAndFamilyHistoryDrawerUiStateUseCase(templeRepositoryProvider.get(), toolsConfigProvider.get(), analyticsProvider.get(), ordinancesReadyDeepLinkUtilProvider.get());
  }
}
