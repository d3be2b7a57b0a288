/*
 * Implements the PrayerRollWorker assisted factory by forwarding each create call to
 * PrayerRollWorker_Factory, which adds the remaining dependencies. The static methods wrap one
 * implementation in an InstanceFactory, so every request for the assisted factory receives that
 * same object.
 */
package org.valnoria.ldstools.work.prayerroll;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PrayerRollWorker_AssistedFactory_Impl implements PrayerRollWorker_AssistedFactory {
  /**
   * Set once in the constructor and used for every worker this factory builds.
   */
  private final PrayerRollWorker_Factory delegateFactory;

  PrayerRollWorker_AssistedFactory_Impl(PrayerRollWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PrayerRollWorker create(Context appContext, WorkerParameters workerParams) {
    // Only the context and parameters arrive per run; the delegate fetches the repository and
    // config from its providers at this moment.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<PrayerRollWorker_AssistedFactory> create(
      PrayerRollWorker_Factory delegateFactory) {
    // InstanceFactory hands back the same wrapped instance on every get call.
    return InstanceFactory.create(new PrayerRollWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PrayerRollWorker_AssistedFactory> createFactoryProvider(
      PrayerRollWorker_Factory delegateFactory) {
    // Same as create, differing only in the Provider type it returns.
    return InstanceFactory.create(new PrayerRollWorker_AssistedFactory_Impl(delegateFactory));
  }
}
