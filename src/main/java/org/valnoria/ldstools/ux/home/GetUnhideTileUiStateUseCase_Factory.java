package org.valnoria.ldstools.ux.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

import org.valnoria.ldstools.core.common.analytics.Analytics;
import org.valnoria.ldstools.core.designsystem.theme.HomeScreenPalette;
import org.valnoria.ldstools.model.repository.home.HomeRepository;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetUnhideTileUiStateUseCase_Factory implements Provider<GetUnhideTileUiStateUseCase> {
  private final javax.inject.Provider<HomeRepository> homeRepositoryProvider;

  private final javax.inject.Provider<HomeScreenPalette> homeScreenPaletteProvider;

  private final javax.inject.Provider<Analytics> analyticsProvider;

  public GetUnhideTileUiStateUseCase_Factory(
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<HomeScreenPalette> homeScreenPaletteProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.homeScreenPaletteProvider = homeScreenPaletteProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetUnhideTileUiStateUseCase get() {
    return newInstance(homeRepositoryProvider.get(), homeScreenPaletteProvider.get(), analyticsProvider.get());
  }

  public static GetUnhideTileUiStateUseCase_Factory create(
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<HomeScreenPalette> homeScreenPaletteProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new GetUnhideTileUiStateUseCase_Factory(homeRepositoryProvider, homeScreenPaletteProvider, analyticsProvider);
  }

  public static GetUnhideTileUiStateUseCase newInstance(HomeRepository homeRepository,
      HomeScreenPalette homeScreenPalette, Analytics analytics) {
    return new GetUnhideTileUiStateUseCase(homeRepository, homeScreenPalette, analytics);
  }
}
