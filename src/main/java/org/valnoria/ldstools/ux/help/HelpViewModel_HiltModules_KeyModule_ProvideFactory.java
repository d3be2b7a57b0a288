/*
 * Wraps HelpViewModel's KeyModule string in a Factory. provide() checks the module result for
 * null, get() delegates to it, and create() returns a single shared factory.
 */
package org.valnoria.ldstools.ux.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HelpViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lazy holder builds INSTANCE once, on the first create() call, and the JVM's
   * class-initialisation guarantee keeps it thread-safe.
   */
  private static final class InstanceHolder {
    private static final HelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
