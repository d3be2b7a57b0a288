/*
 * Exposes KeyModule.provide to Dagger as a Factory of String returning the without-callings view
 * model's class-name key.
 */
package org.valnoria.ldstools.ux.members.withoutcallings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembersWithoutCallingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MembersWithoutCallingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result, but the module returns a constant literal,
    // so this call never throws.
    return Preconditions.checkNotNullFromProvides(MembersWithoutCallingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the one stateless factory only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final MembersWithoutCallingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembersWithoutCallingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
