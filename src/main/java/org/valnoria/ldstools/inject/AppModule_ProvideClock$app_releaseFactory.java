/*
 * Supplies the kotlinx.datetime system clock; get() returns the single Clock.System object on
 * every call.
 */
package org.valnoria.ldstools.inject;

import dagger.internal.Provider;

import kotlinx.datetime.Clock;

public final class AppModule_ProvideClock$app_releaseFactory implements Provider<Clock> {
  private final AppModule module;

  public AppModule_ProvideClock$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return Clock.System.INSTANCE;
  }
}
