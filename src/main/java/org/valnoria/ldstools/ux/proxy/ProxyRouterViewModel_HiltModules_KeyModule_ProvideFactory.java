/*
 * Exposes the string from KeyModule.provide as a Dagger Factory. create always returns one shared
 * instance, which is kept in a holder class.
 */
package org.valnoria.ldstools.ux.proxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProxyRouterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProxyRouterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so a null key
    // never reaches the set.
    return Preconditions.checkNotNullFromProvides(ProxyRouterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created when create() first loads this class, and every later call
   * reuses it.
   */
  private static final class InstanceHolder {
    private static final ProxyRouterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProxyRouterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
