/*
 * Supplies the ViewModel's key string from KeyModule.provide() through a Factory. One stateless
 * instance is shared through a lazily loaded holder class.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReturnedMissionaryProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReturnedMissionaryProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set of keys.
    return Preconditions.checkNotNullFromProvides(ReturnedMissionaryProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on first use by create(), so no locking is needed.
     */
    private static final ReturnedMissionaryProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnedMissionaryProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
