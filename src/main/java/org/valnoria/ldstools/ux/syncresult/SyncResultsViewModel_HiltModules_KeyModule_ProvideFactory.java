/*
 * Supplies, as a Dagger Factory<String>, the view model key string from
 * SyncResultsViewModel_HiltModules.KeyModule and checks that it is not null.
 */
package org.valnoria.ldstools.ux.syncresult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyncResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // create returns one shared instance held in a nested class, which the JVM initializes lazily
    // on first access. The factory has no state, so sharing one instance is enough.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SyncResultsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SyncResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
