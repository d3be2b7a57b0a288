/*
 * Builds a new WorkScheduler2 each time get() is called, passing it the Application taken from the
 * injected provider at that moment.
 */
package org.valnoria.ldstools.repo.work;

import android.app.Application;

import dagger.internal.Provider;

public final class WorkScheduler2_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  public WorkScheduler2_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    return new WorkScheduler2(applicationProvider.get());
  }
}
