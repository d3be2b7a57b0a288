/*
 * Builds FormatLocalDateUseCase objects for dependency injection, taking the Application from a
 * javax.inject.Provider each time one is needed. create() only wraps the provider. get() resolves
 * it and passes the result to newInstance, which runs the constructor.
 */
package org.valnoria.ldstools.domain.date;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatLocalDateUseCase_Factory implements Factory<FormatLocalDateUseCase> {
  private final Provider<Application> applicationProvider;

  public FormatLocalDateUseCase_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FormatLocalDateUseCase get() {
    // The provider is asked on every call and nothing is cached, so each get() returns a new use
    // case.
    return newInstance(applicationProvider.get());
  }

  public static FormatLocalDateUseCase_Factory create(Provider<Application> applicationProvider) {
    return new FormatLocalDateUseCase_Factory(applicationProvider);
  }

  public static FormatLocalDateUseCase newInstance(Application application) {
    return new FormatLocalDateUseCase(application);
  }
}
