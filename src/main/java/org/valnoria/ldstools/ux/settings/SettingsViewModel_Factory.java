/*
 * Builds SettingsViewModel from ten dependencies, each held as a Provider. The constructor or
 * create stores the providers. get then resolves all ten and passes them in a fixed order to
 * newInstance, which calls the view model constructor. No provider is asked for a value until get
 * runs, so each view model receives whatever instances the providers return at that moment.
 */
package org.valnoria.ldstools.ux.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.home.HomeRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.model.sync.SyncRepository;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;
import org.valnoria.ldstools.ui.theme.HomeScreenPalette;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.TileUtil;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * There is one provider field for each SettingsViewModel constructor argument, in the same order
   * as the newInstance parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TileUtil> tileUtilProvider;

  private final Provider<HomeScreenPalette> homeScreenPaletteProvider;

  /**
   * SecurityManager is written fully qualified because, without an import, the simple name would
   * resolve to java.lang.SecurityManager.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies.
   */
  public SettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<DateUtil> dateUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<TileUtil> tileUtilProvider,
      Provider<HomeScreenPalette> homeScreenPaletteProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.tileUtilProvider = tileUtilProvider;
    this.homeScreenPaletteProvider = homeScreenPaletteProvider;
    this.securityManagerProvider = securityManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Resolves the providers left to right in parameter order. If any provider throws, no view
    // model is built and the later providers are not called.
    return newInstance(applicationProvider.get(), settingsRepositoryProvider.get(), homeRepositoryProvider.get(), templeRecommendRepositoryProvider.get(), syncRepositoryProvider.get(), dateUtilProvider.get(), analyticsProvider.get(), tileUtilProvider.get(), homeScreenPaletteProvider.get(), securityManagerProvider.get());
  }

  /**
   * Static entry point equal to the constructor, taking the providers in the same order.
   */
  public static SettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<DateUtil> dateUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<TileUtil> tileUtilProvider,
      Provider<HomeScreenPalette> homeScreenPaletteProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider) {
    return new SettingsViewModel_Factory(applicationProvider, settingsRepositoryProvider, homeRepositoryProvider, templeRecommendRepositoryProvider, syncRepositoryProvider, dateUtilProvider, analyticsProvider, tileUtilProvider, homeScreenPaletteProvider, securityManagerProvider);
  }

  /**
   * Takes already resolved instances and forwards them unchanged, in the same order, to the
   * SettingsViewModel constructor. get uses it after resolving each provider.
   */
  public static SettingsViewModel newInstance(Application application,
      SettingsRepository settingsRepository, HomeRepository homeRepository,
      TempleRecommendRepository templeRecommendRepository, SyncRepository syncRepository,
      DateUtil dateUtil, Analytics analytics, TileUtil tileUtil,
      HomeScreenPalette homeScreenPalette,
      org.valnoria.ldstools.model.security.SecurityManager securityManager) {
    return new SettingsViewModel(application, settingsRepository, homeRepository, templeRecommendRepository, syncRepository, dateUtil, analytics, tileUtil, homeScreenPalette, securityManager);
  }
}
