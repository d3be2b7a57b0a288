/*
 * Supplies a PhoneNumberUtil to Dagger by handing an Application to
 * DataUtilModule.providePhoneNumberUtil. get() asks the provider for the Application on every call
 * and passes it, with the stored module, to the static providePhoneNumberUtil. Nothing here caches
 * the result, so repeated get() calls invoke the module method again.
 */
package org.valnoria.ldstools.core.data.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

public final class DataUtilModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  private final DataUtilModule module;

  private final Provider<Application> applicationProvider;

  public DataUtilModule_ProvidePhoneNumberUtilFactory(DataUtilModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil(module, applicationProvider.get());
  }

  public static DataUtilModule_ProvidePhoneNumberUtilFactory create(DataUtilModule module,
      Provider<Application> applicationProvider) {
    return new DataUtilModule_ProvidePhoneNumberUtilFactory(module, applicationProvider);
  }

  public static PhoneNumberUtil providePhoneNumberUtil(DataUtilModule instance,
      Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a null PhoneNumberUtil
    // never reaches the code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil(application));
  }
}
