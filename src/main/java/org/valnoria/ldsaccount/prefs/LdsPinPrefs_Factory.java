/*
 * Supplies LdsPinPrefs for Dagger by asking the Application and EncryptUtil providers for their
 * current values and passing both to the LdsPinPrefs constructor. Each get() call builds a new
 * object, and create() is a static shortcut for the constructor.
 */
package org.valnoria.ldsaccount.prefs;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.util.EncryptUtil;

public final class LdsPinPrefs_Factory implements Factory<LdsPinPrefs> {
  private final Provider<Application> applicationProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  public LdsPinPrefs_Factory(Provider<Application> applicationProvider,
      Provider<EncryptUtil> encryptUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.encryptUtilProvider = encryptUtilProvider;
  }

  @Override
  public LdsPinPrefs get() {
    return new LdsPinPrefs(applicationProvider.get(), encryptUtilProvider.get());
  }

  public static Factory<LdsPinPrefs> create(Provider<Application> applicationProvider,
      Provider<EncryptUtil> encryptUtilProvider) {
    return new LdsPinPrefs_Factory(applicationProvider, encryptUtilProvider);
  }
}
