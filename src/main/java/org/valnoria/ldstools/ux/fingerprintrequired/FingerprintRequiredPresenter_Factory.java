/*
 * Dagger Factory that builds a FingerprintRequiredPresenter from an Analytics Provider. get()
 * resolves the Analytics value and passes it to newInstance, so every call yields a new presenter.
 * create and newInstance let wiring code build the Factory or the presenter without needing the
 * other.
 */
package org.valnoria.ldstools.ux.fingerprintrequired;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;

public final class FingerprintRequiredPresenter_Factory implements Factory<FingerprintRequiredPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public FingerprintRequiredPresenter_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FingerprintRequiredPresenter get() {
    return newInstance(analyticsProvider.get());
  }

  public static FingerprintRequiredPresenter_Factory create(Provider<Analytics> analyticsProvider) {
    return new FingerprintRequiredPresenter_Factory(analyticsProvider);
  }

  public static FingerprintRequiredPresenter newInstance(Analytics analytics) {
    return new FingerprintRequiredPresenter(analytics);
  }
}
