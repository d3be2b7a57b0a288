/*
 * Supplies the constant Boolean.TRUE on every get() call. InstanceHolder keeps one shared instance
 * of this factory, created when the holder class is initialised.
 */
package org.valnoria.ldstools.ux.priesthoodauthority;

import dagger.internal.Provider;

public final class PriesthoodAuthorityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final PriesthoodAuthorityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriesthoodAuthorityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
