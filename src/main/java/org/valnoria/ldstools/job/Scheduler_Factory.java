/*
 * Supplies Scheduler objects for Dagger; having no dependencies, create always returns the one
 * shared factory, while get builds a new Scheduler per call.
 */
package org.valnoria.ldstools.job;

import dagger.internal.Factory;

public final class Scheduler_Factory implements Factory<Scheduler> {
  private static final Scheduler_Factory INSTANCE = new Scheduler_Factory();

  @Override
  public Scheduler get() {
    return new Scheduler();
  }

  public static Factory<Scheduler> create() {
    return INSTANCE;
  }
}
