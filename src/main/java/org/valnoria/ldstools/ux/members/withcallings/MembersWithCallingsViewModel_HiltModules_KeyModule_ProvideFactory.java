/*
 * Exposes KeyModule.provide to Dagger as a Factory of String that yields the view model's
 * class-name key.
 */
package org.valnoria.ldstools.ux.members.withcallings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembersWithCallingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MembersWithCallingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on null, but the module returns a string literal, so this
    // check always passes.
    return Preconditions.checkNotNullFromProvides(MembersWithCallingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the one stateless factory when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final MembersWithCallingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembersWithCallingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
