/*
 * Exposes the string from KeyModule.provide() to Dagger as a Factory<String>. get() and the static
 * provide() both return that value after a null check.
 */
package org.valnoria.ldstools.ux.missionary.photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissionaryPhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, because the factory holds no state.
   */
  public static MissionaryPhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MissionaryPhotoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Because of the JVM's lazy class initialization, INSTANCE is not created until create() first
   * touches this holder.
   */
  private static final class InstanceHolder {
    private static final MissionaryPhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionaryPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
