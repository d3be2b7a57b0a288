/*
 * Builds VisibilityOnboardingViewModel objects for Dagger from providers of OnboardingUtil,
 * IndividualRepository and PrivacyUseCase. The constructor and create only store the three
 * providers. get resolves them in parameter order and hands them to newInstance, which calls the
 * view model constructor.
 */
package org.valnoria.ldstools.ux.onboarding.visibility;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.util.OnboardingUtil;

public final class VisibilityOnboardingViewModel_Factory implements Factory<VisibilityOnboardingViewModel> {
  private final Provider<OnboardingUtil> onboardingUtilProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  /**
   * PrivacyUseCase itself depends on OnboardingUtil and IndividualRepository. Depending on
   * provider scoping, the view model may therefore receive the same objects both directly and
   * through the use case.
   */
  private final Provider<PrivacyUseCase> privacyUseCaseProvider;

  public VisibilityOnboardingViewModel_Factory(Provider<OnboardingUtil> onboardingUtilProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<PrivacyUseCase> privacyUseCaseProvider) {
    this.onboardingUtilProvider = onboardingUtilProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.privacyUseCaseProvider = privacyUseCaseProvider;
  }

  @Override
  public VisibilityOnboardingViewModel get() {
    // Each call produces a new view model. The factory keeps no reference to the objects it
    // builds.
    return newInstance(onboardingUtilProvider.get(), individualRepositoryProvider.get(), privacyUseCaseProvider.get());
  }

  public static VisibilityOnboardingViewModel_Factory create(
      Provider<OnboardingUtil> onboardingUtilProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<PrivacyUseCase> privacyUseCaseProvider) {
    return new VisibilityOnboardingViewModel_Factory(onboardingUtilProvider, individualRepositoryProvider, privacyUseCaseProvider);
  }

  public static VisibilityOnboardingViewModel newInstance(OnboardingUtil onboardingUtil,
      IndividualRepository individualRepository, PrivacyUseCase privacyUseCase) {
    return new VisibilityOnboardingViewModel(onboardingUtil, individualRepository, privacyUseCase);
  }
}
