/*
 * Supplies the NewMapViewModel key string as a Dagger factory by delegating to KeyModule.provide
 * and rejecting a null result through Preconditions.checkNotNullFromProvides.
 */
package org.valnoria.ldstools.ux.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns one shared instance, created on first access of InstanceHolder; sharing works because
  // the factory keeps no state.
  public static NewMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewMapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
