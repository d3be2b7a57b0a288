/*
 * Exposes KeyModule.provide as a stateless Dagger Factory for the selection view model's key
 * string, handing out one shared, lazily created instance.
 */
package org.valnoria.ldstools.ux.customlist.selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomListSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomListSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method yields null, because Dagger does not accept null for this
    // binding.
    return Preconditions.checkNotNullFromProvides(CustomListSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created on the first call to create, and JVM class initialization
   * guarantees this happens only once across threads.
   */
  private static final class InstanceHolder {
    private static final CustomListSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomListSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
