/*
 * Returns the constant Boolean.TRUE from get() on every call. It keeps one shared factory instance
 * in InstanceHolder, built when that holder class is first initialised.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help;

import dagger.internal.Provider;

public final class PriesthoodAuthorityHelpViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final PriesthoodAuthorityHelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriesthoodAuthorityHelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
