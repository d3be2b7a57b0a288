/*
 * Supplies a new AnalyticsSyncWorker_AssistedFactory on each get() through Dagger's Factory
 * interface; it needs no inputs, so create() hands out one shared instance of this factory.
 */
package org.valnoria.ldstools.work.analytics;

import dagger.internal.Factory;

public final class AnalyticsSyncWorker_AssistedFactory_Factory implements Factory<AnalyticsSyncWorker_AssistedFactory> {
  @Override
  public AnalyticsSyncWorker_AssistedFactory get() {
    return newInstance();
  }

  public static AnalyticsSyncWorker_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsSyncWorker_AssistedFactory newInstance() {
    return new AnalyticsSyncWorker_AssistedFactory();
  }

  /**
   * Holder class: INSTANCE is built the first time create() touches it, and the JVM initializes
   * the class only once.
   */
  private static final class InstanceHolder {
    private static final AnalyticsSyncWorker_AssistedFactory_Factory INSTANCE = new AnalyticsSyncWorker_AssistedFactory_Factory();
  }
}
