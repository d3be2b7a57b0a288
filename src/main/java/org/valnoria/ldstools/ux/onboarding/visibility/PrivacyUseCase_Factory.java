/*
 * Creates PrivacyUseCase objects for Dagger from four providers: ToolsConfig, ExternalIntents,
 * IndividualRepository and OnboardingUtil. The constructor and the static create only store the
 * providers. Each get call resolves all four and forwards them to newInstance, which runs the use
 * case constructor. VisibilityOnboardingViewModel_Factory in this package takes a
 * Provider<PrivacyUseCase>, so a use case may be built inside that view model's get.
 */
package org.valnoria.ldstools.ux.onboarding.visibility;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.util.OnboardingUtil;

public final class PrivacyUseCase_Factory implements Factory<PrivacyUseCase> {
  /**
   * Each field holds a provider instead of a value, so configuration and repositories are looked
   * up only when a use case is requested.
   */
  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<OnboardingUtil> onboardingUtilProvider;

  public PrivacyUseCase_Factory(Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<OnboardingUtil> onboardingUtilProvider) {
    this.toolsConfigProvider = toolsConfigProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.onboardingUtilProvider = onboardingUtilProvider;
  }

  @Override
  public PrivacyUseCase get() {
    // Providers are queried in constructor-parameter order on every call. A scoped provider
    // therefore yields a shared object, and an unscoped one yields a fresh object for each use
    // case.
    return newInstance(toolsConfigProvider.get(), externalIntentsProvider.get(), individualRepositoryProvider.get(), onboardingUtilProvider.get());
  }

  public static PrivacyUseCase_Factory create(Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<OnboardingUtil> onboardingUtilProvider) {
    return new PrivacyUseCase_Factory(toolsConfigProvider, externalIntentsProvider, individualRepositoryProvider, onboardingUtilProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies. It performs no
   * checks of its own on the arguments.
   */
  public static PrivacyUseCase newInstance(ToolsConfig toolsConfig, ExternalIntents externalIntents,
      IndividualRepository individualRepository, OnboardingUtil onboardingUtil) {
    return new PrivacyUseCase(toolsConfig, externalIntents, individualRepository, onboardingUtil);
  }
}
