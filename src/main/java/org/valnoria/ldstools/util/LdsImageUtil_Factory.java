/*
 * Dagger factory that asks the Application provider for a value on every get and passes it to a
 * new LdsImageUtil, so each call yields a separate instance.
 */
package org.valnoria.ldstools.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsImageUtil_Factory implements Factory<LdsImageUtil> {
  private final Provider<Application> applicationProvider;

  /**
   * The provider is kept rather than resolved here, so the Application is fetched only when get
   * runs.
   */
  public LdsImageUtil_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LdsImageUtil get() {
    return new LdsImageUtil(applicationProvider.get());
  }

  public static Factory<LdsImageUtil> create(Provider<Application> applicationProvider) {
    return new LdsImageUtil_Factory(applicationProvider);
  }
}
