/*
 * Builds SacramentAttendanceCounterUseCase objects for Dagger, taking an ExternalIntents from the
 * stored provider each time get() runs. create() wraps a provider in a new factory. The static
 * newInstance() calls the constructor directly, so both routes end in the same constructor.
 */
package org.valnoria.ldstools.ux.sacrament.counter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;

public final class SacramentAttendanceCounterUseCase_Factory implements Factory<SacramentAttendanceCounterUseCase> {
  private final Provider<ExternalIntents> externalIntentsProvider;

  public SacramentAttendanceCounterUseCase_Factory(
      Provider<ExternalIntents> externalIntentsProvider) {
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public SacramentAttendanceCounterUseCase get() {
    return newInstance(externalIntentsProvider.get());
  }

  public static SacramentAttendanceCounterUseCase_Factory create(
      Provider<ExternalIntents> externalIntentsProvider) {
    return new SacramentAttendanceCounterUseCase_Factory(externalIntentsProvider);
  }

  public static SacramentAttendanceCounterUseCase newInstance(ExternalIntents externalIntents) {
    return new SacramentAttendanceCounterUseCase(externalIntents);
  }
}
