/*
 * Builds a new GenderUtil on each get call, giving it the Application that the stored provider
 * returns.
 */
package org.valnoria.ldstools.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderUtil_Factory implements Factory<GenderUtil> {
  private final Provider<Application> applicationProvider;

  public GenderUtil_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GenderUtil get() {
    // The Application is looked up at call time, not when the factory is created.
    return new GenderUtil(applicationProvider.get());
  }

  public static Factory<GenderUtil> create(Provider<Application> applicationProvider) {
    return new GenderUtil_Factory(applicationProvider);
  }
}
