/*
 * Creates MissionaryReferralDetailsViewModel objects from providers of the details use case,
 * analytics and a SavedStateHandle. Any Provider of the use case fits here, including
 * MissionaryReferralDetailsUseCase_Factory. With that factory, each view model also gets a newly
 * built use case. get() resolves the three providers and passes the values to newInstance, which
 * calls the view-model constructor.
 */
package org.valnoria.ldstools.ux.missionary.referral.details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;

public final class MissionaryReferralDetailsViewModel_Factory implements Factory<MissionaryReferralDetailsViewModel> {
  /**
   * Holds a provider rather than a use case, so each get() call may obtain a separate use case.
   */
  private final Provider<MissionaryReferralDetailsUseCase> missionaryReferralDetailsUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MissionaryReferralDetailsViewModel_Factory(
      Provider<MissionaryReferralDetailsUseCase> missionaryReferralDetailsUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.missionaryReferralDetailsUseCaseProvider = missionaryReferralDetailsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Arguments are resolved in this order: use case, analytics, saved state. This matches the
   * view-model constructor.
   */
  @Override
  public MissionaryReferralDetailsViewModel get() {
    return newInstance(missionaryReferralDetailsUseCaseProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same three providers.
   */
  public static MissionaryReferralDetailsViewModel_Factory create(
      Provider<MissionaryReferralDetailsUseCase> missionaryReferralDetailsUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MissionaryReferralDetailsViewModel_Factory(missionaryReferralDetailsUseCaseProvider, analyticsProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path used by get(). It also works when the caller already has the three
   * dependencies.
   */
  public static MissionaryReferralDetailsViewModel newInstance(
      MissionaryReferralDetailsUseCase missionaryReferralDetailsUseCase, Analytics analytics,
      SavedStateHandle savedStateHandle) {
    return new MissionaryReferralDetailsViewModel(missionaryReferralDetailsUseCase, analytics, savedStateHandle);
  }
}
