/*
 * Returns Boolean.TRUE from every get; the nested holder keeps one shared instance.
 */
package org.valnoria.ldstools.ux.photo.crop;

import dagger.internal.Provider;

public final class ImageCropViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized.
     */
    private static final ImageCropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageCropViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
