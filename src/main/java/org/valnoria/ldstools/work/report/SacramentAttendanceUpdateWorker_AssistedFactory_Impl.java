/*
 * Implements the SacramentAttendanceUpdateWorker assisted factory by passing each create call to a
 * SacramentAttendanceUpdateWorker_Factory, which supplies the repository and config. The static
 * methods wrap one implementation in a provider that keeps returning it, which is how the graph
 * satisfies the assisted factory type.
 */
package org.valnoria.ldstools.work.report;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SacramentAttendanceUpdateWorker_AssistedFactory_Impl implements SacramentAttendanceUpdateWorker_AssistedFactory {
  /**
   * The delegate holds the dependency providers, and this class only forwards calls and keeps no
   * state of its own.
   */
  private final SacramentAttendanceUpdateWorker_Factory delegateFactory;

  SacramentAttendanceUpdateWorker_AssistedFactory_Impl(
      SacramentAttendanceUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SacramentAttendanceUpdateWorker create(Context appContext, WorkerParameters workerParams) {
    // The context and WorkerParameters arrive from WorkManager for each run, and the delegate
    // resolves the other dependencies.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SacramentAttendanceUpdateWorker_AssistedFactory> create(
      SacramentAttendanceUpdateWorker_Factory delegateFactory) {
    // InstanceFactory wraps the one new instance, so every get on the result returns the same
    // factory object.
    return InstanceFactory.create(new SacramentAttendanceUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but returning the dagger.internal.Provider type.
   */
  public static dagger.internal.Provider<SacramentAttendanceUpdateWorker_AssistedFactory> createFactoryProvider(
      SacramentAttendanceUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SacramentAttendanceUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
