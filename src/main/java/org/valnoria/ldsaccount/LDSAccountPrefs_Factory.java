/*
 * Supplies LDSAccountPrefs by passing the Application and EncryptUtil from its two providers to
 * the LDSAccountPrefs constructor each time get is called.
 */
package org.valnoria.ldsaccount;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.util.EncryptUtil;

public final class LDSAccountPrefs_Factory implements Factory<LDSAccountPrefs> {
  private final Provider<Application> applicationProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  public LDSAccountPrefs_Factory(Provider<Application> applicationProvider,
      Provider<EncryptUtil> encryptUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.encryptUtilProvider = encryptUtilProvider;
  }

  @Override
  public LDSAccountPrefs get() {
    // The arguments must follow the LDSAccountPrefs constructor's parameter order, and nothing is
    // cached here, so each call makes a new instance.
    return new LDSAccountPrefs(applicationProvider.get(), encryptUtilProvider.get());
  }

  public static Factory<LDSAccountPrefs> create(Provider<Application> applicationProvider,
      Provider<EncryptUtil> encryptUtilProvider) {
    return new LDSAccountPrefs_Factory(applicationProvider, encryptUtilProvider);
  }
}
