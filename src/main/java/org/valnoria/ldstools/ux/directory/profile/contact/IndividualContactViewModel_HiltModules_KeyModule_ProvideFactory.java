/*
 * Exposes the IndividualContactViewModel key from KeyModule as a Factory of String. Because the
 * factory keeps no state, one shared instance serves every caller of create().
 */
package org.valnoria.ldstools.ux.directory.profile.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndividualContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IndividualContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(IndividualContactViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IndividualContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndividualContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
