/*
 * Builds DrawerUseCase instances from an Analytics provider and a SettingsRepository provider. The
 * constructor and create only store the providers. Nothing is resolved until get(), which reads
 * both providers and forwards the values through newInstance to the DrawerUseCase constructor.
 */
package org.valnoria.ldstools.ux.drawer;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DrawerUseCase_Factory implements Factory<DrawerUseCase> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DrawerUseCase_Factory(Provider<Analytics> analyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DrawerUseCase get() {
    // Analytics must come first and settings second, matching the DrawerUseCase constructor's
    // parameter order.
    return newInstance(analyticsProvider.get(), settingsRepositoryProvider.get());
  }

  public static DrawerUseCase_Factory create(Provider<Analytics> analyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DrawerUseCase_Factory(analyticsProvider, settingsRepositoryProvider);
  }

  // Usable when both dependencies are already at hand; the values are passed through unchanged,
  // including null.
  public static DrawerUseCase newInstance(Analytics analytics,
      SettingsRepository settingsRepository) {
    return new DrawerUseCase(analytics, settingsRepository);
  }
}
