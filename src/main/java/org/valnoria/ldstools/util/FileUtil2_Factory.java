/*
 * Builds a FileUtil2 from an Application supplied by a provider. get asks the provider each time
 * and returns a new instance, create wraps a provider, and newInstance builds one from an
 * Application already in hand.
 */
package org.valnoria.ldstools.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtil2_Factory implements Factory<FileUtil2> {
  private final Provider<Application> applicationProvider;

  public FileUtil2_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileUtil2 get() {
    return newInstance(applicationProvider.get());
  }

  public static FileUtil2_Factory create(Provider<Application> applicationProvider) {
    return new FileUtil2_Factory(applicationProvider);
  }

  public static FileUtil2 newInstance(Application application) {
    return new FileUtil2(application);
  }
}
