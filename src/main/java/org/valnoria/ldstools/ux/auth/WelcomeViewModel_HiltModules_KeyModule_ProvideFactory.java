/*
 * Always returns Boolean.TRUE from get(). InstanceHolder keeps one shared instance of this
 * stateless factory, created when the holder class is first loaded.
 */
package org.valnoria.ldstools.ux.auth;

import dagger.internal.Provider;

public final class WelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final WelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
