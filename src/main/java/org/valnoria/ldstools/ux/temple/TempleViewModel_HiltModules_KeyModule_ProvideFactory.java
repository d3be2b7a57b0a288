/*
 * Supplies the TempleViewModel key string from TempleViewModel_HiltModules.KeyModule as a Dagger
 * Factory<String>. create returns a single lazily initialized shared instance.
 */
package org.valnoria.ldstools.ux.temple;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TempleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TempleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, because Dagger does not
    // allow a @Provides method to yield null unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(TempleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TempleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TempleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
