/*
 * Exposes the key string from EditPhoneViewModel_HiltModules.KeyModule as a Factory, shared as one
 * instance that holds no state.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from provide() causes an immediate exception here, so a null key never enters the
    // set.
    return Preconditions.checkNotNullFromProvides(EditPhoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
