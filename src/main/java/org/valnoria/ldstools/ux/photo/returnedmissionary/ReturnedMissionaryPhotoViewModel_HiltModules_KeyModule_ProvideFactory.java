/*
 * Supplies the ReturnedMissionaryPhotoViewModel key string to Dagger through a single shared
 * Factory; get() and provide() both delegate to KeyModule.provide() and reject a null result.
 */
package org.valnoria.ldstools.ux.photo.returnedmissionary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReturnedMissionaryPhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReturnedMissionaryPhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReturnedMissionaryPhotoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized once on the first create() call, so create() always returns the same factory.
   */
  private static final class InstanceHolder {
    private static final ReturnedMissionaryPhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnedMissionaryPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
