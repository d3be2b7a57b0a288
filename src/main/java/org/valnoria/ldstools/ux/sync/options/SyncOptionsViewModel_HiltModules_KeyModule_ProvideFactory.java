/*
 * Turns KeyModule.provide() into a stateless Dagger Factory of String. Both get() and provide()
 * return the sync options view model's name once checkNotNullFromProvides has ruled out null.
 * create() always returns the single instance held in the nested holder class, which is created on
 * first use.
 */
package org.valnoria.ldstools.ux.sync.options;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyncOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SyncOptionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SyncOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
