/*
 * Dagger Factory that builds PinUtil objects. Each get() call asks the stored provider for the
 * Application and hands it to newInstance, which calls the PinUtil constructor, so nothing is
 * cached between calls. create() wraps a provider in a factory, and newInstance() builds an
 * instance directly without one.
 */
package org.valnoria.ldsaccount.prefs;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinUtil_Factory implements Factory<PinUtil> {
  private final Provider<Application> applicationProvider;

  public PinUtil_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PinUtil get() {
    return newInstance(applicationProvider.get());
  }

  public static PinUtil_Factory create(Provider<Application> applicationProvider) {
    return new PinUtil_Factory(applicationProvider);
  }

  public static PinUtil newInstance(Application application) {
    return new PinUtil(application);
  }
}
