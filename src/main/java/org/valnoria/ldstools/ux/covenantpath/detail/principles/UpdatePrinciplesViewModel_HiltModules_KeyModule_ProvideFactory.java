/*
 * Supplies KeyModule's class-name key to Dagger as a Factory<String>.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdatePrinciplesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdatePrinciplesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded, since the factory
    // holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null instead of passing null
    // into the key set.
    return Preconditions.checkNotNullFromProvides(UpdatePrinciplesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpdatePrinciplesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatePrinciplesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
