/*
 * Supplies the SecurityMessageViewModel key string through the Factory interface. Both get and the
 * static provide delegate to KeyModule.provide and pass its result through
 * Preconditions.checkNotNullFromProvides, which rejects null.
 */
package org.valnoria.ldstools.ux.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecurityMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SecurityMessageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is not initialized until create first reads INSTANCE, so the one shared
   * factory is made lazily and then reused.
   */
  private static final class InstanceHolder {
    private static final SecurityMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecurityMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
