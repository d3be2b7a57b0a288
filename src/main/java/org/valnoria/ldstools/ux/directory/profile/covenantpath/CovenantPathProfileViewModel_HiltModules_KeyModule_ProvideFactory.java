/*
 * Exposes KeyModule.provide() as a stateless Dagger factory for the view model's key string,
 * shared through one lazily created instance.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CovenantPathProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CovenantPathProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so a null can never enter
    // the key set.
    return Preconditions.checkNotNullFromProvides(CovenantPathProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: INSTANCE is created when create() first touches InstanceHolder. JVM class
   * initialization runs that creation once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CovenantPathProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CovenantPathProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
