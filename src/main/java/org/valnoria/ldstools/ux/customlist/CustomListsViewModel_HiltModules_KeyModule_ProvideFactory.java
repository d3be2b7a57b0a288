/*
 * Exposes CustomListsViewModel's key string to Dagger as a stateless Factory<String>.
 */
package org.valnoria.ldstools.ux.customlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomListsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomListsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One instance in a holder class suffices because the factory has no fields; the holder is
    // loaded on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from the @Provides method with an exception instead of adding null to the key
    // set.
    return Preconditions.checkNotNullFromProvides(CustomListsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CustomListsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomListsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
