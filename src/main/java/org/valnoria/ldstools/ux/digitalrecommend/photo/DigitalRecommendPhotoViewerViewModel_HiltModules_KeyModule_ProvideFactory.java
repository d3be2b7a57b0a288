/*
 * Wraps KeyModule.provide as a Dagger Factory of the photo viewer view model's class-name string,
 * with one factory instance shared by all callers.
 */
package org.valnoria.ldstools.ux.digitalrecommend.photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigitalRecommendPhotoViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DigitalRecommendPhotoViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so the multibound string set never holds a null
    // entry.
    return Preconditions.checkNotNullFromProvides(DigitalRecommendPhotoViewerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when create first loads this holder, and JVM class initialization
   * guards that step against concurrent callers.
   */
  private static final class InstanceHolder {
    private static final DigitalRecommendPhotoViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalRecommendPhotoViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
