/*
 * Wraps KeyModule.provide as a stateless Factory<String>, shared through one lazily created
 * instance.
 */
package org.valnoria.ldstools.ux.missionary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissionaryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MissionaryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so this factory never hands out a
    // null key.
    return Preconditions.checkNotNullFromProvides(MissionaryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating INSTANCE until create() first touches it, and JVM class
   * initialization ensures that creation happens once.
   */
  private static final class InstanceHolder {
    private static final MissionaryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionaryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
