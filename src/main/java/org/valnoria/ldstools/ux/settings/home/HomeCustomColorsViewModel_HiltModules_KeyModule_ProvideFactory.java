/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. Both get() and the static provide()
 * return the view model's name after checkNotNullFromProvides rejects a null result. The factory
 * holds no state, so create() always returns the single instance kept in the nested holder class.
 */
package org.valnoria.ldstools.ux.settings.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeCustomColorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeCustomColorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeCustomColorsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeCustomColorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeCustomColorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
