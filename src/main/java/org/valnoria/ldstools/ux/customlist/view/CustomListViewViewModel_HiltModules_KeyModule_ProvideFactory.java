/*
 * Wraps KeyModule.provide as a stateless Dagger Factory for the view model's key string, reusing
 * one lazily created instance.
 */
package org.valnoria.ldstools.ux.customlist.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomListViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomListViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null, since Dagger does not allow a null value for
    // this binding.
    return Preconditions.checkNotNullFromProvides(CustomListViewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created only when create first loads this class, and JVM class
   * initialization makes that thread safe.
   */
  private static final class InstanceHolder {
    private static final CustomListViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomListViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
