/*
 * Produces the GetTopLevelDrawerUiStateUseCase from six injected providers. They cover analytics,
 * configuration, settings, individual data, temple recommend data and an individual photo util.
 * Each provider is captured once in the constructor and queried again on every get(), so the
 * factory holds no dependency values, only the means to obtain them. If one provider throws
 * partway through, the ones before it have already been called, but no use case is built.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerIndividualPhotoUtil;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerIndividualRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerSettingsRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTempleRecommendRepository;

public final class GetTopLevelDrawerUiStateUseCase_Factory implements Provider<GetTopLevelDrawerUiStateUseCase> {
  private final javax.inject.Provider<Analytics> analyticsProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private final javax.inject.Provider<DrawerSettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<DrawerIndividualRepository> individualRepositoryProvider;

  private final javax.inject.Provider<DrawerTempleRecommendRepository> templeRecommendRepositoryProvider;

  private final javax.inject.Provider<DrawerIndividualPhotoUtil> drawerIndividualPhotoUtilProvider;

  /**
   * A null provider is stored as is. It fails with a NullPointerException only when get() first
   * dereferences it.
   */
  public GetTopLevelDrawerUiStateUseCase_Factory(javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<DrawerSettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DrawerIndividualRepository> individualRepositoryProvider,
      javax.inject.Provider<DrawerTempleRecommendRepository> templeRecommendRepositoryProvider,
      javax.inject.Provider<DrawerIndividualPhotoUtil> drawerIndividualPhotoUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.drawerIndividualPhotoUtilProvider = drawerIndividualPhotoUtilProvider;
  }

  @Override
  public final GetTopLevelDrawerUiStateUseCase get() {
    // The six values are fetched left to right in the exact order the use case constructor
    // expects: analytics, config, settings, individual, temple recommend, photo util. Each call
    // yields a separate use case object.
    return new GetTopLevelDrawerUiStateUseCase(analyticsProvider.get(), toolsConfigProvider.get(), settingsRepositoryProvider.get(), individualRepositoryProvider.get(), templeRecommendRepositoryProvider.get(), drawerIndividualPhotoUtilProvider.get());
  }
}
