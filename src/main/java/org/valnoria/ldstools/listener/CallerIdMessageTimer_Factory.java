/*
 * Builds CallerIdMessageTimer objects for Dagger, each given the Application resolved from the
 * held provider at the moment get is called; create just wraps that provider.
 */
package org.valnoria.ldstools.listener;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallerIdMessageTimer_Factory implements Factory<CallerIdMessageTimer> {
  private final Provider<Application> applicationProvider;

  public CallerIdMessageTimer_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CallerIdMessageTimer get() {
    return new CallerIdMessageTimer(applicationProvider.get());
  }

  public static Factory<CallerIdMessageTimer> create(Provider<Application> applicationProvider) {
    return new CallerIdMessageTimer_Factory(applicationProvider);
  }
}
