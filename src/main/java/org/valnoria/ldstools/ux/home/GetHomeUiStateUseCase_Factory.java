/*
 * Assembles GetHomeUiStateUseCase from ten dependencies through Dagger's Factory interface. The
 * constructor keeps ten providers. get() resolves all of them in one call and hands them to
 * newInstance, which invokes the use case constructor. create offers the static path to a factory,
 * and newInstance lets callers pass dependencies they already hold. Because every parameter type
 * differs, mixing up the argument order fails to compile rather than silently misplacing a
 * dependency.
 */
package org.valnoria.ldstools.ux.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.model.repository.home.HomeRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.temple.TempleRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.ui.theme.HomeScreenPalette;
import org.valnoria.ldstools.util.TileUtil;

public final class GetHomeUiStateUseCase_Factory implements Factory<GetHomeUiStateUseCase> {
  /**
   * The ten provider fields follow the constructor's parameter order, from repositories through
   * config, intents and UI helpers to preferences and analytics.
   */
  private final Provider<TempleRepository> templeRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<TileUtil> tileUtilProvider;

  private final Provider<HomeScreenPalette> homeScreenPaletteProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The constructor only assigns fields and resolves nothing, so building the factory is cheap
   * even when some dependencies are costly.
   */
  public GetHomeUiStateUseCase_Factory(Provider<TempleRepository> templeRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<TileUtil> tileUtilProvider,
      Provider<HomeScreenPalette> homeScreenPaletteProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<Analytics> analyticsProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.tileUtilProvider = tileUtilProvider;
    this.homeScreenPaletteProvider = homeScreenPaletteProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetHomeUiStateUseCase get() {
    // All ten providers are called on every invocation. If, say, analyticsProvider throws, the
    // nine values already obtained are dropped and no use case is built.
    return newInstance(templeRepositoryProvider.get(), individualRepositoryProvider.get(), homeRepositoryProvider.get(), toolsConfigProvider.get(), externalIntentsProvider.get(), tileUtilProvider.get(), homeScreenPaletteProvider.get(), settingsRepositoryProvider.get(), userPreferenceDataSourceProvider.get(), analyticsProvider.get());
  }

  /**
   * This mirrors the constructor and returns a fresh factory each time, without sharing state
   * between factories.
   */
  public static GetHomeUiStateUseCase_Factory create(
      Provider<TempleRepository> templeRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<TileUtil> tileUtilProvider,
      Provider<HomeScreenPalette> homeScreenPaletteProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetHomeUiStateUseCase_Factory(templeRepositoryProvider, individualRepositoryProvider, homeRepositoryProvider, toolsConfigProvider, externalIntentsProvider, tileUtilProvider, homeScreenPaletteProvider, settingsRepositoryProvider, userPreferenceDataSourceProvider, analyticsProvider);
  }

  /**
   * The parameter order here must match GetHomeUiStateUseCase's constructor. With ten distinct
   * types, a wrong order is caught at compile time.
   */
  public static GetHomeUiStateUseCase newInstance(TempleRepository templeRepository,
      IndividualRepository individualRepository, HomeRepository homeRepository,
      ToolsConfig toolsConfig, ExternalIntents externalIntents, TileUtil tileUtil,
      HomeScreenPalette homeScreenPalette, SettingsRepository settingsRepository,
      UserPreferenceDataSource userPreferenceDataSource, Analytics analytics) {
    return new GetHomeUiStateUseCase(templeRepository, individualRepository, homeRepository, toolsConfig, externalIntents, tileUtil, homeScreenPalette, settingsRepository, userPreferenceDataSource, analytics);
  }
}
