/*
 * Creates AppInfoViewModel instances by pulling an Application from its provider on every get call
 * and handing it to the constructor. create wraps a provider, while newInstance takes the
 * Application directly.
 */
package org.valnoria.ldstools.ux.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoViewModel_Factory implements Factory<AppInfoViewModel> {
  private final Provider<Application> applicationProvider;

  public AppInfoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppInfoViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static AppInfoViewModel_Factory create(Provider<Application> applicationProvider) {
    return new AppInfoViewModel_Factory(applicationProvider);
  }

  public static AppInfoViewModel newInstance(Application application) {
    return new AppInfoViewModel(application);
  }
}
