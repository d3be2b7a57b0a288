/*
 * Builds DbPreferenceDataSource objects for Dagger from an Application and an EncryptUtil. The
 * factory keeps the two providers, and each get() call takes one value from each and passes both
 * to newInstance, which calls the constructor.
 */
package org.valnoria.ldstools.database.core.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.util.EncryptUtil;

public final class DbPreferenceDataSource_Factory implements Factory<DbPreferenceDataSource> {
  private final Provider<Application> applicationProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  public DbPreferenceDataSource_Factory(Provider<Application> applicationProvider,
      Provider<EncryptUtil> encryptUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.encryptUtilProvider = encryptUtilProvider;
  }

  @Override
  public DbPreferenceDataSource get() {
    // The providers are read only when get() runs, not when the factory is built, so each call
    // creates a new DbPreferenceDataSource from whatever the providers return at that time.
    return newInstance(applicationProvider.get(), encryptUtilProvider.get());
  }

  public static DbPreferenceDataSource_Factory create(Provider<Application> applicationProvider,
      Provider<EncryptUtil> encryptUtilProvider) {
    return new DbPreferenceDataSource_Factory(applicationProvider, encryptUtilProvider);
  }

  /**
   * Takes dependencies that are already built and skips the providers entirely.
   */
  public static DbPreferenceDataSource newInstance(Application application,
      EncryptUtil encryptUtil) {
    return new DbPreferenceDataSource(application, encryptUtil);
  }
}
