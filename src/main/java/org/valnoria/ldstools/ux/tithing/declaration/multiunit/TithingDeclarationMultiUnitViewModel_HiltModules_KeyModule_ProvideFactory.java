/*
 * Supplies Boolean.TRUE for the view model's KeyModule binding, with one shared factory instance
 * kept in InstanceHolder.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit;

import dagger.internal.Provider;

public final class TithingDeclarationMultiUnitViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so one eagerly created static instance serves every caller.
     */
    private static final TithingDeclarationMultiUnitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TithingDeclarationMultiUnitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
