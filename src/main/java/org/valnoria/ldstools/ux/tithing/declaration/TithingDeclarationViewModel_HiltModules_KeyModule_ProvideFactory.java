/*
 * Returns Boolean.TRUE from every get() and keeps no state.
 */
package org.valnoria.ldstools.ux.tithing.declaration;

import dagger.internal.Provider;

public final class TithingDeclarationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Holds a single shared factory instance, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final TithingDeclarationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TithingDeclarationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
