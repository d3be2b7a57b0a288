/*
 * Supplies the ViewModel's key string from KeyModule.provide() through a Factory. One stateless
 * instance is shared through a lazily loaded holder class.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinisteringProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MinisteringProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(MinisteringProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on first use by create(), so no locking is needed.
     */
    private static final MinisteringProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MinisteringProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
