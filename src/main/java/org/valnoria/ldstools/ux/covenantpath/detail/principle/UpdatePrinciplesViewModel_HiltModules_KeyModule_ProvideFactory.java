/*
 * Supplies the Boolean true on every get. InstanceHolder keeps one shared instance, created when
 * the holder class is first used.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle;

import dagger.internal.Provider;

public final class UpdatePrinciplesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
		return Boolean.valueOf(true);
  }

  public static final class InstanceHolder {
    private static final UpdatePrinciplesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatePrinciplesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
