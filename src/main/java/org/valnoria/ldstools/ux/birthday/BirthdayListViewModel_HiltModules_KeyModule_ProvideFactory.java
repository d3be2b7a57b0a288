/*
 * Exposes KeyModule's key string as a Dagger factory; create always returns one shared instance
 * held in a nested holder class.
 */
package org.valnoria.ldstools.ux.birthday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdayListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BirthdayListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide ever returns null, instead of letting null enter the key set.
    return Preconditions.checkNotNullFromProvides(BirthdayListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BirthdayListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BirthdayListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
