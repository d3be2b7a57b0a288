/*
 * Supplies the string from AutoUpdateViewModel_HiltModules.KeyModule as a Dagger Factory. create
 * always returns one shared instance. get and provide both fetch the key and reject a null result.
 */
package org.valnoria.ldstools.ux.autoupdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AutoUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AutoUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AutoUpdateViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM creates INSTANCE only on first access to this class, and class
  // initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final AutoUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
