/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of the view model's key string, shared
 * through a single lazily created instance.
 */
package org.valnoria.ldstools.ux.customlist.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomListEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomListEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null, because Dagger does not allow a null value for
    // this binding.
    return Preconditions.checkNotNullFromProvides(CustomListEditViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created only when create first touches this class, and JVM class
   * initialization makes that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final CustomListEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomListEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
