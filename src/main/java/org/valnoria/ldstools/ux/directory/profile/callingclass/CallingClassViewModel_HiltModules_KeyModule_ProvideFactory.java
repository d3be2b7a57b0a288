/*
 * Exposes the CallingClassViewModel key from KeyModule as a Factory of String, with one shared
 * instance handed out by create().
 */
package org.valnoria.ldstools.ux.directory.profile.callingclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallingClassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallingClassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallingClassViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create() first runs, and class initialization
   * guarantees it is built once.
   */
  private static final class InstanceHolder {
    private static final CallingClassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallingClassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
