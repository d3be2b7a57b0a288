/*
 * Builds ReferralLanguageUseCase objects from the Android Application supplied by a provider. The
 * provider is stored at construction and queried on every get, which hands the Application to a
 * new use case.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.language;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralLanguageUseCase_Factory implements Factory<ReferralLanguageUseCase> {
  private final Provider<Application> applicationProvider;

  public ReferralLanguageUseCase_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReferralLanguageUseCase get() {
    return newInstance(applicationProvider.get());
  }

  public static ReferralLanguageUseCase_Factory create(
      Provider<Application> applicationProvider) {
    return new ReferralLanguageUseCase_Factory(applicationProvider);
  }

  /**
   * Takes the Application directly for callers that already hold it; get funnels through here, so
   * both paths construct the use case the same way.
   */
  public static ReferralLanguageUseCase newInstance(Application application) {
    return new ReferralLanguageUseCase(application);
  }
}
